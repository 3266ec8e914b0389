package app.presenter.info;

import app.net.request.PointListRequest;
import app.net.response.ApiResponse;
import com.pritevio.union.mvp.BasePresenter;
import app.view.info.PointListView;

import com.pritevio.union.base.MyActivity;
import com.pritevio.union.http.response.PointListBean;

import h.h.b.n.h_2;

import java.util.List;

import okhttp3.Call;

public class PointListPresenter extends BasePresenter<PointListView> {
    /**
     * The three arguments become the request fields; the response goes to showPoints unchanged.
     */
    public void loadPoints(String idCard,String name,String result) {
        ((h_2)h.h.b.c_2.g((MyActivity)this.mContext).a(new PointListRequest().setIdCard(idCard).setName(name).setResult(result))).a(new h.h.b.l.a<ApiResponse<List<PointListBean>>>((MyActivity)this.mContext) {
            @Override
            public void a(ApiResponse<List<PointListBean>> apiResponse) {
                ((PointListView)PointListPresenter.this.mView).showPoints(apiResponse);
            }

            // Calls super.a first, then showLoadError; the view gets no response on this path.
            @Override
            public void a(Call call) {
                super.a(call);
                ((PointListView)PointListPresenter.this.mView).showLoadError();
            }
        });
    }
}

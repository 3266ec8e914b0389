/*
 * Posts a point search filtered by ID card, name and result, and reports to PointListView:
 * showPoints with the reply on success, then showLoadError when the call ends.
 */
package app.presenter.info;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import app.net.request.PointListRequest;
import app.net.response.ApiResponse;
import com.pritevio.union.mvp.BasePresenter;
import app.view.info.PointListView;

import com.pritevio.union.base.MyActivity;
import com.pritevio.union.http.response.PointListBean;


import java.util.List;

import okhttp3.Call;

public class PointListPresenter extends BasePresenter<PointListView> {
    public void searchPoints(String idCard,String name,String result) {
        EasyHttp.post((MyActivity)this.mContext).api(new PointListRequest().setIdCard(idCard).setName(name).setResult(result)).request(new HttpCallback<ApiResponse<List<PointListBean>>>((MyActivity)this.mContext) {
            @Override
            public void onSucceed(ApiResponse<List<PointListBean>> apiResponse) {
                mView.showPoints(apiResponse);
            }

            // Calls super.onEnd first, then showLoadError; the view gets no response on this path.
            @Override
            public void onEnd(Call call) {
                super.onEnd(call);
                // EasyHttp calls onEnd after either outcome, so showLoadError also follows a
                // successful showPoints; views should treat it as the end of the request.
                mView.showLoadError();
            }
        });
    }
}

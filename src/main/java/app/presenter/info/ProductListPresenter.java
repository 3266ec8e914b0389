package app.presenter.info;

import app.api.response.Post;
import app.api.request.UserApi;
import app.net.response.ApiResponse;
import com.pritevio.union.mvp.BasePresenter;
import app.view.info.ProductListView;

import com.pritevio.union.base.MyActivity;
import com.pritevio.union.http.response.VarsBean;

import java.util.List;

import okhttp3.Call;

public class ProductListPresenter extends BasePresenter<ProductListView> {

    /**
     * Tags the answer with request id 3.
     */
    public void loadArticles(VarsBean varsBean) {
        loadArticles(varsBean, 3);
    }

    /**
     * requestId is never sent with the request; it is only passed back to the view on both
     * outcomes.
     */
    public void loadArticles(VarsBean varsBean, int requestId) {
        // Only the limit and category id from varsBean go into the request.
        UserApi.getArticles((MyActivity) mContext, varsBean.getLimit(), varsBean.getCategory_id(), new com.hjq.http.listener.HttpCallback<ApiResponse<List<Post>>>((MyActivity) mContext){
            @Override
            public void onSucceed(ApiResponse<List<Post>> response){
                mView.showArticles(response,requestId);
            }

            // super.onEnd runs before the view is told, keeping the base handling first.
            @Override
            public void onEnd(Call call) {
                super.onEnd(call);
                mView.showFailure(requestId);
            }
        });

    }
}

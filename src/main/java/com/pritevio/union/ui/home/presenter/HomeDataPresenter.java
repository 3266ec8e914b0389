/*
 * Loads articles using the limit and category id taken from a VarsBean and reports them to the
 * view under a caller-chosen index. Both the data callback and the end callback carry the same
 * index, so one view can run several loads at once and tell them apart.
 */
package com.pritevio.union.ui.home.presenter;

import com.hjq.http.listener.HttpCallback;
import com.pritevio.union.base.MyActivity;
import com.pritevio.union.http.model.HttpData;
import com.pritevio.union.http.response.ArticleBean;
import com.pritevio.union.http.response.VarsBean;
import com.pritevio.union.http.server.HttpSend;
import com.pritevio.union.mvp.BasePresenter;
import com.pritevio.union.ui.home.view.HomeDataView;

import java.util.List;

import okhttp3.Call;

public class HomeDataPresenter extends BasePresenter<HomeDataView> {

    public void getNewsData(VarsBean varsBean){
        // Uses index 3 when the caller gives no index.
        getNewsData(varsBean,3);
    }

    public void getNewsData(VarsBean varsBean, final int index){

        // varsBean must not be null, since its limit and category id are read before the request
        // starts.
        HttpSend.articles((MyActivity) mContext, varsBean.getLimit(), varsBean.getCategory_id(), new HttpCallback<HttpData<List<ArticleBean>>>((MyActivity) mContext){
            @Override
            public void onSucceed(HttpData<List<ArticleBean>> result) {
                mView.getNewsData(result,index);
            }

            @Override
            public void onEnd(Call call) {
                super.onEnd(call);
                // This runs after super.onEnd once the request ends, so the view learns of
                // completion for this index whatever the outcome.
                mView.onEnd(index);
            }
        });

    }

}

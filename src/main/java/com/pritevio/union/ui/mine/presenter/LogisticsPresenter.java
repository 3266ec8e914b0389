/*
 * Runs the logistics requests through EasyHttp and passes each HttpData result to the attached
 * LogisticsView. getAddress loads the info record and, when it reports success, starts
 * getLogisticsData for the list. commitLogisticsCode posts a number. Every request casts mContext
 * to MyActivity for both the request owner and the callback, so the presenter must be attached to
 * a MyActivity.
 */
package com.pritevio.union.ui.mine.presenter;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.pritevio.union.base.MyActivity;
import com.pritevio.union.http.model.HttpData;
import com.pritevio.union.http.request.LogisticsApi;
import com.pritevio.union.http.request.LogisticsCommitApi;
import com.pritevio.union.http.request.LogisticsInfoApi;
import com.pritevio.union.http.response.LogisticsBean;
import com.pritevio.union.http.response.LogisticsInfoBean;
import com.pritevio.union.mvp.BasePresenter;
import com.pritevio.union.ui.mine.view.LogisticsView;

import java.util.List;

public class LogisticsPresenter extends BasePresenter<LogisticsView> {

    public void getAddress(){

        EasyHttp.get((MyActivity) mContext)
                .api(new LogisticsInfoApi())
                .request(new HttpCallback<HttpData<LogisticsInfoBean>>((MyActivity) mContext) {

                    @Override
                    public void onSucceed(HttpData<LogisticsInfoBean> result) {

                        // The list request is chained only on success, but the info result goes to
                        // the view in both cases, so the view must check isSuccess itself.
                        if (result.isSuccess()) {

                            getLogisticsData();
                        }

                        mView.getLogisticsInfoData(result);
                    }
                });
    }

    public void getLogisticsData() {

        EasyHttp.get((MyActivity) mContext)
                .api(new LogisticsApi())
                .request(new HttpCallback<HttpData<List<LogisticsBean>>>((MyActivity) mContext) {

                    @Override
                    public void onSucceed(HttpData<List<LogisticsBean>> result) {

                        // The result is forwarded unchecked, and the view decides how to treat a
                        // failed result.
                        mView.getLogisticsData(result);

                    }
                });
    }

    public void commitLogisticsCode(String number){

        EasyHttp.post((MyActivity) mContext)
                .api(new LogisticsCommitApi()
                .setNumber(number))
                .request(new HttpCallback<HttpData<Void>>((MyActivity) mContext) {

                    @Override
                    public void onSucceed(HttpData<Void> result) {

                        mView.commit(result);

                    }
                });
    }
}

/*
 * Fetches the app configuration and passes the response to the attached view. Before that, it
 * stores the agreement note through UserManager when the response reports success.
 */
package com.pritevio.union.ui.home.presenter;

import com.hjq.http.listener.HttpCallback;
import com.pritevio.union.base.MyActivity;
import com.pritevio.union.base.UserManager;
import com.pritevio.union.http.model.HttpData;
import com.pritevio.union.http.response.AppConfigBean;
import com.pritevio.union.http.server.HttpSend;
import com.pritevio.union.mvp.BasePresenter;
import com.pritevio.union.ui.home.view.AppConfigView;

public class AppConfigPresenter extends BasePresenter<AppConfigView> {

    public void getAppConfig() {
        // mContext must be a MyActivity both for sending and for the callback, or the casts throw
        // ClassCastException.
        HttpSend.getAppConfig((MyActivity) mContext,new HttpCallback<HttpData<AppConfigBean>>((MyActivity) mContext){
            @Override
            public void onSucceed(HttpData<AppConfigBean> result) {
                // getData() is read only after isSuccess() passes, so the stored note comes from a
                // successful response.
                if(result.isSuccess()){
                    UserManager.setAgreementNote(mContext,result.getData().getNote());
                }
                // The view gets the response whether or not it reports success, so getConfig must
                // check isSuccess itself.
                mView.getConfig(result);
            }
        });

    }
}

/*
 * Posts the phone, verification code and password as a RegisterApi request and passes the
 * RegisterBean response to the view.
 */
package com.pritevio.union.ui.login.presenter;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.pritevio.union.base.MyActivity;
import com.pritevio.union.http.model.HttpData;
import com.pritevio.union.http.request.RegisterApi;
import com.pritevio.union.http.response.RegisterBean;
import com.pritevio.union.mvp.BasePresenter;
import com.pritevio.union.ui.login.view.RegisterView;

public class RegisterPresenter extends BasePresenter<RegisterView> {
    public void register(String mPhone,String mCode,String mPassword){
        EasyHttp.post((MyActivity) mContext).api(new RegisterApi()
                        .setPhone(mPhone)
                        .setCode(mCode)
                        .setPassword(mPassword))
                .request(new HttpCallback<HttpData<RegisterBean>>((MyActivity) mContext) {

                    @Override
                    public void onSucceed(HttpData<RegisterBean> data) {
                        mView.registerSuccess(data);
                    }
                });
    }
}

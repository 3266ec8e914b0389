/*
 * Sends the phone and password through HttpSend.login and hands the LoginBean response to the
 * view. Failures go to the library's default handling and are then logged.
 */
package com.pritevio.union.ui.login.presenter;

import com.hjq.http.listener.HttpCallback;
import com.pritevio.union.base.MyActivity;
import com.pritevio.union.http.model.HttpData;
import com.pritevio.union.http.response.LoginBean;
import com.pritevio.union.http.server.HttpSend;
import com.pritevio.union.mvp.BasePresenter;
import com.pritevio.union.ui.login.view.LoginView;
import com.pritevio.union.utils.LogUtils;

/**
 * @desc : 登录
 */
public class LoginPresenter extends BasePresenter<LoginView> {
    public void Login(String phone, String password) {

        HttpSend.login((MyActivity) mContext,
                phone,
                password,new HttpCallback<HttpData<LoginBean>>((MyActivity) mContext,true) {

                    @Override
                    public void onSucceed(HttpData<LoginBean> data) {
                        mView.loginSuccess(data);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Logging follows super.onFail, so the default failure handling runs
                        // first, and the view gets no failure call.
                        LogUtils.e("error: "+e.getMessage());
                    }
                });
    }
}

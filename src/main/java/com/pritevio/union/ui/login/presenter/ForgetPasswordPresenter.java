/*
 * Sends the phone, verification code and new password through HttpSend.resetPassword and forwards
 * the response, which carries no data, to the view.
 */
package com.pritevio.union.ui.login.presenter;

import com.hjq.http.listener.HttpCallback;
import com.pritevio.union.base.MyActivity;
import com.pritevio.union.http.model.HttpData;
import com.pritevio.union.http.server.HttpSend;
import com.pritevio.union.mvp.BasePresenter;
import com.pritevio.union.ui.login.view.ForgetPwdView;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPwdView> {

    public void resetPassword(String mPhone, String mCode, String mPassword) {
        // HttpSend.resetPassword takes the password before the code, the reverse of this method's
        // parameter order, so keep this order when editing.
        HttpSend.resetPassword((MyActivity) mContext,
                mPhone,
                mPassword,
                mCode, new HttpCallback<HttpData<Void>>((MyActivity) mContext) {

                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        mView.resetPassword(result);
                    }
                });
    }
}

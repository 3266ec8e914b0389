/*
 * Requests a verification code for a phone number by posting GetCodeApi. It passes the response,
 * which carries no data, to the view.
 */
package com.pritevio.union.ui.login.presenter;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.pritevio.union.base.MyActivity;
import com.pritevio.union.http.model.HttpData;
import com.pritevio.union.http.request.GetCodeApi;
import com.pritevio.union.mvp.BasePresenter;
import com.pritevio.union.ui.login.view.CodeView;

public class CodePresenter extends BasePresenter<CodeView> {

    public void sendCode(String mPhone) {
        // mContext is cast to MyActivity for both the request and the callback, so it must be one.
        EasyHttp.post((MyActivity) mContext).api(new GetCodeApi().setPhone(mPhone))
                .request(new HttpCallback<HttpData<Void>>((MyActivity) mContext) {

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        mView.getCode(data);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }
}

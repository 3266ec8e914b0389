/*
 * Posts a registration request and passes the reply to AddressView.showRegisterResult; mContext
 * must be a MyActivity, since it is cast for both the request and the callback.
 */
package app.presenter.auth;

import app.net.request.RegisterRequest;
import app.api.response.EmptyStub;
import app.net.response.ApiResponse;
import com.pritevio.union.mvp.BasePresenter;
import app.view.auth.AddressView;

import com.pritevio.union.base.MyActivity;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

public class AddressPresenter extends BasePresenter<AddressView> {

    /**
     * mobile, code and password go into the request's username, verification-code and password
     * fields.
     */
    public void register(String mobile,String code,String password) {
        EasyHttp.post((MyActivity)this.mContext).api(new RegisterRequest().setUsername(mobile).setVerificationCode(code).setPassword(password)).request(new HttpCallback<ApiResponse<EmptyStub>>((MyActivity)this.mContext) {
            @Override
            public void onSucceed(ApiResponse<EmptyStub> apiResponse) {
                // Only success is overridden, so a failed call goes to the base callback and the
                // view is not told.
                mView.showRegisterResult(apiResponse);
            }
        });
    }
}

/*
 * Asks UserApi to reset a password and passes the reply to RegisterView.showResetResult on
 * success.
 */
package app.presenter.auth;

import app.api.request.UserApi;
import app.net.response.ApiResponse;
import com.pritevio.union.mvp.BasePresenter;
import app.view.auth.RegisterView;

import com.pritevio.union.base.MyActivity;
import com.hjq.http.listener.HttpCallback;

public class RegisterPresenter extends BasePresenter<RegisterView> {

    public void resetPassword(String account,String code,String pw) {
        // UserApi.resetPassword takes the password before the code, so pw and code swap places
        // relative to this method's parameters.
        UserApi.resetPassword((MyActivity) mContext, account, pw, code, new HttpCallback<ApiResponse<Void>>((MyActivity) mContext) {
            @Override
            public void onSucceed(ApiResponse<Void> response) {
                mView.showResetResult(response);
            }



        });
    }
}

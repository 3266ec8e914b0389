/*
 * Logs an account in through UserApi.login and gives the LoginResult response to UserInfoView;
 * failures are not passed to the view but go to the base callback and the log.
 */
package app.presenter.auth;

import app.api.response.LoginResult;
import app.api.request.UserApi;
import app.net.response.ApiResponse;
import com.pritevio.union.mvp.BasePresenter;
import app.view.auth.UserInfoView;

import com.pritevio.union.base.MyActivity;
import com.pritevio.union.utils.LogUtils;
import com.hjq.http.listener.HttpCallback;

public class UserInfoPresenter extends BasePresenter<UserInfoView> {

    /**
     * 加载用户信息
     */
    public void login(String account, String password) {
        // mContext is cast to MyActivity twice, as request owner and for the callback, so it must
        // be one.
        UserApi.login((MyActivity) mContext,account, password, new HttpCallback<ApiResponse<LoginResult>>((MyActivity) mContext,true) {
            @Override
            public void onSucceed(ApiResponse<LoginResult> response) {
                mView.showLoginResult(response);
            }

            // Logs after super.onFail; a null message is logged as "error: null".
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                LogUtils.error("error: " + e.getMessage());
            }


        });
    }

}

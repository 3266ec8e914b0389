/*
 * Gets the login reply with its LoginResult data; UserInfoPresenter calls it only on success.
 */
package app.view.auth;

import app.api.response.LoginResult;
import app.net.response.ApiResponse;
import com.pritevio.union.mvp.BaseMvpView;

public interface UserInfoView extends BaseMvpView {
    /**
     * 显示数据加载的结果
     */
    void showLoginResult(ApiResponse<LoginResult> response);
}

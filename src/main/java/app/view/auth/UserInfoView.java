package app.view.auth;

import app.api.response.LoginResult;
import app.net.response.ApiResponse;
import app.union.mvp.BaseView;

public interface UserInfoView extends BaseView {
    /**
     * 显示数据加载的结果
     */
    void showUserInfo(ApiResponse<LoginResult> response);
}

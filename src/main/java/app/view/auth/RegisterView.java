package app.view.auth;

import app.net.response.ApiResponse;
import app.union.mvp.BaseView;

public interface RegisterView extends BaseView {
    /**
     * 显示数据加载的结果
     */
    void showRegisterResult(ApiResponse<Void> response);
}

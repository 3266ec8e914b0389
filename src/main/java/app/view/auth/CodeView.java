package app.view.auth;

import app.net.response.ApiResponse;
import app.union.mvp.BaseView;

public interface CodeView extends BaseView {
    /**
     * 显示数据加载的结果
     */
    void showCodeResult(ApiResponse<Void> response);
}

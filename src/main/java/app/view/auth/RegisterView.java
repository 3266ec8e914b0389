/*
 * Gets the password-reset reply, with no typed data, from RegisterPresenter.
 */
package app.view.auth;

import app.net.response.ApiResponse;
import com.pritevio.union.mvp.BaseMvpView;

public interface RegisterView extends BaseMvpView {
    /**
     * 显示数据加载的结果
     */
    void showResetResult(ApiResponse<Void> response);
}

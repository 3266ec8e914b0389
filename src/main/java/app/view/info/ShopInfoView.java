package app.view.info;

import app.api.response.AppVersionData;
import app.net.response.ApiResponse;
import com.pritevio.union.mvp.BaseMvpView;

public interface ShopInfoView extends BaseMvpView {
    /**
     * Called for successful and unsuccessful responses alike.
     */
    void showInfo(ApiResponse<AppVersionData> response);

    /**
     * A hook for a failed request, which HomeFragment overrides; the presenter does not call it
     * (a failure reaches the screen's onFail, which toasts it).
     */
    default void showInfoFailure() {
    }
}

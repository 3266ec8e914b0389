package app.view.info;

import app.api.response.AppVersionData;
import app.net.response.ApiResponse;
import com.pritevio.union.mvp.BaseMvpView;

public interface ShopInfoView extends BaseMvpView {
    /**
     * Called for successful and unsuccessful responses alike.
     */
    void showInfo(ApiResponse<AppVersionData> response);
}

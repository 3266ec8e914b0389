package app.view.info;

import app.api.response.AppVersionData;
import app.net.response.ApiResponse;
import app.union.mvp.BaseView;

public interface ShopInfoView extends BaseView {
    /**
     * Called for successful and unsuccessful responses alike.
     */
    void showInfo(ApiResponse<AppVersionData> response);
}

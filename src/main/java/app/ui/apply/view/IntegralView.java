package app.ui.apply.view;

import app.api.response.ShippingAddress;
import app.api.response.UserNumber;
import app.net.response.ApiResponse;
import app.union.mvp.BaseView;

import java.util.List;

/**
 * Each method gets the raw response, which may be a failure.
 */
public interface IntegralView extends BaseView {

    void showList(ApiResponse<List<UserNumber>> response);

    void showStatus(ApiResponse<ShippingAddress> response);

    void showApplyResult(ApiResponse<Void> response);
}

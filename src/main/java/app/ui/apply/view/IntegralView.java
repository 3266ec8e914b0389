/*
 * Callbacks through which IntegralPresenter passes the raw API responses for address status,
 * number list and application result to the screen.
 */
package app.ui.apply.view;

import app.api.response.ShippingAddress;
import app.api.response.UserNumber;
import app.net.response.ApiResponse;
import com.pritevio.union.mvp.BaseMvpView;

import java.util.List;

public interface IntegralView extends BaseMvpView {

    void showList(ApiResponse<List<UserNumber>> response);

    void showStatus(ApiResponse<ShippingAddress> response);

    void showApplyResult(ApiResponse<Void> response);
}

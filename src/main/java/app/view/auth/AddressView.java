/*
 * Gets AddressPresenter's registration reply, sent only when the HTTP call succeeds.
 */
package app.view.auth;

import app.api.response.EmptyStub;
import app.net.response.ApiResponse;
import com.pritevio.union.mvp.BaseMvpView;

public interface AddressView extends BaseMvpView {
    void showRegisterResult(ApiResponse<EmptyStub> response);
}

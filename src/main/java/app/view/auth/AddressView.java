package app.view.auth;

import app.api.response.EmptyStub;
import app.net.response.ApiResponse;
import app.union.mvp.BaseView;

public interface AddressView extends BaseView {
    /**
     * Also receives responses that report failure.
     */
    void showAddressResult(ApiResponse<EmptyStub> response);
}

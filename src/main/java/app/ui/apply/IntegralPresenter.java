/*
 * Fetches the shipping address for the apply screen, then the user's number list, and posts a
 * chosen number as an application. loadStatus calls loadList only when the address response
 * reports success. submitApply runs on its own and hands its result straight to the view. Every
 * request binds to the presenter's context cast to MyActivity, so that context must be a
 * MyActivity. Only the onSucceed callbacks are overridden here, and each passes its response on to
 * IntegralView.
 */
package app.ui.apply;

import com.pritevio.union.base.MyActivity;

import app.api.response.ShippingAddress;
import app.api.response.UserNumber;
import app.net.request.ExpressAddressRequest;
import app.net.request.ExpressPostRequest;
import app.net.request.UserExpressIndexRequest;
import app.net.response.ApiResponse;
import app.ui.apply.view.IntegralView;
import com.pritevio.union.mvp.BasePresenter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.List;

public class IntegralPresenter extends BasePresenter<IntegralView> {

    /**
     * Requests the address, and only a successful address response triggers the number list, so
     * the list never loads on its own from here.
     */
    public void loadStatus() {
        EasyHttp.get((MyActivity) mContext)
                .api(new ExpressAddressRequest())
                .request(new HttpCallback<ApiResponse<ShippingAddress>>((MyActivity) mContext) {
                    @Override
                    public void onSucceed(ApiResponse<ShippingAddress> response) {
                        if (response.isSuccess()) {
                            loadList();
                        }
                        // This runs on success and on failure, and right after loadList is only
                        // started, so the view gets the status before the list arrives.
                        mView.showStatus(response);
                    }
                });
    }

    public void loadList() {
        EasyHttp.get((MyActivity) mContext)
                .api(new UserExpressIndexRequest())
                .request(new HttpCallback<ApiResponse<List<UserNumber>>>((MyActivity) mContext) {
                    @Override
                    public void onSucceed(ApiResponse<List<UserNumber>> response) {
                        mView.showList(response);
                    }
                });
    }

    /**
     * The number goes into the request unchanged; null or empty values are not checked here.
     */
    public void submitApply(String number) {
        EasyHttp.post((MyActivity) mContext)
                .api(new ExpressPostRequest().setNumber(number))
                .request(new HttpCallback<ApiResponse<Void>>((MyActivity) mContext) {
                    @Override
                    public void onSucceed(ApiResponse<Void> response) {
                        mView.showApplyResult(response);
                    }
                });
    }
}

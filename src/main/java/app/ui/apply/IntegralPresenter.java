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
import h.h.b.c_2;
import h.h.b.l.a;

import java.util.List;

/**
 * Each request hands its response to the view unchanged, including failed ones.
 */
public class IntegralPresenter extends BasePresenter<IntegralView> {

    public void loadStatus() {
        c_2.d((MyActivity) mContext)
                .a(new ExpressAddressRequest())
                .a(new a<ApiResponse<ShippingAddress>>((MyActivity) mContext) {
                    @Override
                    public void a(ApiResponse<ShippingAddress> response) {
                        // The list is requested only after a successful status response. loadList
                        // is called before showStatus, so showStatus runs after the list request
                        // has been made.
                        if (response.isSuccess()) {
                            loadList();
                        }
                        mView.showStatus(response);
                    }
                });
    }

    public void loadList() {
        c_2.d((MyActivity) mContext)
                .a(new UserExpressIndexRequest())
                .a(new a<ApiResponse<List<UserNumber>>>((MyActivity) mContext) {
                    @Override
                    public void a(ApiResponse<List<UserNumber>> response) {
                        mView.showList(response);
                    }
                });
    }

    /**
     * The number goes straight into the request without being checked here.
     */
    public void submitApply(String number) {
        c_2.g((MyActivity) mContext)
                .a(new ExpressPostRequest().setNumber(number))
                .a(new a<ApiResponse<Void>>((MyActivity) mContext) {
                    @Override
                    public void a(ApiResponse<Void> response) {
                        mView.showApplyResult(response);
                    }
                });
    }
}

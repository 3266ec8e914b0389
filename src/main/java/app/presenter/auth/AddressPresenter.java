package app.presenter.auth;

import app.net.request.RegisterRequest;
import app.api.response.EmptyStub;
import app.net.response.ApiResponse;
import com.pritevio.union.mvp.BasePresenter;
import app.view.auth.AddressView;

import com.pritevio.union.base.MyActivity;

import h.h.b.n.h_2;

public class AddressPresenter extends BasePresenter<AddressView> {

    /**
     * address, linkman and linkWay go into the request's username, verification-code and password
     * fields.
     */
    public void updateAddress(String address,String linkman,String linkWay) {
        ((h_2)h.h.b.c_2.g((MyActivity)this.mContext).a(new RegisterRequest().setUsername(address).setVerificationCode(linkman).setPassword(linkWay))).a(new h.h.b.l.a<ApiResponse<EmptyStub>>((MyActivity)this.mContext) {
            // The response goes to the view unchanged.
            @Override
            public void a(ApiResponse<EmptyStub> apiResponse) {
                ((AddressView)AddressPresenter.this.mView).showAddressResult(apiResponse);
            }
        });
    }
}

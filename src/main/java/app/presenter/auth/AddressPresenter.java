package app.presenter.auth;

import app.net.request.RegisterRequest;
import app.api.response.EmptyStub;
import app.net.response.ApiResponse;
import com.pritevio.union.mvp.BasePresenter;
import app.view.auth.AddressView;

import com.pritevio.union.base.MyActivity;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

public class AddressPresenter extends BasePresenter<AddressView> {

    /**
     * address, linkman and linkWay go into the request's username, verification-code and password
     * fields.
     */
    public void updateAddress(String address,String linkman,String linkWay) {
        EasyHttp.post((MyActivity)this.mContext).api(new RegisterRequest().setUsername(address).setVerificationCode(linkman).setPassword(linkWay)).request(new HttpCallback<ApiResponse<EmptyStub>>((MyActivity)this.mContext) {
            // The response goes to the view unchanged.
            @Override
            public void onSucceed(ApiResponse<EmptyStub> apiResponse) {
                mView.showAddressResult(apiResponse);
            }
        });
    }
}

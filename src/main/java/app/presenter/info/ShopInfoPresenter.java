/*
 * Fetches app init data and stores its note as the agreement note when the server reports success,
 * then hands the response to ShopInfoView.showInfo whether or not it reported success.
 */
package app.presenter.info;

import app.api.response.AppVersionData;
import app.api.request.UserApi;
import app.net.response.ApiResponse;
import com.pritevio.union.base.UserManager;
import com.pritevio.union.mvp.BasePresenter;
import com.hjq.http.listener.HttpCallback;
import app.view.info.ShopInfoView;

import com.pritevio.union.base.MyActivity;

public class ShopInfoPresenter extends BasePresenter<ShopInfoView> {

    public void loadInfo() {
        UserApi.getAppInit((MyActivity) mContext, new HttpCallback<ApiResponse<AppVersionData>>((MyActivity) mContext) {

            @Override
            public void onSucceed(ApiResponse<AppVersionData> response) {
                if (response.isSuccess()) {
                    // getData() is read only after isSuccess, so a successful reply is expected to
                    // carry data with a note.
                    UserManager.setAgreementNote(ShopInfoPresenter.this.mContext, response.getData().getNote());
                }
                mView.showInfo(response);
            }


        });
    }
}

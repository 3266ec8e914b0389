package app.presenter.info;

import app.api.response.AppVersionData;
import app.api.request.UserApi;
import app.net.response.ApiResponse;
import app.union.LoginState;
import app.union.mvp.BasePresenter;
import app.view.info.ShopInfoView;

import com.pritevio.union.base.MyActivity;

/**
 * Fetches app init data and hands the whole response to the view.
 */
public class ShopInfoPresenter extends BasePresenter<ShopInfoView> {

    public void loadInfo() {
        UserApi.getAppInit((MyActivity) context, new h.h.b.l.a<ApiResponse<AppVersionData>>((MyActivity) context) {

            @Override
            public void a(ApiResponse<AppVersionData> response) {
                // The message is stored only on success, before the view is told, so the view
                // already sees the saved state.
                if (response.isSuccess()) {
                    LoginState.save(ShopInfoPresenter.this.context, response.getData().getMsg());
                }
                ((ShopInfoView) view).showInfo(response);
            }


        });
    }
}

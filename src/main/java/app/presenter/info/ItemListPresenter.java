package app.presenter.info;

import app.net.request.AdminRoleRequest;
import app.api.response.RoleInfo;
import app.net.response.ApiResponse;
import com.pritevio.union.mvp.BasePresenter;
import app.view.info.ItemListView;

import com.pritevio.union.base.MyActivity;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.List;

public class ItemListPresenter extends BasePresenter<ItemListView> {

    /**
     * Sends an AdminRoleRequest with no fields set. Only one override exists, so the view hears
     * back only through showRoles.
     */
    public void loadRoles() {
        EasyHttp.get((MyActivity)this.mContext).api(new AdminRoleRequest()).request(new HttpCallback<ApiResponse<List<RoleInfo>>>((MyActivity)this.mContext) {
            @Override
            public void onSucceed(ApiResponse<List<RoleInfo>> apiResponse) {
                mView.showRoles(apiResponse);
            }
        });
    }
}

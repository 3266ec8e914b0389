package app.presenter.info;

import app.net.request.AdminRoleRequest;
import app.api.response.RoleInfo;
import app.net.response.ApiResponse;
import com.pritevio.union.mvp.BasePresenter;
import app.view.info.ItemListView;

import com.pritevio.union.base.MyActivity;

import h.h.b.n.e_2;

import java.util.List;

public class ItemListPresenter extends BasePresenter<ItemListView> {

    /**
     * Sends an AdminRoleRequest with no fields set. Only one override exists, so the view hears
     * back only through showItems.
     */
    public void loadItems() {
        ((e_2)h.h.b.c_2.d((MyActivity)this.mContext).a(new AdminRoleRequest())).a(new h.h.b.l.a<ApiResponse<List<RoleInfo>>>((MyActivity)this.mContext) {
            @Override
            public void a(ApiResponse<List<RoleInfo>> apiResponse) {
                ((ItemListView)ItemListPresenter.this.mView).showItems(apiResponse);
            }
        });
    }
}

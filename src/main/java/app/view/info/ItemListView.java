/*
 * Gets the role list reply; ItemListPresenter calls showRoles only from its success callback.
 */
package app.view.info;

import app.api.response.RoleInfo;
import app.net.response.ApiResponse;
import com.pritevio.union.mvp.BaseMvpView;

import java.util.List;

public interface ItemListView extends BaseMvpView {
    /**
     * 显示数据加载的结果
     */
    void showRoles(ApiResponse<List<RoleInfo>> response);
}

package app.view.info;

import app.api.response.Post;
import app.net.response.ApiResponse;
import com.pritevio.union.mvp.BaseMvpView;

import java.util.List;

public interface ProductListView extends BaseMvpView {
    /**
     * 显示数据加载的结果
     */
    void showProducts(ApiResponse<List<Post>> response,int pageSize);

    /**
     * Gets the same pageSize that was passed to loadProductsPage.
     */
    void showFailure(int pageSize);

}

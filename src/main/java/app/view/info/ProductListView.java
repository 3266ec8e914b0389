package app.view.info;

import app.api.response.Post;
import app.net.response.ApiResponse;
import com.pritevio.union.mvp.BaseMvpView;

import java.util.List;

public interface ProductListView extends BaseMvpView {
    /**
     * 显示数据加载的结果
     */
    void showArticles(ApiResponse<List<Post>> response,int requestId);

    /**
     * Gets the same requestId that was passed to loadArticles.
     */
    void showFailure(int requestId);

}

/*
 * Gets a list of strings; StringListPresenter passes null, so implementations must cope with a
 * null response.
 */
package app.view.info;

import app.net.response.ApiResponse;
import com.pritevio.union.mvp.BaseMvpView;

import java.util.List;

public interface StringListView extends BaseMvpView {
    /**
     * 显示数据加载的结果
     */
    void showStrings(ApiResponse<List<String>> response);
}

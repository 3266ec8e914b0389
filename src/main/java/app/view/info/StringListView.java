package app.view.info;

import app.net.response.ApiResponse;
import app.union.mvp.BaseView;

import java.util.List;

public interface StringListView extends BaseView {
    /**
     * 显示数据加载的结果
     */
    void showStrings(ApiResponse<List<String>> response);
}

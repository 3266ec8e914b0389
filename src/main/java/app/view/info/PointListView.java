/*
 * showPoints gets a search reply on success; showLoadError comes whenever a request ends,
 * including after showPoints.
 */
package app.view.info;

import app.net.response.ApiResponse;
import com.pritevio.union.mvp.BaseMvpView;

import com.pritevio.union.http.response.PointListBean;

import java.util.List;

public interface PointListView extends BaseMvpView {
    void showPoints(ApiResponse<List<PointListBean>> response);

    void showLoadError();
}

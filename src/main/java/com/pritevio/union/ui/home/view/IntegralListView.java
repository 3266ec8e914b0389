/*
 * Receives the PointListBean response and, separately, a signal once the point list request has
 * ended.
 */
package com.pritevio.union.ui.home.view;

import com.pritevio.union.http.model.HttpData;
import com.pritevio.union.http.response.PointListBean;
import com.pritevio.union.mvp.BaseMvpView;

import java.util.List;

/**
 * @desc : 数据
 */
public interface IntegralListView extends BaseMvpView {
    void getIntegralListData(HttpData<List<PointListBean>> data);
    void onDataEnd();

}

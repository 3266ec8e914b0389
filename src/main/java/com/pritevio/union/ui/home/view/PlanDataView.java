/*
 * Receives plan data as a wrapped list of strings; PlanDataPresenter always passes null.
 */
package com.pritevio.union.ui.home.view;

import com.pritevio.union.http.model.HttpData;
import com.pritevio.union.mvp.BaseMvpView;

import java.util.List;

/**
 * @desc : 数据
 */
public interface PlanDataView extends BaseMvpView {
    void getPlanData(HttpData<List<String>> data);

}

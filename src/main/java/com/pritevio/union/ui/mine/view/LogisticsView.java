/*
 * Receives the results that LogisticsPresenter gets: the info record, the logistics list and the
 * outcome of committing a number, each still wrapped in HttpData.
 */
package com.pritevio.union.ui.mine.view;

import com.pritevio.union.http.model.HttpData;
import com.pritevio.union.http.response.LogisticsBean;
import com.pritevio.union.http.response.LogisticsInfoBean;
import com.pritevio.union.mvp.BaseMvpView;

import java.util.List;

public interface LogisticsView extends BaseMvpView {

    void getLogisticsInfoData(HttpData<LogisticsInfoBean> data);

    void getLogisticsData(HttpData<List<LogisticsBean>> data);

    void commit(HttpData<Void> data);

}

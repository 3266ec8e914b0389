/*
 * Receives article results and completion signals, each tagged with the index that
 * HomeDataPresenter was given.
 */
package com.pritevio.union.ui.home.view;

import com.pritevio.union.http.model.HttpData;
import com.pritevio.union.http.response.ArticleBean;
import com.pritevio.union.mvp.BaseMvpView;

import java.util.List;

public interface HomeDataView extends BaseMvpView {
    void getNewsData(HttpData<List<ArticleBean>> data,int index);
    void onEnd(int index);

}

/*
 * Contract through which AppConfigPresenter delivers the configuration response, whether it
 * succeeded or not.
 */
package com.pritevio.union.ui.home.view;

import com.pritevio.union.http.model.HttpData;
import com.pritevio.union.http.response.AppConfigBean;
import com.pritevio.union.mvp.BaseMvpView;

/**
 * @desc : App配置
 */
public interface AppConfigView extends BaseMvpView {
    void getConfig(HttpData<AppConfigBean> data);

}

/*
 * Receives the wrapped role list once RolePresenter's GET request succeeds.
 */
package com.pritevio.union.ui.home.view;

import com.pritevio.union.http.model.HttpData;
import com.pritevio.union.http.response.RoleBean;
import com.pritevio.union.mvp.BaseMvpView;

import java.util.List;

/**
 * @desc : 数据
 */
public interface RoleView extends BaseMvpView {
    void getRoleData(HttpData<List<RoleBean>> data);

}

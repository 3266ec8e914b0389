/*
 * Receives the RegisterBean response once the RegisterApi post succeeds at the transport level.
 */
package com.pritevio.union.ui.login.view;

import com.pritevio.union.http.model.HttpData;
import com.pritevio.union.http.response.RegisterBean;
import com.pritevio.union.mvp.BaseMvpView;

public interface RegisterView extends BaseMvpView {
    void registerSuccess(HttpData<RegisterBean> data);
}

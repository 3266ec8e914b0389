/*
 * Receives the LoginBean response once HttpSend.login succeeds at the transport level.
 */
package com.pritevio.union.ui.login.view;

import com.pritevio.union.http.model.HttpData;
import com.pritevio.union.http.response.LoginBean;
import com.pritevio.union.mvp.BaseMvpView;

public interface LoginView extends BaseMvpView {
    void loginSuccess(HttpData<LoginBean> data);
}

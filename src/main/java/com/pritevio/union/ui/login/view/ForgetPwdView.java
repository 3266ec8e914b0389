/*
 * Receives the password reset response, whose data part is always empty.
 */
package com.pritevio.union.ui.login.view;

import com.pritevio.union.http.model.HttpData;
import com.pritevio.union.mvp.BaseMvpView;

public interface ForgetPwdView extends BaseMvpView {
    void resetPassword(HttpData<Void> data);
}

/*
 * Receives the response to a verification code request, which has no data.
 */
package com.pritevio.union.ui.login.view;

import com.pritevio.union.http.model.HttpData;
import com.pritevio.union.mvp.BaseMvpView;

/**
 * @desc : 验证码
 */
public interface CodeView extends BaseMvpView {
    void getCode(HttpData<Void> data);

}

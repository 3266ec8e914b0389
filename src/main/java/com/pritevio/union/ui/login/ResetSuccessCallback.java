/*
 * Handles the reply to a password reset request: on success it shows the reset-success message and
 * finishes the PasswordResetActivity it was built with, while the passed listener goes to
 * HttpCallback.
 */
package com.pritevio.union.ui.login;

import com.pritevio.union.R;

import app.net.response.ApiResponse;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

public class ResetSuccessCallback extends HttpCallback<ApiResponse<Void>> {
    public final PasswordResetActivity activity;

    public ResetSuccessCallback(PasswordResetActivity activity, OnHttpListener manager){
        super(manager);
        this.activity = activity;
    }

    @Override
    public void onSucceed(ApiResponse<Void> data) {
        activity.toast(R.string.password_reset_success);
        activity.finish();
    }
}

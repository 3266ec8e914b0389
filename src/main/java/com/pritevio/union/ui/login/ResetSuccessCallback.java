package com.pritevio.union.ui.login;

import com.pritevio.union.R;

import app.net.response.ApiResponse;
import app.network.http.listener.HttpCallback;
import app.network.http.listener.OnHttpListener;

public class ResetSuccessCallback extends HttpCallback<ApiResponse<Void>> {
    public final PasswordResetActivity activity;

    public ResetSuccessCallback(PasswordResetActivity activity, OnHttpListener manager){
        super(manager);
        this.activity = activity;
    }

    /**
     * Shows the success message and then closes the screen that owns this callback.
     */
    @Override
    public void onSuccess(ApiResponse<Void> data) {
        activity.toast(R.string.password_reset_success);
        activity.finish();
    }
}

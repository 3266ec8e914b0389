/*
 * Shows a screen where the user types a new password twice and submits it with the phone number
 * and verification code the screen was launched with. start puts phone and code into the launch
 * intent, initData reads them back into mPhone and mCode, and onClick, once both entries are
 * equal, passes all three to UserApi.resetPassword with a ResetSuccessCallback that ends the
 * screen on success.
 */
package com.pritevio.union.ui.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.pritevio.union.R;
import com.pritevio.union.base.MyActivity;

import com.pritevio.union.aop.DebugLog;
import com.pritevio.union.aop.SingleClick;
import app.api.request.UserApi;
import app.client.core.manager.InputTextManager;

/**
 *    state : 密码重置界面
 */
public final class PasswordResetActivity extends MyActivity {

    public EditText mPasswordView1;
    public EditText mPasswordView2;
    public Button mCommitView;

    public String mPhone;
    public String mCode;

    @DebugLog
    public static void start(Context context,String phone,String code) {
        // The keys "phone" and "code" must match the ones initData reads, or mPhone and mCode stay
        // unfilled.
        Intent intent = new Intent(context, PasswordResetActivity.class);
        intent.putExtra("phone",phone);
        intent.putExtra("code",code);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.password_reset_activity;
    }

    @Override
    public void initView() {
        mPasswordView1 = findViewById(R.id.et_password_reset_password1);
        mPasswordView2 = findViewById(R.id.et_password_reset_password2);
        mCommitView = findViewById(R.id.btn_password_reset_commit);

        // The commit button's clicks are routed to onClick below.
        setOnClickListener(mCommitView);

        InputTextManager.with(this)
                .addView(mPasswordView1)
                .addView(mPasswordView2)
                .setMain(mCommitView)
                .build();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == mCommitView) {

            // The comparison is exact, with no trimming, so "abc " and "abc" count as different.
            if (!mPasswordView1.getText().toString().equals(mPasswordView2.getText().toString())) {
                toast(R.string.common_password_input_unlike);
                return;
            }

            // On a match the new password goes with the phone and code the screen was started
            // with; the callback shows the success message and closes the screen.
            UserApi.resetPassword(this, mPhone, mPasswordView1.getText().toString(), mCode, new ResetSuccessCallback(this, this));
            return;
        }
    }

    @Override
    public void initData() {
        mPhone = getString("phone");
        mCode = getString("code");
    }
}

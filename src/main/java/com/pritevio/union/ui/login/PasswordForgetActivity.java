/*
 * Password-reset screen where the user enters a phone number, an SMS code and a new password
 * twice. Tapping the countdown view checks the phone and asks codePresenter for a code, and
 * showCodeResult starts the countdown only when that request succeeds. Tapping commit checks all
 * four fields and calls resetPresenter.resetPassword. Its answer comes back through
 * showResetResult, which closes the screen on success.
 */
package com.pritevio.union.ui.login;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.pritevio.union.R;
import com.pritevio.union.base.BaseMvpActivity;
import com.pritevio.widget.view.CountdownView;

import com.pritevio.union.aop.SingleClick;
import app.client.core.manager.InputTextManager;
import com.pritevio.union.mvp.CreatePresenter;
import com.pritevio.union.mvp.PresenterVariable;
import app.net.response.ApiResponse;
import com.pritevio.union.base.UserManager;
import app.presenter.auth.CodePresenter;
import app.presenter.auth.RegisterPresenter;
import app.view.auth.CodeView;
import app.view.auth.RegisterView;
import app.util.DataFormatUtils;

/**
 * desc   : 忘记密码页
 */
@CreatePresenter(presenter = {CodePresenter.class, RegisterPresenter.class})
public final class PasswordForgetActivity extends BaseMvpActivity implements CodeView, RegisterView {

    @PresenterVariable
    public CodePresenter codePresenter;
    @PresenterVariable
    public RegisterPresenter resetPresenter;

    public EditText phoneInput;
    public EditText codeInput;
    public EditText newPasswordInput;
    public EditText confirmPasswordInput;
    public CountdownView countdownView;
    public TextView commitButton;

    @Override
    public int getLayoutId() {
        return R.layout.password_forget_activity;
    }

    @Override
    public void initView() {
        phoneInput = findViewById(R.id.et_password_forget_phone);
        codeInput = findViewById(R.id.et_password_forget_code);
        newPasswordInput = findViewById(R.id.et_password_reset_password1);
        confirmPasswordInput = findViewById(R.id.et_password_reset_password2);
        countdownView = findViewById(R.id.cv_password_forget_countdown);
        commitButton = findViewById(R.id.btn_password_forget_commit);
        // Both views send their clicks to onClick, which tells them apart by reference.
        setOnClickListener(countdownView, commitButton);

        // The commit button stays disabled until every input has text
        InputTextManager.with(this)
                .addView(phoneInput)
                .addView(codeInput)
                .addView(newPasswordInput)
                .addView(confirmPasswordInput)
                .setMain(commitButton)
                .build();
        // When a mobile number is stored for the user, it is filled in and locked, so the code and
        // the reset go to that number. With no stored number the field stays editable.
        String phone = UserManager.getMobile(this);
        if (!TextUtils.isEmpty(phone)) {
            phoneInput.setText(phone);
            phoneInput.setEnabled(false);
            phoneInput.setFocusable(false);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void showResetResult(ApiResponse<Void> result) {
        // On failure the screen stays open with the server message, so the user can correct the
        // code or password and commit again.
        if (result.isSuccess()) {
            finish();
        } else {
            toast(result.getMsg());
        }
    }

    @Override
    public void showCodeResult(ApiResponse<Void> result) {
        // The message is shown in both cases, but the countdown runs only on success, so a failed
        // request can be retried at once.
        if (result.isSuccess()) {
            countdownView.start();
        }
        toast(result.getMsg());
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // All four fields are read on every click, although the countdown branch uses only the
        // phone.
        String phone = phoneInput.getText().toString();
        String code = codeInput.getText().toString();
        String password1 = newPasswordInput.getText().toString();
        String password2 = confirmPasswordInput.getText().toString();
        if (v == countdownView) {
            // An invalid phone shakes the field and sends no request.
            if (!DataFormatUtils.isPhoneNumber(phone)) {
                phoneInput.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                toast(R.string.common_phone_input_error);
                return;
            }
            codePresenter.requestCode(phone);
        } else if (v == commitButton) {
            // The checks run in order and stop at the first failure, so each tap shows one error.
            // For example, a valid phone with an empty code shows the code hint even if the
            // passwords differ.
            if (!DataFormatUtils.isPhoneNumber(phone)) {
                toast(R.string.common_phone_input_error);
                return;
            }
            if (TextUtils.isEmpty(code)) {
                toast(R.string.common_code_error_hint);
                return;
            }
            if (!DataFormatUtils.isValidPassword(password1)) {
                toast(R.string.common_password_input_check_error);
                return;
            }
            // The second password is only compared after the first has passed the format check.
            if (!password1.equals(password2)) {
                toast(R.string.common_password_input_unlike);
                return;
            }
            // The reset result arrives in showResetResult.
            resetPresenter.resetPassword(phone, code, password1);
        }

    }

}

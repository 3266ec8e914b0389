/*
 * Registers an account: the user enters a phone number, asks for a verification code, then submits
 * the code and a password typed twice. onClick validates the input locally and only then calls
 * codePresenter.requestCode or registerPresenter.register. The presenters listed in
 * CreatePresenter and held in the PresenterVariable fields report back through showCodeResult and
 * showRegisterResult. A code request that succeeds starts the countdown. A registration that
 * succeeds hands phone and password back to the caller as the activity result and closes the
 * screen.
 */
package com.pritevio.union.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.gyf.immersionbar.ImmersionBar;
import com.pritevio.union.R;
import com.pritevio.union.base.BaseMvpActivity;
import com.pritevio.union.utils.LogUtils;
import com.pritevio.widget.view.CountdownView;

import com.pritevio.union.aop.SingleClick;
import app.presenter.auth.AddressPresenter;
import app.presenter.auth.CodePresenter;
import app.view.auth.AddressView;
import app.view.auth.CodeView;
import app.net.response.ApiResponse;
import app.api.response.EmptyStub;
import app.client.core.manager.InputTextManager;
import com.pritevio.union.mvp.CreatePresenter;
import com.pritevio.union.mvp.PresenterVariable;
import app.util.DataFormatUtils;

/**
 *    state : 注册界面
 */
@CreatePresenter(presenter = {AddressPresenter.class, CodePresenter.class})
public final class RegisterActivity extends BaseMvpActivity
        implements AddressView, CodeView {

    public EditText mPhoneView;
    public CountdownView mCountdownView;
    public EditText mCodeView;
    public EditText mPasswordView;
    public EditText mPasswordConfirmView;
    public Button mCommitView;

    /**
     * 注册 Presenter 对象
     */
    @PresenterVariable
    public AddressPresenter registerPresenter;

    @PresenterVariable
    public CodePresenter codePresenter;

    @Override
    public int getLayoutId() {
        return R.layout.register_activity;
    }

    @Override
    public void initView() {
        mPhoneView = findViewById(R.id.et_register_phone);
        mCountdownView = findViewById(R.id.cv_register_countdown);
        mCodeView = findViewById(R.id.et_register_code);
        mPasswordView = findViewById(R.id.et_register_password1);
        mPasswordConfirmView = findViewById(R.id.et_register_password2);
        mCommitView = findViewById(R.id.btn_register_commit);

        // Both the countdown view and the commit button are handled by the same onClick, which
        // tells them apart by identity.
        setOnClickListener(mCountdownView, mCommitView);

        // 给这个 View 设置沉浸式
        ImmersionBar.setTitleBar(this, findViewById(R.id.tv_register_title));

        InputTextManager.with(this)
                .addView(mPhoneView)
                .addView(mCodeView)
                .addView(mPasswordView)
                .addView(mPasswordConfirmView)
                .setMain(mCommitView)
                .build();
    }

    @Override
    public void initData() { }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // All four fields are read up front even for a code request, which uses only the phone.
        String phone = mPhoneView.getText().toString();
        String code = mCodeView.getText().toString();
        String password = mPasswordView.getText().toString();
        String passwordConfirm = mPasswordConfirmView.getText().toString();

        if (view == mCountdownView) {
            // Requesting a code needs only a well-formed phone number; the other fields may still
            // be empty.
            if (!DataFormatUtils.isPhoneNumber(phone)) { // 手机号码校验
                toast(R.string.common_phone_input_error);
                return;
            }

            // 获取验证码
            codePresenter.requestCode(phone);

        } else if (view == mCommitView) {
            // The phone is checked again because it may have been edited after the code was sent.
            if (!DataFormatUtils.isPhoneNumber(phone)) { // 手机号码校验
                toast(R.string.common_phone_input_error);
                return;
            }

            // The code is only checked for being non-empty here; its correctness is left to the
            // register request.
            if (TextUtils.isEmpty(code)) {
                toast(R.string.common_code_error_hint);
                return;
            }

            // The checks run in order and stop at the first failure, so only one message is shown,
            // for example a bad phone hides a password mismatch.
            if (!DataFormatUtils.isValidPassword(password)) { // 密码校验
                toast(R.string.common_password_input_check_error);
                return;
            }

            // The format check comes first, so a mismatch is reported only for a password that is
            // already valid.
            if (!password.equals(passwordConfirm)) { // 确认密码校验
                toast(R.string.common_password_input_unlike);
                return;
            }

            /**
             * send request
             */
            registerPresenter.register(phone,code,password);
        }
    }

    @Override
    public void showCodeResult(ApiResponse<Void> data) {
        LogUtils.debug("data: " + data);
        // The countdown starts only when the server reports success, so a failed request leaves
        // the view free to be tapped again.
        if(data.isSuccess()) {
            mCountdownView.start();
        }
        // The server's message is shown whether the request worked or not.
        toast(data.getMsg());
    }

    @Override
    public void showRegisterResult(ApiResponse<EmptyStub> data) {
        if(data.isSuccess()){
            // Phone and password are read from the fields when the response arrives, not taken
            // from the values sent, so an edit made in between is what gets returned.
            setResult(RESULT_OK, new Intent().putExtra("phone", mPhoneView.getText().toString())
                    .putExtra("password", mPasswordView.getText().toString()));
            finish();
        }
        // The message is shown on success as well, right after finish.
        toast(data.getMsg());
    }
}

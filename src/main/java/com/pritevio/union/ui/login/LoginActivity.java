/*
 * The screen holds no login logic itself. onClick checks the phone format and calls login on the
 * UserInfoPresenter that the CreatePresenter annotation makes. The presenter answers through the
 * UserInfoView callback showLoginResult. That callback stores the member through UserManager, sets
 * the token as a global request header and closes the screen.
 */
package com.pritevio.union.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.hjq.http.EasyConfig;
import com.pritevio.union.R;
import com.pritevio.union.aop.DebugLog;
import com.pritevio.union.aop.SingleClick;
import com.pritevio.union.base.BaseMvpActivity;
import com.pritevio.union.base.UserManager;
import com.pritevio.union.mvp.CreatePresenter;

import app.api.response.LoginResult;
import app.client.core.manager.InputTextManager;
import app.net.response.ApiResponse;
import app.presenter.auth.UserInfoPresenter;
import app.util.DataFormatUtils;
import app.view.auth.UserInfoView;

/**
 * 登录界面: phone and password; links to register (its result fills both fields) and to the
 * forgotten password. A login saves the member and token and puts the token on later requests.
 */
@CreatePresenter(presenter = UserInfoPresenter.class)
public final class LoginActivity extends BaseMvpActivity<UserInfoPresenter> implements UserInfoView {

    public EditText mPhoneView;
    public EditText mPasswordView;
    public Button mCommitView;
    public View mForgetView;
    public View mRegisterView;

    /**
     * Opens the login screen with the phone and password filled in (the extras read in initData).
     */
    @DebugLog
    public static void start(Context context, String phone, String password) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("password", password);
        // Starting from a context that is not an activity, such as the application, requires
        // NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_activity;
    }

    @Override
    public void initView() {
        mPhoneView = findViewById(R.id.et_login_phone);
        mPasswordView = findViewById(R.id.et_login_password);
        mCommitView = findViewById(R.id.btn_login_commit);
        mForgetView = findViewById(R.id.tv_login_forget);
        mRegisterView = findViewById(R.id.tv_login_register);

        setOnClickListener(mCommitView, mForgetView, mRegisterView);

        InputTextManager.with(this)
                .addView(mPhoneView)
                .addView(mPasswordView)
                .setMain(mCommitView)
                .build();
    }

    @Override
    public void initData() {
        // Only a present phone extra triggers filling; the password is copied even when it is
        // absent, and a null then leaves that field empty.
        if (getString("phone") != null) {
            mPhoneView.setText(getString("phone"));
            mPasswordView.setText(getString("password"));
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == mRegisterView) {
            // A new account comes back with its phone and password
            startActivityForResult(new Intent(this, RegisterActivity.class), (resultCode, data) -> {
                // A cancelled or data-less return leaves the fields as typed.
                if (resultCode == RESULT_OK && data != null) {
                    mPhoneView.setText(data.getStringExtra("phone"));
                    mPasswordView.setText(data.getStringExtra("password"));
                }
            });
        } else if (view == mForgetView) {
            startActivity(PasswordForgetActivity.class);
        } else if (view == mCommitView) {
            String phone = mPhoneView.getText().toString();
            // Only the phone's format is checked on this side; the password goes to the presenter
            // as typed.
            if (!DataFormatUtils.isPhoneNumber(phone)) {
                toast(R.string.common_phone_input_error);
                return;
            }
            // The answer arrives in showLoginResult; a refused login toasts the server's message
            mPresenter.login(phone, mPasswordView.getText().toString());
        }
    }

    @Override
    public void showLoginResult(ApiResponse<LoginResult> response) {
        LoginResult result = response.getData();
        LoginResult.UserProfile user = result.getUser();
        // Neither getData nor getUser is null-checked, so this relies on being called only for a
        // successful login that carries a user profile.
        UserManager.saveUser(this, user.id, result.getToken(), user.avatar, user.user_nickname, user.sex, user.mobile, user.user_type);
        UserManager.setIsLogin(this, true);
        // EasyConfig holds global request settings, so requests built after this, such as
        // PersonFragment's info load, carry the token in XX-Token.
        EasyConfig.getInstance().addHeader("XX-Token", result.getToken());
        // The server's message is shown, then finishing returns to whichever screen opened the
        // login.
        toast(response.getMsg());
        finish();
    }
}

/*
 * Settings screen with a login/logout button whose text and action follow UserManager's login
 * flag, which is read again on every resume. It also has entries that open the account and about
 * screens, and the domain screen in debug builds.
 */
package com.pritevio.union.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritevio.union.R;
import com.pritevio.union.base.MyActivity;
import com.pritevio.union.ui.login.LoginActivity;
import com.pritevio.union.widget.SettingBar;

import com.pritevio.union.base.UserManager;
import app.helper.DebugUtils;

public class SettingActivity extends MyActivity {

    @BindView(R.id.domainBar)
    public SettingBar domainBar;

    @BindView(R.id.tv_logout)
    public TextView tv_login;

    /**
     * Cached login flag, refreshed in onResume so the button updates after returning from
     * LoginActivity.
     */
    public boolean loggedIn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // DebugUtils.isDebug() alone decides whether the domain entry is shown.
        domainBar.setVisibility(DebugUtils.isDebug()? View.VISIBLE:View.GONE);
    }

    @OnClick(R.id.domainBar)
    public void domain() {
        startActivity(HttpUrlActivity.class);
    }


    /**
     * 账号管理
     */
    @OnClick(R.id.accountBar)
    public void accountManager() {

        startActivity(AccountManageActivity.class);
    }

    /**
     * 关于应用
     */
    @OnClick(R.id.aboutBar)
    public void about() {
        startActivity(AboutActivity.class);
    }

    @OnClick({R.id.tv_logout})
    public void login() {
        // Uses the flag from the last onResume, not a fresh read.
        if (!loggedIn){
            startActivity(LoginActivity.class);
        }else {
            logout();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Must be read before updateLoginText, which picks the label from it.
        loggedIn = UserManager.getIsLogin(getActivity());
        updateLoginText();
    }

    private void updateLoginText() {
        if (loggedIn) {
            tv_login.setText("退出登录");
        }else {
            tv_login.setText("登录");
        }
    }
}

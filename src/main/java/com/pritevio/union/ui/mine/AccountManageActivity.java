/*
 * Account security screen with empty view and data setup; its only action is the password row,
 * whose click opens PasswordForgetActivity.
 */
package com.pritevio.union.ui.mine;

import butterknife.OnClick;

import com.pritevio.union.R;
import com.pritevio.union.base.MyActivity;
import com.pritevio.union.ui.login.PasswordForgetActivity;

/**
 *    desc   : 账户安全
 */
public class AccountManageActivity extends MyActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_manage;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.changePwdBar)
    public void changePwd() {
        startActivity(PasswordForgetActivity.class);
    }
}

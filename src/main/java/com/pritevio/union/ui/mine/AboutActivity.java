/*
 * Shows the about screen: both version labels are filled from the same literal version string, and
 * two rows react to taps. Tapping the rate row builds a market link for this app's package and
 * starts it, pinned to a vendor store app when the device brand matches one of two names; if
 * starting fails, a toast appears and a fixed web page is opened instead. Tapping the version row
 * asks the presenter to load version data, which comes back later through showInfo. An
 * UpdateDialog opens only when that response succeeded with a non-empty version list.
 */
package com.pritevio.union.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritevio.union.R;
import com.pritevio.union.base.BaseMvpActivity;
import com.pritevio.union.widget.SettingBar;

import app.helper.DebugUtils;
import app.update.UpdateDialog;
import app.api.response.AppVersionData;
import app.net.response.ApiResponse;
import com.pritevio.union.mvp.CreatePresenter;
import app.presenter.info.ShopInfoPresenter;
import app.view.info.ShopInfoView;
import app.util.ListUtils;

/**
 *    desc   : 关于界面
 */
@CreatePresenter(presenter = ShopInfoPresenter.class)
public class AboutActivity extends BaseMvpActivity<ShopInfoPresenter> implements ShopInfoView {

    @BindView(R.id.tv_version)
    public TextView tv_version;
    @BindView(R.id.versionBar)
    public SettingBar versionBar;

    private void openAppMarket(String appname) {
        try {
            String url = "market://details?id=" + appname;
            String phoneName = Build.BRAND;
            String appPackage = "";
            if ("huawei".equalsIgnoreCase(phoneName)) {
                appPackage = "com.huawei.appmarket";
            } else if ("xiaomi".equalsIgnoreCase(phoneName)) {
                appPackage = "com.xiaomi.market";
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // With an empty package the intent is left unrestricted, so Android picks any app that
            // handles market links; a set package limits resolution to that one app.
            if (!TextUtils.isEmpty(appPackage)) {
                intent.setPackage(appPackage);
            }
            // startActivity throws when nothing can handle the intent, including when the pinned
            // store app is not installed; the catch below handles that.
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "打开应用商店失败", Toast.LENGTH_SHORT).show();
            // The fallback link is used for every brand, not only the one it names.
            openBrowser("http://app.mi.com/detail/163525?ref=search"); // 打开小米商店app的地址
        }
    }

    private void openBrowser(final String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
        tv_version.setText(String.format("当前版本: %s", "2.1.0"));
        versionBar.setRightText(String.format("%s版本", "2.1.0"));
    }

    @Override
    public void initData() {

    }

    @Override
    public void showInfo(ApiResponse<AppVersionData> info) {
        // Short-circuit order matters: getData() is read only after isSuccess() is true, and an
        // empty or failed response shows nothing.
        if (info.isSuccess() && !ListUtils.isEmpty(info.getData().getAppVersion())) {
            new UpdateDialog(getActivity(), info.getData().getAppVersion(), true);
        }
    }

    @Override
    @OnClick({R.id.versionBar, R.id.sayBar})
    public void onClick(View view) {
        // The binding routes both rows to this one method, so the view id decides the action.
        switch (view.getId()) {
            case R.id.sayBar:
                openAppMarket(DebugUtils.getPackageName());
                break;
            case R.id.versionBar:
                // This returns at once; the outcome arrives asynchronously in showInfo.
                mPresenter.loadInfo();
                break;
            default:
                break;
        }
    }

}

/*
 * Checks a list of AppVersion entries against the running build and shows a centered,
 * non-cancelable update popup. The list-taking constructors run the check at once. Entries of type
 * 2 are kept; the one marked default supplies the version, link, notes and package name, and the
 * one whose platform matches the device brand becomes appVersion. For the hard-coded package name,
 * the popup appears only when the default version is newer. For any other package it always
 * appears, and its button opens that app if installed, or otherwise the link.
 */
package app.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritevio.union.R;
import com.pritevio.union.utils.LogUtils;

import com.hjq.toast.ToastUtils;

import app.api.response.AppVersion;
import app.ui.common.PopupDialog;
import app.union.AppConfig;
import app.util.AppUtils;
import app.util.InstallUtils;
import app.util.VersionUtils;

import java.util.ArrayList;
import java.util.List;

public class UpdateDialog {

    public Context context;
    public boolean toastWhenLatest;

    /**
     * This constructor runs no check, so callers must call showUpdateDialog or buildDialog
     * themselves.
     */
    public UpdateDialog(Context context) {
        this.context = context;
    }

    public UpdateDialog(Context context, List<AppVersion> updateList) {
        this(context, updateList, false);
    }

    public UpdateDialog(Context context, List<AppVersion> updateList, boolean checkUserTrigger) {
        this.context = context;
        this.toastWhenLatest = checkUserTrigger;
        handleUpdateList(updateList);
    }

    private void handleUpdateList(List<AppVersion> list) {
        if (list == null) return;
        List<AppVersion> versionsOfApp = new ArrayList<>();
        for (AppVersion appVersion : list) {
            // Entries with any other type value are dropped before matching.
            if (appVersion.type == 2) {
                versionsOfApp.add(appVersion);
            }
        }

        String brand = Build.BRAND;
        LogUtils.log("品牌： " + brand);
        String targetVersion = null;

        AppVersion appVersion = null;

        String apkUrl = null;
        String detail = null;

        String appName = null;

        // The loop has no break. When several kept entries are marked default, or several match
        // the brand, the last one in list order wins; for example, defaults A then B leave B's url
        // and version.
        for (AppVersion version : versionsOfApp) {
            if (version.is_default == 1) {
                // the default entry supplies the target version, download url and release notes
                apkUrl = version.url;
                targetVersion = version.version;
                detail = version.remarks;
                appName = version.app;
            }

            // String.equalsIgnoreCase returns false for a null platform, so such an entry never
            // becomes appVersion.
            if (brand.equalsIgnoreCase(version.platform)) {
                appVersion = version;
            }
        }

        // With no kept entry marked is_default == 1, appName stays null and the list is taken as
        // this app's with no newer version.
        boolean isUnion = appName == null || appName.equals("com.pritevio.union");
        boolean installedYet = AppUtils.isInstalled(context, appName);
        if (isUnion) {
            // The build's version is passed as the current version. The prompt appears only when
            // the default entry's version is newer, and the toast only for user-triggered checks.
            if (VersionUtils.hasNewVersion(AppConfig.VERSION_NAME, targetVersion)) {
                showUpdateDialog(AppConfig.VERSION_NAME, appVersion, apkUrl, detail);
            } else {
                if (toastWhenLatest) ToastUtils.show("已经是最新版本了");
            }
        } else {
            // installable is false here, so the button never takes the install path; it only opens
            // the app or the link.
            buildDialog(AppConfig.VERSION_NAME, appVersion, apkUrl, detail, false, installedYet, appName);
        }
    }

    public void showUpdateDialog(final String currentVersion, final AppVersion appVersion, final String url, final String info) {
        // With installable true and installYet false, a click installs only when appVersion is
        // non-null and newer than currentVersion. Otherwise it opens url in the browser.
        buildDialog(currentVersion, appVersion, url, info, true, false, "");
    }

    public TextView updateButton;
    public ImageView deleteButton;
    public RelativeLayout rootLayout;
    public PopupDialog dialog;

    public void buildDialog(final String currentVersion, final AppVersion appVersion, final String url, final String info, final boolean installable, boolean installYet, String appName) {
        // Later calls skip this block and only show the existing popup, so its text and the values
        // the listener captured stay those of the first call.
        if (dialog == null) {
            dialog = new PopupDialog.PopupBuilder(context)
                    .setContentLayout(R.layout.dialog_update_app)
                    .setGravity(Gravity.CENTER)
                    .setGravityOverride(Gravity.CENTER)
                    .setCoverTitleBar(true)
                    .setCancelable(false)
                    .setItemClickListener(new PopupDialog.OnViewClickListener() {
                        @Override
                        public void onViewClick(PopupDialog popupDialog, View v) {
                            if (v == updateButton) {
                                // Example: if no kept entry's platform matched the brand,
                                // appVersion is null and the click falls through to the open-app
                                // or browser branch.
                                if (installable && appVersion != null && VersionUtils.hasNewVersion(currentVersion, appVersion.version)) {
                                    InstallUtils.install(context, context.getPackageName());
                                } else {
                                    if (installYet) {
                                        AppUtils.openApp(context, appName);
                                    } else {
                                        Uri uri = Uri.parse(url);
                                        //调用系统浏览器打开链接
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        context.startActivity(intent);
                                    }
                                }
                            }
                            // Runs for every click delivered to this listener, after any action
                            // above, so the popup closes once a handled view is tapped.
                            dialog.dismiss();
                        }
                    }).build();

            updateButton = dialog.dialogView.findViewById(R.id.tv_update_btn);
            deleteButton = dialog.dialogView.findViewById(R.id.imgDelete);
            TextView tv = dialog.dialogView.findViewById(R.id.tvHtml);
            tv.setMovementMethod(ScrollingMovementMethod.getInstance());
            // A null info becomes an empty string before HTML parsing, which leaves the text view
            // blank.
            tv.setText(Html.fromHtml(info == null ? "" : info));
            rootLayout = dialog.dialogView.findViewById(R.id.rl_update);
            //setting background's alpha to 0
            rootLayout.getBackground().mutate().setAlpha(0);
        }
        dialog.show();
    }

    /**
     * Returns null until buildDialog has run at least once.
     */
    public PopupDialog getDialog() {
        return dialog;
    }
}

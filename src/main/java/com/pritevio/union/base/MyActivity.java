package com.pritevio.union.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cc.shinichi.library.ImagePreview;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyConfig;
import com.pritevio.base.BaseActivity;
import com.pritevio.base.BaseDialog;
import com.pritevio.union.R;
import com.pritevio.union.action.SwipeAction;
import com.pritevio.union.model.event.LogoutEvent;
import com.pritevio.union.model.event.RealNameEvent;
import com.pritevio.union.widget.HintLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.union.core.ui.dialog.LoadingDialog;
import app.union.ui.HintHost;
import app.union.ui.RequestHost;
import app.union.ui.TitleBarHelper;
import app.union.ui.TitleBarHost;
import butterknife.Unbinder;

/**
 * The app's screen base. After the layout is set it binds the screen's views (its
 * {@code _ViewBinding}), wires the title bar (a left click goes back) and the status bar, then runs
 * initView and initData. It registers the screen with EventBus (every screen hears of a logout), shows a
 * loading dialog while its requests run and toasts their failures, and shows loading, empty and
 * error hints on the screen's {@link HintLayout}.
 */
public abstract class MyActivity extends BaseActivity implements TitleBarHost, HintHost,
        RequestHost, SwipeAction, View.OnClickListener {

    private TitleBar mTitleBar;
    private ImmersionBar mImmersionBar;
    private Unbinder mUnbinder;

    /** The loading dialog and the number of requests waiting for it. */
    private BaseDialog mDialog;
    private int mDialogCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initLayout() {
        super.initLayout();
        if (getLayoutId() > 0) {
            mUnbinder = ViewBinder.bind(this, getWindow().getDecorView());
        }
        if (getTitleBar() != null) {
            getTitleBar().setOnTitleBarListener(this);
            if (!isShowTitleBar()) {
                getTitleBar().setVisibility(View.GONE);
            }
        }
        initImmersion();
    }

    /**
     * The status bar (immersion), with the title bar kept clear of it.
     */
    protected void initImmersion() {
        getStatusBarConfig().init();
        if (getTitleBar() != null) {
            ImmersionBar.setTitleBar(this, getTitleBar());
        }
    }

    /**
     * Whether the layout's title bar shows.
     */
    public boolean isShowTitleBar() {
        return true;
    }

    /**
     * Whether the status bar's icons and text are dark.
     */
    public boolean isStatusBarDarkFont() {
        return true;
    }

    /**
     * The screen's status bar settings.
     */
    @NonNull
    public ImmersionBar getStatusBarConfig() {
        if (mImmersionBar == null) {
            mImmersionBar = createStatusBarConfig();
        }
        return mImmersionBar;
    }

    /**
     * The status bar settings a screen starts with.
     */
    @NonNull
    protected ImmersionBar createStatusBarConfig() {
        return ImmersionBar.with(this)
                .statusBarDarkFont(isStatusBarDarkFont())
                .navigationBarColor(R.color.white);
    }

    public int getResColor(int id) {
        return ContextCompat.getColor(this, id);
    }

    /**
     * Sends the clicks of these views to {@link #onClick(View)}.
     */
    public void setOnClickListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    public void setOnClickListener(@IdRes int... ids) {
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Logs out: the saved account is cleared, later requests go without its token, and the screens
     * hear of it.
     */
    public void logout() {
        UserManager.clearUser(this);
        EasyConfig.getInstance().addHeader("XX-Token", null);
        EventBus.getDefault().post(new LogoutEvent());
    }

    /** A finished real-name check closes every screen over the main screen, which shows the person tab. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void realName(RealNameEvent event) {
        finish();
    }

    /** A logout closes every screen over the main screen, whose tabs then show the logged-out state. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logOut(LogoutEvent event) {
        finish();
    }

    /**
     * Shows an image full screen.
     */
    public void previewImage(String url) {
        ImagePreview.getInstance()
                .setContext(this)
                .setImage(url)
                .setEnableDragClose(true)
                .setEnableUpDragClose(true)
                .setErrorPlaceHolder(R.drawable.image_load_err)
                .setShowDownButton(false)
                .start();
    }

    // ---------------------------------------------------------------- title bar

    @Override
    @Nullable
    public TitleBar getTitleBar() {
        if (mTitleBar == null && getLayoutId() > 0) {
            mTitleBar = findTitleBar(findViewById(android.R.id.content));
        }
        return mTitleBar;
    }

    @Override
    public TitleBar findTitleBar(ViewGroup group) {
        return TitleBarHelper.findTitleBar(this, group);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (getTitleBar() != null) {
            getTitleBar().setTitle(title);
        }
    }

    @Override
    public void setTitle(int id) {
        TitleBarHelper.setTitleRes(this, id);
    }

    @Override
    public void setRightText(CharSequence text) {
        TitleBarHelper.setRightText(this, text);
    }

    @Override
    public CharSequence getRightText() {
        return TitleBarHelper.getRightText(this);
    }

    @Override
    public void setRightTextRes(int textRes) {
        TitleBarHelper.setRightTextRes(this, textRes);
    }

    @Override
    public void setRightIcon(Drawable drawable) {
        TitleBarHelper.setRightIcon(this, drawable);
    }

    @Override
    @Nullable
    public Drawable getRightIcon() {
        return TitleBarHelper.getRightIcon(this);
    }

    @Override
    public void setRightIconRes(int drawableRes) {
        TitleBarHelper.setRightIconRes(this, drawableRes);
    }

    @Override
    public void setLeftIcon(Drawable drawable) {
        TitleBarHelper.setLeftIcon(this, drawable);
    }

    @Override
    @Nullable
    public Drawable getLeftIcon() {
        return TitleBarHelper.getLeftIcon(this);
    }

    @Override
    public void setLeftIconRes(int id) {
        TitleBarHelper.setLeftIconRes(this, id);
    }

    @Override
    public void setLeftText(CharSequence text) {
        TitleBarHelper.setLeftText(this, text);
    }

    @Override
    public CharSequence getLeftText() {
        return TitleBarHelper.getLeftText(this);
    }

    @Override
    public void setLeftTextRes(int resId) {
        TitleBarHelper.setLeftTextRes(this, resId);
    }

    /**
     * The title bar's back item.
     */
    @Override
    public void onLeftClick(View v) {
        onBackPressed();
    }

    @Override
    public void onRightClick(View v) {
        TitleBarHelper.onRightClickView(this, v);
    }

    @Override
    public void onTitleClick(View v) {
        TitleBarHelper.onTitleClickView(this, v);
    }

    // ---------------------------------------------------------------- requests

    /**
     * Shows the loading dialog (300 ms later, so that quick requests don't flash it) or hides it
     * once every request that showed it has ended.
     */
    @Override
    public void showProgressUI(boolean show) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (show) {
            mDialogCount++;
            postDelayed(() -> {
                if (mDialogCount <= 0 || isFinishing() || isDestroyed()) {
                    return;
                }
                if (mDialog == null) {
                    mDialog = new LoadingDialog.Builder(this).setCancelable(false).create();
                }
                if (!mDialog.isShowing()) {
                    mDialog.show();
                }
            }, 300);
            return;
        }
        if (mDialogCount > 0) {
            mDialogCount--;
        }
        if (mDialogCount == 0 && mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }
}

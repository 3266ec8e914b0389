/* Stand-in for AndroidPicker (com.github.gzuliyujiang), which no registry serves: only the members the app calls. */
package com.github.gzuliyujiang.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.CallSuper;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

/**
 * A dialog whose view is built at construction ({@link #createContentView()}, then
 * {@link #initView()}) and filled each time it is attached to its window ({@link #initData()}).
 */
public abstract class BaseDialog extends Dialog implements DialogInterface.OnShowListener, DialogInterface.OnDismissListener {
    protected Activity activity;
    protected View contentView;

    public BaseDialog(@NonNull Activity activity) {
        this(activity, 0);
    }

    public BaseDialog(@NonNull Activity activity, @StyleRes int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
        setOwnerActivity(activity);
        super.setOnShowListener(this);
        super.setOnDismissListener(this);
        Window window = getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        onInit(null);
        create();
    }

    @CallSuper
    protected void onInit(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (contentView == null) {
            contentView = createContentView();
            setContentView(contentView);
            initView();
        }
    }

    @NonNull
    protected abstract View createContentView();

    @CallSuper
    protected void initView() {
    }

    @CallSuper
    protected void initData() {
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        initData();
    }

    public final View getContentView() {
        return contentView;
    }

    public final void setBackgroundColor(@ColorInt int color) {
        if (contentView != null) contentView.setBackgroundColor(color);
    }

    public final void setGravity(int gravity) {
        getWindow().setGravity(gravity);
    }

    @CallSuper
    @Override
    public void onShow(DialogInterface dialog) {
    }

    @CallSuper
    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}

/* Stand-in for AndroidPicker (com.github.gzuliyujiang), which no registry serves: only the members the app calls. */
package com.github.gzuliyujiang.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

/**
 * A sheet at the bottom of the screen: a header with cancel, title and OK, above the body the
 * subclass builds. Cancel and OK close it after calling {@link #onCancel()} / {@link #onOk()}.
 */
public abstract class ModalDialog extends BaseDialog implements View.OnClickListener {
    protected TextView cancelView;
    protected TextView titleView;
    protected TextView okView;

    public ModalDialog(@NonNull Activity activity) {
        super(activity);
    }

    public ModalDialog(@NonNull Activity activity, @StyleRes int themeResId) {
        super(activity, themeResId);
    }

    @Override
    protected void onInit(@Nullable android.os.Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setGravity(Gravity.BOTTOM);
    }

    @NonNull
    @Override
    protected View createContentView() {
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout header = new LinearLayout(activity);
        header.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (16 * density);
        cancelView = button("取消", pad);
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(0xFF333333);
        okView = button("确定", pad);
        header.addView(cancelView);
        header.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        header.addView(okView);
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
        root.addView(createBodyView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private TextView button(String text, int pad) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(0xFF666666);
        view.setPadding(pad, 0, pad, 0);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(this);
        return view;
    }

    @NonNull
    protected abstract View createBodyView();

    protected abstract void onCancel();

    protected abstract void onOk();

    @CallSuper
    @Override
    public void onClick(View v) {
        if (v == cancelView) {
            onCancel();
            dismiss();
        } else if (v == okView) {
            onOk();
            dismiss();
        }
    }

    @Override
    public void setTitle(@Nullable CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
        } else {
            super.setTitle(title);
        }
    }

    public final TextView getCancelView() {
        return cancelView;
    }

    public final TextView getTitleView() {
        return titleView;
    }

    public final TextView getOkView() {
        return okView;
    }
}

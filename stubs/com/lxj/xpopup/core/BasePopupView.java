/* Stand-in for XPopup (com.lxj.xpopup), which no registry serves: only the members the app calls. */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * A popup drawn over the activity's content: a dimmed layer that fills the window, holding the
 * popup's own views. A tap on the dimmed part or the back key dismisses it.
 */
public abstract class BasePopupView extends FrameLayout {
    private boolean created;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setClickable(true);
        setFocusableInTouchMode(true);
        setOnClickListener(v -> dismiss());
    }

    /** The layout the subclass shows inside the popup. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Builds the popup's views, once, before it is first shown. */
    protected void initPopupContent() {
    }

    /** Called once, after the popup's views were built. */
    protected void onCreate() {
    }

    /** Called each time the popup has left the screen. */
    protected void onDismiss() {
    }

    public BasePopupView show() {
        if (isShow()) return this;
        Activity activity = activityOf(getContext());
        if (activity == null || activity.isFinishing()) return this;
        if (!created) {
            initPopupContent();
            created = true;
            onCreate();
        }
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        requestFocus();
        return this;
    }

    public void dismiss() {
        if (!isShow()) return;
        ((ViewGroup) getParent()).removeView(this);
        onDismiss();
    }

    public boolean isShow() {
        return getParent() != null;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && isShow()) {
            if (event.getAction() == KeyEvent.ACTION_UP) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

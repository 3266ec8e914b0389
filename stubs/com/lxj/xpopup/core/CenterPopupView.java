/* Stand-in for XPopup (com.lxj.xpopup), which no registry serves: only the members the app calls. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/** A popup whose layout ({@link #getImplLayoutId()}) sits in the middle of the screen. */
public class CenterPopupView extends BasePopupView {
    protected FrameLayout centerPopupContainer;

    public CenterPopupView(@NonNull Context context) {
        super(context);
        centerPopupContainer = new FrameLayout(context);
        // Taps on the popup itself must not reach the dimmed layer, which dismisses.
        centerPopupContainer.setClickable(true);
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
        addView(centerPopupContainer, new LayoutParams(width, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    protected void initPopupContent() {
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), centerPopupContainer, true);
        }
    }
}

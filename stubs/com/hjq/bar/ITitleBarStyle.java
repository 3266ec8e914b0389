/* Stand-in for TitleBar (com.hjq.bar), which no registry serves: only the members the app calls. */
package com.hjq.bar;

import android.graphics.drawable.Drawable;

/** The look every title bar starts from. */
public interface ITitleBarStyle {

    Drawable getBackground();

    Drawable getBackIcon();
}

/* Stand-in for TitleBar (com.hjq.bar), which no registry serves: only the members the app calls. */
package com.hjq.bar;

import android.view.View;

/** Clicks on the bar's left item, title and right item. */
public interface OnTitleBarListener {

    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}

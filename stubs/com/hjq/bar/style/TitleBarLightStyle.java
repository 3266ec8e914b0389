/* Stand-in for TitleBar (com.hjq.bar), which no registry serves: only the members the app calls. */
package com.hjq.bar.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.hjq.bar.ITitleBarStyle;

/** A white bar; subclasses override what they change. */
public class TitleBarLightStyle implements ITitleBarStyle {

    private final Context mContext;

    public TitleBarLightStyle(Context context) {
        mContext = context;
    }

    @Override
    public Drawable getBackground() {
        return new ColorDrawable(Color.WHITE);
    }

    @Override
    public Drawable getBackIcon() {
        return null;
    }

    protected Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(mContext, id);
    }
}

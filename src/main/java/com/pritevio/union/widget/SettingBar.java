/*
 * Builds both text views in code and fills them from the SettingBar XML attributes, so a row is
 * set up in the layout and afterwards only its right text changes. Both views sit in one
 * FrameLayout, the left one pinned to the start and the right one to the end, each centred
 * vertically.
 */
package com.pritevio.union.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pritevio.union.R;

/**
 * A settings row: a text on the left, a value (and an optional icon) on the right. The whole row
 * is the click target.
 */
public final class SettingBar extends FrameLayout {

    private final TextView mLeftView;
    private final TextView mRightView;

    public SettingBar(Context context) {
        this(context, null);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 15 dp in pixels, e.g. 45 px at density 3; the right icon's gap is a third of it, 15 px
        // there, by integer division.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        mLeftView = new TextView(context);
        mRightView = new TextView(context);
        mLeftView.setTextColor(ContextCompat.getColor(context, R.color.black));
        mRightView.setTextColor(ContextCompat.getColor(context, R.color.gray9999));
        mRightView.setCompoundDrawablePadding(padding / 3);
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SettingBar);
        // getText returns null for an attribute that is not set, which leaves that view empty.
        mLeftView.setText(array.getText(R.styleable.SettingBar_bar_leftText));
        mRightView.setText(array.getText(R.styleable.SettingBar_bar_rightText));
        // The icon goes after the right text at its own intrinsic size; a row without the
        // attribute gets no drawable.
        if (array.hasValue(R.styleable.SettingBar_bar_rightIcon)) {
            Drawable icon = array.getDrawable(R.styleable.SettingBar_bar_rightIcon);
            mRightView.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
        }
        // The TypedArray must be recycled after reading, so nothing reads it after this line.
        array.recycle();
    }

    public SettingBar setRightText(CharSequence text) {
        mRightView.setText(text);
        return this;
    }

    public CharSequence getRightText() {
        return mRightView.getText();
    }
}

/*
 * Contract for screens with an optional TitleBar: title, left and right text and icons, plus the
 * bar's click callbacks from OnTitleBarListener. TitleBarHelper performs these operations against
 * getTitleBar.
 */
package app.union.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

public interface TitleBarHost extends OnTitleBarListener {

    void setRightText(CharSequence text);

    CharSequence getRightText();

    void setRightTextRes(int textRes);

    void setRightIcon(Drawable drawable);

    @Nullable
    Drawable getRightIcon();

    void setRightIconRes(int drawableRes);

    void setTitle(CharSequence title);

    void setTitle(@StringRes int id);

    void setLeftIcon(Drawable drawable);

    @Nullable
    Drawable getLeftIcon();

    void setLeftIconRes(int id);

    void setLeftText(CharSequence text);

    CharSequence getLeftText();


    void setLeftTextRes(int resId);

    /**
     * Null when the screen has no title bar; the helpers then skip the change or return defaults.
     */
    @Nullable
    TitleBar getTitleBar();

    /**
     * Called by TitleBarHelper.findTitleBar for each nested ViewGroup during its recursive search.
     */
    TitleBar findTitleBar(ViewGroup group);

    @Override
    void onLeftClick(View v);

    @Override
    void onRightClick(View v);

    @Override
    void onTitleClick(View v);

}

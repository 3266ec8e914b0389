/*
 * Contract for screens that own a HintLayout and show loading, message, empty, error, button and
 * icon hints on it. HintLayoutHelper drives it through getHintLayout and these show methods.
 */
package app.union.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.pritevio.union.widget.HintLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;

public interface HintView {

    /**
     * May return null; HintLayoutHelper checks for null only in hideHint and showButton.
     */
    HintLayout getHintLayout();

    void showLoadingState();

    void showRetryTextRes(@StringRes int msg);

    void showMessage(String message);

    void showMessageRes(@StringRes int msg);

    void showLoadingAnim(@RawRes int id);

    void showDefaultHint();

    void setClickListener(View.OnClickListener onClickListener);

    void showText(String message);

    void reset();

    void showEmpty(String message, View.OnClickListener onClickListener);

    void showButton(String message, View.OnClickListener onClickListener);

    /**
     * Takes a string resource id, whereas showIconTextHint takes ready text.
     */
    void showIconTitleHint(@DrawableRes int iconRes, @StringRes int message, View.OnClickListener onClickListener);

    void showIconTextHint(@DrawableRes int iconRes, String message, View.OnClickListener onClickListener);

    void showCustomHint(Drawable drawable, CharSequence message, View.OnClickListener onClickListener);
}

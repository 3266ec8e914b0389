package app.union.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.pritevio.union.widget.HintLayout;

/**
 * The {@link HintView} of the base screens and pages: every hint drawn by HintLayoutHelper on
 * {@link #getHintLayout()}, which screens that show hints override.
 */
public interface HintHost extends HintView {

    @Override
    default HintLayout getHintLayout() {
        return null;
    }

    /** The loading animation. */
    @Override
    default void showDefaultHint() {
        HintLayoutHelper.showLoading(this);
    }

    /** The no-data hint. */
    @Override
    default void showLoadingState() {
        HintLayoutHelper.showNoData(this);
    }

    /** Hides the hint. */
    @Override
    default void reset() {
        HintLayoutHelper.hideHint(this);
    }

    /** The empty icon with this message. */
    @Override
    default void showMessage(String message) {
        HintLayoutHelper.showEmpty(this, message);
    }

    @Override
    default void showMessageRes(int msg) {
        HintLayoutHelper.showMessageRes(this, msg);
    }

    @Override
    default void showEmpty(String message, View.OnClickListener onClickListener) {
        HintLayoutHelper.showEmptyWithAction(this, message, onClickListener);
    }

    /** The network or request error; a click on it calls the listener (a retry). */
    @Override
    default void setClickListener(View.OnClickListener onClickListener) {
        HintLayoutHelper.showNetworkError(this, onClickListener);
    }

    @Override
    default void showRetryTextRes(int msg) {
        HintLayoutHelper.showText(this, msg);
    }

    @Override
    default void showText(String message) {
        HintLayoutHelper.showButtonText(this, message);
    }

    @Override
    default void showButton(String message, View.OnClickListener onClickListener) {
        HintLayoutHelper.showButton(this, message, onClickListener);
    }

    @Override
    default void showLoadingAnim(int id) {
        HintLayoutHelper.showAnimatedHint(this, id);
    }

    @Override
    default void showIconTitleHint(int iconRes, int message, View.OnClickListener onClickListener) {
        HintLayoutHelper.showIconHintRes(this, iconRes, message, onClickListener);
    }

    @Override
    default void showIconTextHint(int iconRes, String message, View.OnClickListener onClickListener) {
        HintLayoutHelper.showIconHint(this, iconRes, message, onClickListener);
    }

    @Override
    default void showCustomHint(Drawable drawable, CharSequence message, View.OnClickListener onClickListener) {
        HintLayoutHelper.showCustomHint(this, drawable, message, onClickListener);
    }
}

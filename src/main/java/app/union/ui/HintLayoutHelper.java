/*
 * Static helpers that put a HintView's HintLayout into loading, message, empty, error, button and
 * icon states. Some call back into HintView methods such as showMessageRes, showIconTitleHint or
 * showCustomHint. Others drive the HintLayout directly and call reset before setting new content.
 * Only hideHint and showButton allow getHintLayout to return null; the rest dereference it.
 */
package app.union.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pritevio.union.R;
import com.pritevio.union.widget.HintLayout;

public final class HintLayoutHelper {

    public static void hideHint(HintView hintLayoutView) {
        HintLayout hintLayout = hintLayoutView.getHintLayout();
        // Hides only when a layout exists and is showing; otherwise the call does nothing.
        if (hintLayout != null && hintLayout.isShowing()) {
            hintLayout.hide();
        }
    }

    public static void showNoData(HintView hintLayoutView) {
        hintLayoutView.showMessageRes(R.string.hint_layout_no_data);
    }

    public static void showLoading(HintView hintLayoutView) {
        hintLayoutView.showLoadingAnim(R.raw.loading);
    }

    public static void showMessageRes(HintView hintLayoutView, int res) {
        // The string resource is resolved through the layout's context, so getHintLayout must
        // already be non-null.
        hintLayoutView.showMessage(hintLayoutView.getHintLayout().getContext().getString(res));
    }

    public static void showAnimatedHint(HintView hintLayoutView, int id) {
        HintLayout hintLayout = hintLayoutView.getHintLayout();
        // Resets first, then sets only the raw animation, clears the hint text and drops any click
        // listener, so taps on the layout do nothing.
        hintLayout.reset();
        hintLayout.setAnim(id);
        hintLayout.setHint("");
        hintLayout.setOnClickListener(null);
    }

    public static void showNetworkError(HintView hintLayoutView, View.OnClickListener onClickListener) {
        // Chooses between two errors. With no active network, or one that is not connected, it
        // shows the network icon and message and returns. For example, with Wi-Fi and mobile data
        // both off, getActiveNetworkInfo gives null and the network hint shows. When the device is
        // connected, or no ConnectivityManager exists, it falls through to the request-error hint.
        ConnectivityManager connectivityManager = ContextCompat.getSystemService(hintLayoutView.getHintLayout().getContext(), ConnectivityManager.class);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isConnected()) {
                hintLayoutView.showIconTitleHint(R.drawable.hint_nerwork_ic, R.string.hint_layout_error_network, onClickListener);
                return;
            }
        }
        hintLayoutView.showIconTitleHint(R.drawable.hint_error_ic, R.string.hint_layout_error_request, onClickListener);
    }

    public static void showEmpty(HintView hintLayoutView, String message) {
        // Passes a null listener, so the empty hint gets no click action; showEmptyWithAction is
        // the same call with a listener.
        hintLayoutView.showIconTextHint(R.drawable.hint_empty_ic, message, null);
    }

    public static void showEmptyWithAction(HintView hintLayoutView, String message, View.OnClickListener onClickListener) {
        hintLayoutView.showIconTextHint(R.drawable.hint_empty_ic, message, onClickListener);
    }

    public static void showText(HintView hintLayoutView, int msg) {
        hintLayoutView.showText(hintLayoutView.getHintLayout().getContext().getString(msg));
    }

    public static void showButtonText(HintView hintLayoutView, String message) {
        hintLayoutView.showButton(message, null);
    }

    public static void showButton(HintView hintLayoutView, String message, View.OnClickListener onClickListener) {
        HintLayout hintLayout = hintLayoutView.getHintLayout();
        if (hintLayout != null) {
            hintLayout.reset();
            hintLayout.setHintBtn(message);
            // The listener goes on the hint button, unlike showCustomHint, which sets it on the
            // whole layout.
            hintLayout.getHintBtn().setOnClickListener(onClickListener);
        }
    }

    public static void showIconHintRes(HintView hintLayoutView, int iconRes, int messageRes, View.OnClickListener onClickListener) {
        Context context = hintLayoutView.getHintLayout().getContext();
        hintLayoutView.showCustomHint(ContextCompat.getDrawable(context, iconRes), context.getString(messageRes), onClickListener);
    }

    public static void showIconHint(HintView hintLayoutView, int iconRes, String message, View.OnClickListener onClickListener) {
        hintLayoutView.showCustomHint(ContextCompat.getDrawable(hintLayoutView.getHintLayout().getContext(), iconRes), message, onClickListener);
    }

    public static void showCustomHint(HintView hintLayoutView, Drawable drawable, CharSequence message, View.OnClickListener onClickListener) {
        HintLayout hintLayout = hintLayoutView.getHintLayout();
        hintLayout.reset();
        hintLayout.setIcon(drawable);
        hintLayout.setHint(message);
        hintLayout.setOnClickListener(onClickListener);
    }
}

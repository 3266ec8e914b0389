/*
 * Contract for components that show toasts from string ids, text or objects.
 */
package app.union.ui;

import androidx.annotation.StringRes;

public interface ToastHost {

    void showToastRes(@StringRes int msgId);

    void showToast(CharSequence text);

    void showToastObject(Object msg);
}

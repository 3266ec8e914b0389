/*
 * Static toast helpers that hand a string resource id, text or any object straight to
 * ToastUtils.show.
 */
package app.union.ui;

import com.hjq.toast.ToastUtils;

public final class ToastHelper {

    public static void showToastRes(ToastHost host, int id) {
        ToastUtils.show(id);
    }

    public static void showToast(ToastHost host, CharSequence text) {
        ToastUtils.show(text);
    }

    public static void showToastObject(ToastHost hostActivity, Object msg) {
        ToastUtils.show(msg);
    }
}

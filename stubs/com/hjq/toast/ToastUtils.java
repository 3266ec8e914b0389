/* Stand-in for Toast (com.hjq.toast), which no registry serves: only the members the app calls. */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/** Shows short toasts from any thread, with the application's context. */
public final class ToastUtils {

    private static Application sApplication;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static void show(int id) {
        show(sApplication.getString(id));
    }

    public static void show(Object object) {
        show(object == null ? "null" : object.toString());
    }

    public static void show(CharSequence text) {
        if (TextUtils.isEmpty(text)) return;
        Runnable toast = () -> Toast.makeText(sApplication, text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) toast.run(); else MAIN.post(toast);
    }
}

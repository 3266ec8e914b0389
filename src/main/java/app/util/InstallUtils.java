/*
 * Opens this package's page in a store app through a market: URI, and shows a toast when no app on
 * the device can handle that URI.
 */
package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.hjq.toast.ToastUtils;

/**
 * Updates come from the app store.
 */
public final class InstallUtils {

    private InstallUtils() {
    }

    /**
     * Opens the store's page of this package.
     */
    public static void install(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // NEW_TASK lets callers pass any context, not only an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("打开应用商店失败");
        }
    }
}

package app.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import h.d.a.c_2;
import h.d.a.d_2;

import java.io.File;

/**
 * Static facade that only forwards to c_2 and holds no state of its own.
 */
public final class ImageLoader {

    /**
     * @return a {@link ImageRequestManager} for the given {@link Context}
     */
    @NonNull
    public static ImageRequestManager getRequestManager(@NonNull Context context) {
        // The result is cast to ImageRequestManager, so c_2 must hand out that type or the cast
        // throws ClassCastException. The same holds for every getRequestManagerOf overload.
        return (ImageRequestManager) c_2.e(context);
    }

    @NonNull
    public static c_2 getRetriever(@NonNull Context context) {
        return c_2.a(context);
    }

    @Nullable
    public static File getCacheFileByName(@NonNull Context context, @NonNull String key) {
        return c_2.a(context, key);
    }

    @Nullable
    public static File getCacheDir(@NonNull Context context) {
        return c_2.c(context);
    }

    /**
     * Lint warnings for calls to test-visible members are suppressed here and on the similar
     * methods below.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void clearMemory() {
        c_2.k();
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void setGlideTools(c_2 glide) {
        c_2.a(glide);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initGlide(@NonNull Context context, @NonNull d_2 builder) {
        c_2.a(context, builder);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void trimMemory() {
        c_2.j();
    }

    @NonNull
    public static ImageRequestManager getRequestManagerOf(@NonNull Activity activity) {
        return (ImageRequestManager) c_2.a(activity);
    }

    @NonNull
    public static ImageRequestManager getRequestManagerOf(@NonNull FragmentActivity fragmentActivity) {
        return (ImageRequestManager) c_2.a(fragmentActivity);
    }

    @NonNull
    public static ImageRequestManager getRequestManagerOf(@NonNull Fragment fragment) {
        return (ImageRequestManager) c_2.a(fragment);
    }

    /**
     * android.app.Fragment is deprecated on the platform. Prefer the androidx Fragment overload.
     */
    @Deprecated
    @NonNull
    public static ImageRequestManager getRequestManagerOf(@NonNull android.app.Fragment fragment) {
        return (ImageRequestManager) c_2.a(fragment);
    }

    @NonNull
    public static ImageRequestManager getRequestManagerOf(@NonNull View view) {
        return (ImageRequestManager) c_2.a(view);
    }
}

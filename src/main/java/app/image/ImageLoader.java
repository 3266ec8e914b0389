/*
 * Static helpers with no state of their own: each method passes its arguments unchanged to one
 * static method of c_2 and returns that result. The request-manager lookups accept a Context,
 * Activity, FragmentActivity, androidx Fragment, platform Fragment or View, and each casts what
 * c_2 returns to ImageRequestManager.
 */
package app.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import e.b.i0;
import e.b.j0;
import e.b.x0;

import h.d.a.c_2;
import h.d.a.d_2;

import java.io.File;

public final class ImageLoader {

    /**
     * @return a {@link ImageRequestManager} for the given {@link Context}
     */
    @i0
    public static ImageRequestManager getRequestManager(@i0 Context context) {
        // The cast throws ClassCastException if the returned object is not an ImageRequestManager,
        // and the same holds for every getRequestManagerOf overload below.
        return (ImageRequestManager) c_2.e(context);
    }

    @i0
    public static c_2 getRetriever(@i0 Context context) {
        return c_2.a(context);
    }

    @j0
    public static File getCacheFileByName(@i0 Context context, @i0 String key) {
        return c_2.a(context, key);
    }

    @j0
    public static File getCacheDir(@i0 Context context) {
        return c_2.c(context);
    }

    @SuppressLint("VisibleForTests")
    @x0
    public static void clearMemory() {
        c_2.k();
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    @x0
    public static void setGlideTools(c_2 glide) {
        c_2.a(glide);
    }

    @SuppressLint("VisibleForTests")
    @x0
    public static void initGlide(@i0 Context context, @i0 d_2 builder) {
        c_2.a(context, builder);
    }

    @SuppressLint("VisibleForTests")
    @x0
    public static void trimMemory() {
        c_2.j();
    }

    @i0
    public static ImageRequestManager getRequestManagerOf(@i0 Activity activity) {
        return (ImageRequestManager) c_2.a(activity);
    }

    @i0
    public static ImageRequestManager getRequestManagerOf(@i0 FragmentActivity fragmentActivity) {
        return (ImageRequestManager) c_2.a(fragmentActivity);
    }

    @i0
    public static ImageRequestManager getRequestManagerOf(@i0 Fragment fragment) {
        return (ImageRequestManager) c_2.a(fragment);
    }

    @Deprecated
    @i0
    public static ImageRequestManager getRequestManagerOf(@i0 android.app.Fragment fragment) {
        // Takes the platform android.app.Fragment rather than the androidx one. The argument's
        // static type decides which of the two overloads, and so which c_2.a, runs.
        return (ImageRequestManager) c_2.a(fragment);
    }

    @i0
    public static ImageRequestManager getRequestManagerOf(@i0 View view) {
        return (ImageRequestManager) c_2.a(view);
    }
}

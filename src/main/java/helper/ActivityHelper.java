/*
 * Closes any activity that a caller-supplied predicate rejects. The application's activity
 * lifecycle callbacks test each new activity in onActivityCreated and call finish() when the
 * predicate returns false. The callback stays registered for the life of the application. Each
 * call to setInterceptor adds another registration, so after two calls an activity must pass both
 * predicates.
 */
package helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.function.Predicate;

/**
 * Gates the app's screens: an activity that the interceptor refuses is closed as soon as it is
 * created.
 */
public final class ActivityHelper {

    /**
     * Only static members, so instances are never needed.
     */
    private ActivityHelper() {
    }

    public static void setInterceptor(Application application, Predicate<Activity> interceptor) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
                // The predicate sees every activity the application creates. finish() only asks
                // for the activity to close, so the activity's own creation code still runs after
                // this returns.
                if (!interceptor.test(activity)) activity.finish();
            }

            // The remaining callbacks are empty because the interface requires all of them; only
            // creation is gated.
            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }
}

/*
 * Tracks every open activity through the application's lifecycle callbacks. Activities are added
 * on create and removed on destroy, in creation order. finishAllActivities finishes all of them at
 * once. Activities created before init are not tracked.
 */
package app.update;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open activities (from {@link #init(Application)} on at start-up), so that they
 * can all be closed at once.
 */
public final class ActivityStackManager implements Application.ActivityLifecycleCallbacks {

    /**
     * One shared instance for the whole process, made eagerly.
     */
    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    private final List<Activity> mActivities = new ArrayList<>();
    private Application mApplication;

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    /**
     * Calling init again unregisters from the earlier application first, so callbacks don't arrive
     * twice, and it drops the old list.
     */
    public void init(Application application) {
        if (mApplication != null) {
            mApplication.unregisterActivityLifecycleCallbacks(this);
        }
        mApplication = application;
        mActivities.clear();
        application.registerActivityLifecycleCallbacks(this);
    }

    /** Finishes every open activity. */
    public void finishAllActivities() {
        // Loops over a copy, so the list can change while the loop runs.
        for (Activity activity : new ArrayList<>(mActivities)) {
            // Activities already finishing are skipped.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is emptied at once; later destroy callbacks find nothing to remove.
        mActivities.clear();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        mActivities.remove(activity);
    }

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
}

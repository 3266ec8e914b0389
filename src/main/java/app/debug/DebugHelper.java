package app.debug;

import android.app.Application;

import com.pritevio.union.utils.LogUtils;

/**
 * Reports uncaught exceptions to the app's log before the default handler runs.
 */
public final class DebugHelper {

    private DebugHelper() {
    }

    public static void init(Application application) {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            LogUtils.error("uncaught in " + thread.getName() + ": " + e);
            if (previous != null) previous.uncaughtException(thread, e);
        });
    }
}

package app.helper;

import com.pritevio.union.BuildConfig;

/**
 * Build facts for the app, read from the build's {@link BuildConfig}.
 */
public final class DebugUtils {

    private DebugUtils() {
    }

    public static boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    public static String getBuildType() {
        return BuildConfig.BUILD_TYPE;
    }

    public static String getApplicationId() {
        return BuildConfig.APPLICATION_ID;
    }

    public static String getPackageName() {
        return BuildConfig.APPLICATION_ID;
    }

    /**
     * The crash-report app id of this build; none is configured, so reports stay local.
     */
    public static String getBuglyId() {
        return "";
    }
}

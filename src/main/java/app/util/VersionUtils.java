package app.util;

import android.text.TextUtils;

/**
 * Dotted version names ("2.1.0").
 */
public final class VersionUtils {

    private VersionUtils() {
    }

    /**
     * Whether target is a later version than current, part by part ("2.10.0" is later than
     * "2.9.1"); a missing part counts as 0 and a part that is no number as 0.
     */
    public static boolean hasNewVersion(String current, String target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        }
        String[] currentParts = TextUtils.isEmpty(current) ? new String[0] : current.split("\\.");
        String[] targetParts = target.split("\\.");
        for (int i = 0; i < Math.max(currentParts.length, targetParts.length); i++) {
            int a = i < currentParts.length ? parse(currentParts[i]) : 0;
            int b = i < targetParts.length ? parse(targetParts[i]) : 0;
            if (a != b) {
                return b > a;
            }
        }
        return false;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

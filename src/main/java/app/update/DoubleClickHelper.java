package app.update;

import android.os.SystemClock;

/**
 * Tells a second press within a short time of the first (e.g. Back twice to leave the app).
 */
public final class DoubleClickHelper {

    /** How close the two presses must be, in milliseconds. */
    private static final long INTERVAL = 1500;

    private static long sLastClick = -INTERVAL;

    private DoubleClickHelper() {
    }

    /**
     * True when this press follows another within the interval; the pair is then used up, so a
     * third press counts as a first one again.
     */
    public static boolean isOnDoubleClick() {
        long now = SystemClock.uptimeMillis();
        // (a time before the last press, as a reset clock gives, counts as a first press)
        if (now >= sLastClick && now - sLastClick < INTERVAL) {
            sLastClick = -INTERVAL;
            return true;
        }
        sLastClick = now;
        return false;
    }
}

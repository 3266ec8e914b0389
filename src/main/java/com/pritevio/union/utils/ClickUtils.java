package com.pritevio.union.utils;

/**
 * Guards against taps that come too fast after the last one that went through.
 */
public final class ClickUtils {

    private static long lastClickTime;

    private ClickUtils() {
    }

    /**
     * True when less than interval ms passed since the last call that returned false; such a tap
     * should be ignored. Otherwise the tap is counted and false is returned.
     */
    public static boolean isFastClick(long interval) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}

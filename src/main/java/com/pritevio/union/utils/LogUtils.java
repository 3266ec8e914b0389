/*
 * Each method checks the static enabled flag, which stays false until init() runs, so anything
 * logged before init() is dropped. Most methods write to logcat under one fixed tag. print()
 * writes to standard output instead, and logTagged() uses the caller's tag and joins the array
 * into one line.
 */
package com.pritevio.union.utils;

import android.app.Application;
import android.util.Log;

import java.util.Arrays;

import app.helper.DebugUtils;

/**
 * The app's log: writes to logcat only when enabled, which {@link #init(Application)} does for
 * debug builds.
 */
public final class LogUtils {

    private static final String TAG = "union";
    private static boolean enabled;

    private LogUtils() {
    }

    public static void init(Application application) {
        enabled = DebugUtils.isDebug();
    }

    public static void log(Object message) {
        // String.valueOf turns a null message into the text "null" rather than failing.
        if (enabled) Log.v(TAG, String.valueOf(message));
    }

    public static void debug(Object message) {
        if (enabled) Log.d(TAG, String.valueOf(message));
    }

    public static void info(Object message) {
        if (enabled) Log.i(TAG, String.valueOf(message));
    }

    public static void error(Object message) {
        if (enabled) Log.e(TAG, String.valueOf(message));
    }

    public static void print(Object message) {
        if (enabled) System.out.println(message);
    }

    public static void logTagged(String tag, Object[] messages) {
        if (enabled) Log.d(tag, Arrays.toString(messages));
    }
}

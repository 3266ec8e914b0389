/* Stand-in for the Baidu OCR SDK, which no registry serves: only the members the app calls. Its
 * licence and key checks always refuse, so every call that needs them fails as the real one would. */
package com.baidu.ocr.ui.camera;

import android.content.Context;

public final class CameraNativeHelper {

    /** Error code: the local quality-control licence could not be had. */
    public static final int ERROR_LICENSE = 11;

    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }

    private CameraNativeHelper() {
    }

    /** Starts local quality control with the licence of an OCR token; refused without a valid one. */
    public static void init(Context context, String license, CameraNativeInitCallback callback) {
        callback.onError(ERROR_LICENSE, new IllegalStateException("licence refused"));
    }
}

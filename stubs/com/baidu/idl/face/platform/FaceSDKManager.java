/* Stand-in for the Baidu face SDK, which no registry serves: only the members the app calls. Its
 * licence check always refuses, so the liveness check fails as the real one would without a licence. */
package com.baidu.idl.face.platform;

import android.content.Context;

import com.baidu.idl.face.platform.listener.IInitCallback;

public class FaceSDKManager {

    /** Error code: the licence is not valid for this app. */
    public static final int LICENSE_REFUSED = -10;
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    /** Checks the licence (id and file); the stand-in refuses every licence. */
    public void initialize(Context context, String licenseId, String licenseFileName, IInitCallback callback) {
        callback.initFailure(LICENSE_REFUSED, "License is invalid");
    }
}

/* Stand-in for the Baidu face SDK, which no registry serves: only the members the app calls. Its
 * licence check always refuses, so the liveness check fails as the real one would without a licence. */
package com.baidu.idl.face.platform.utils;

import android.util.Base64;

public final class Base64Utils {

    private Base64Utils() {
    }

    /** Decodes with the android.util.Base64 flags (2 = NO_WRAP). */
    public static byte[] decode(String str, int flags) {
        return Base64.decode(str, flags);
    }
}

/* Stand-in for the Baidu face SDK, which no registry serves: only the members the app calls. Its
 * licence check always refuses, so the liveness check fails as the real one would without a licence. */
package com.baidu.idl.face.platform.model;

/** One image of a liveness check, Base64 encoded. */
public class ImageInfo {

    private String base64;

    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }
}

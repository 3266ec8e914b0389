/* Stand-in for the Baidu OCR SDK, which no registry serves: only the members the app calls. Its
 * licence and key checks always refuse, so every call that needs them fails as the real one would. */
package com.baidu.ocr.sdk.model;

public class GeneralResult {

    private String jsonRes;

    /** The service's JSON answer ({"words_result": [{"words": ...}], ...}). */
    public String getJsonRes() {
        return jsonRes;
    }
}

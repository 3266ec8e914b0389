/* Stand-in for the Baidu OCR SDK, which no registry serves: only the members the app calls. Its
 * licence and key checks always refuse, so every call that needs them fails as the real one would. */
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

public class OCR {

    /** The service's answer when the key pair is not accepted. */
    public static final int ACCESS_TOKEN_REFUSED = 110;
    private static OCR sInstance;

    private final Handler main = new Handler(Looper.getMainLooper());

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (sInstance == null) sInstance = new OCR();
        return sInstance;
    }

    /** Asks the service for a token with the API key and secret; the stand-in refuses every key. */
    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        refuse(listener);
    }

    /** The licence that a token brings; none without a token. */
    public String getLicense() {
        return null;
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        refuse(listener);
    }

    /** General text recognition of a photo; needs the token the stand-in never gives. */
    public void recognizeGeneralBasic(GeneralBasicParams params, OnResultListener<GeneralResult> listener) {
        refuse(listener);
    }

    private void refuse(OnResultListener<?> listener) {
        main.post(() -> listener.onError(new OCRError(ACCESS_TOKEN_REFUSED, "Access token invalid or no longer valid")));
    }
}

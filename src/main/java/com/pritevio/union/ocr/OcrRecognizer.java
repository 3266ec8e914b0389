package com.pritevio.union.ocr;

import android.content.Context;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;

import java.io.File;

/**
 * General text recognition of a photo through the Baidu OCR service. The listener gets the
 * service's JSON answer, or "" when the service refused or failed (the screens then say that
 * recognition failed).
 */
public final class OcrRecognizer {

    public interface ResultListener {
        void onResult(String result);
    }

    private OcrRecognizer() {
    }

    public static void recognize(Context context, String filePath, ResultListener listener) {
        GeneralBasicParams params = new GeneralBasicParams();
        params.setDetectDirection(true);
        params.setImageFile(new File(filePath));
        OCR.getInstance(context).recognizeGeneralBasic(params, new OnResultListener<GeneralResult>() {
            @Override
            public void onResult(GeneralResult result) {
                listener.onResult(result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                listener.onResult("");
            }
        });
    }
}

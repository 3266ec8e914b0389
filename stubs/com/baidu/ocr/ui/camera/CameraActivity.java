/* Stand-in for the Baidu OCR SDK's camera screen (its UI module), which no registry serves: only the
 * members the app calls. The camera is a device that this host does not have, so the screen takes no
 * picture: it writes nothing to the output path it was given and answers RESULT_CANCELED, as the
 * real screen does when it is left without a photo. */
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class CameraActivity extends Activity {

    /** Extra: the file the photo is written to. */
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    /** Extra: what is photographed; handed back in the result. */
    public static final String KEY_CONTENT_TYPE = "contentType";
    public static final String CONTENT_TYPE_ID_CARD_FRONT = "IDCardFront";
    public static final String CONTENT_TYPE_ID_CARD_BACK = "IDCardBack";
    public static final String CONTENT_TYPE_BANK_CARD = "bankCard";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("没有可用的相机");
        setContentView(text);
        setResult(RESULT_CANCELED);
        finish();
    }
}

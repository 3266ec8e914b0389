/* Stand-in for the Baidu OCR SDK, which no registry serves: only the members the app calls. Its
 * licence and key checks always refuse, so every call that needs them fails as the real one would. */
package com.baidu.ocr.sdk.model;

import java.io.File;

public class GeneralBasicParams {

    private File imageFile;
    private boolean detectDirection;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public void setDetectDirection(boolean detectDirection) {
        this.detectDirection = detectDirection;
    }
}

package com.pritevio.union.ocr;

import android.content.Context;

import java.io.File;

/**
 * The file the OCR camera screen writes its photo to and the recognizer reads back.
 */
public final class ImageFiles {

    private ImageFiles() {
    }

    public static File getOutputFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}

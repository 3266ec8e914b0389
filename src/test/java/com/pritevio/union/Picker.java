package com.pritevio.union;

import android.content.Intent;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

/** The picture picker (PictureSelector) under a test: letting it open, and what it hands back. */
public final class Picker {

    private Picker() {
    }

    /**
     * Lets the picker open now: it ignores an opening within 800 ms (wall clock) of the last one,
     * which an earlier test may have made.
     */
    public static void allowOpening() {
        try {
            Field lastOpening = DoubleUtils.class.getDeclaredField("lastClickTime");
            lastOpening.setAccessible(true);
            lastOpening.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the picker hands back for this one file: compressed (the file is its own compressed copy) or as picked. */
    public static Intent picked(File file, boolean compressed) {
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        if (compressed) {
            media.setCompressed(true);
            media.setCompressPath(file.getPath());
        }
        return PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media)));
    }
}

package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import com.pritevio.union.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes images taken on the identity screens to files.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * Saves the bitmap as a JPEG at the given path, creating its folder; returns the path, or null
     * when the file cannot be written.
     */
    public static String saveBitmap(Bitmap bitmap, String path) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory()) dir.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            LogUtils.error("saveBitmap: " + e);
            return null;
        }
    }

    /**
     * Decodes a Base64 image (no line breaks) into a new file in the app's cache folder; returns its
     * path, or null when it cannot be written.
     */
    public static String saveBase64ToTempFile(Context context, String base64) {
        try {
            File file = File.createTempFile("face_", ".jpg", context.getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(Base64.decode(base64, Base64.NO_WRAP));
            }
            return file.getAbsolutePath();
        } catch (IOException | IllegalArgumentException e) {
            LogUtils.error("saveBase64ToTempFile: " + e);
            return null;
        }
    }
}

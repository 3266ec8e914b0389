package app.task.mine;

import com.pritevio.union.ui.mine.ImageSelectActivity;

/**
 * handleSelection has an empty body, so calling it has no effect.
 */
public final class ImageSelectCallbacks {
    // Empty default handler for the listener.
    public static void handleSelection(ImageSelectActivity.OnPhotoSelectListener listener) {
    }
}

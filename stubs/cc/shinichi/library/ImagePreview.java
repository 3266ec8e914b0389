/* Stand-in for BigImageViewPager's ImagePreview (cc.shinichi.library), which no registry serves:
 * only the members the app calls. It shows the images full screen, one at a time. */
package cc.shinichi.library;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.view.ImagePreviewActivity;

public final class ImagePreview {

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private final ArrayList<String> images = new ArrayList<>();
    private int index;
    private int errorPlaceHolder;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        images.clear();
        index = 0;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageList(List<String> list) {
        images.clear();
        images.addAll(list);
        return this;
    }

    public ImagePreview setImage(String image) {
        images.clear();
        images.add(image);
        return this;
    }

    /** Closing by dragging down; the stand-in closes on a tap. */
    public ImagePreview setEnableDragClose(boolean enable) {
        return this;
    }

    /** Closing by dragging up; the stand-in closes on a tap. */
    public ImagePreview setEnableUpDragClose(boolean enable) {
        return this;
    }

    public ImagePreview setErrorPlaceHolder(int drawable) {
        errorPlaceHolder = drawable;
        return this;
    }

    /** The stand-in has no download button. */
    public ImagePreview setShowDownButton(boolean show) {
        return this;
    }

    public void start() {
        context.startActivity(new Intent(context, ImagePreviewActivity.class)
                .putStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGES, new ArrayList<>(images))
                .putExtra(ImagePreviewActivity.EXTRA_INDEX, index)
                .putExtra(ImagePreviewActivity.EXTRA_ERROR, errorPlaceHolder));
    }
}

/*
 * Relays camera results to one ImageSelectActivity: a captured file goes to its handleImageFile,
 * and a cancel hands this listener to CameraCallbacks.handleResult.
 */
package app.task.mine;

import com.pritevio.union.ui.mine.CameraActivity;
import com.pritevio.union.ui.mine.ImageSelectActivity;

import java.io.File;

public final class CameraResultListener implements CameraActivity.OnCameraListener {
    private final ImageSelectActivity activity;

    public CameraResultListener(ImageSelectActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onCapture(File file){
        this.activity.handleImageFile(file);
    }
    @Override
    public void onCancel() {
        CameraCallbacks.handleResult(this);
    }

}

package app.task.mine;

import com.pritevio.union.ui.mine.CameraActivity;

/**
 * 相机拍摄结果处理
 */
public final class CameraCallbacks {

    // * 取消拍摄
    public static void handleResult(CameraActivity.OnCameraListener listener) { }


}

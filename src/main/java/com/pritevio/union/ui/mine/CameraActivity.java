/*
 * Launches the system camera to record a photo or a video into a timestamped file, then reports
 * the result. A caller uses start, which creates the file up front and passes it to this activity
 * as the "file" extra. The listener there hears the outcome through the result code. initData
 * hands the file's URI to the capture app. onActivityResult either adds the finished file to the
 * media library or deletes the unused empty file, then passes the camera's result code back and
 * finishes.
 */
package com.pritevio.union.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.pritevio.base.BaseActivity;
import com.pritevio.union.R;
import com.pritevio.union.base.MyActivity;

import com.hjq.permissions.XXPermissions;
import com.pritevio.union.aop.DebugLog;
import com.pritevio.union.aop.Permissions;
import app.helper.DebugUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 *    desc   : 拍照拍摄画面
 */
public final class CameraActivity extends MyActivity {

    /**
     * Request code for the capture intent; onActivityResult ignores results that carry any other
     * code.
     */
    public static final int REQUEST_CODE = 1024;

    public interface OnCameraListener {

        /**
         * 拍摄成功
         */
        void onCapture(File outputFile);

        /**
         * 拍摄取消
         */
        void onCancel();
    }

    /**
     * Shortcut that takes a photo rather than a video.
     */
    public static void start(BaseActivity activity, OnCameraListener listener) {
        start(activity, false, listener);
    }

    /**
     * The annotation lists the storage and camera permissions that initData also checks with
     * XXPermissions before it launches the camera.
     */
    @DebugLog
    @Permissions({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public static void start(BaseActivity activity, boolean video, OnCameraListener listener) {
        // 创建 I 或者 V 的文件
        File outputFile = createOutputFile(video);
        // The file is created before the activity starts, so a failed or cancelled capture leaves
        // an empty file that onActivityResult deletes.
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("file", outputFile);
        intent.putExtra("video", video);
        activity.startActivityForResult(intent, (resultCode, data) -> {
            // A null listener is allowed; the result is then dropped.
            if (listener == null) {
                return;
            }

            // Only RESULT_OK counts as a capture; every other code, including a cancelled capture,
            // goes to onCancel.
            if (resultCode == RESULT_OK) {
                listener.onCapture(outputFile);
            } else {
                listener.onCancel();
            }
        });
    }


    /**
     * 输出文件
     */
    public File mOutputFile;

    /**
     * 创建输出文件
     *
     * @param video 是否为视频
     */
    public static File createOutputFile(boolean video) {
        // Files go to DCIM/Camera. If that folder is missing and mkdirs cannot create it, the root
        // of external storage is used instead.
        String externalDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath();
        File cameraDir = new File(externalDir + File.separator + "Camera");
        File outputDir;
        if (!cameraDir.exists() || !cameraDir.isDirectory()) {
            outputDir = cameraDir;
            if (!outputDir.mkdirs()) {
                outputDir = Environment.getExternalStorageDirectory();
            }
        } else {
            outputDir = cameraDir;
        }
        try {
            // The pattern carries the leading underscore and the trailing dot, so the names come
            // out as, for example, IMG_20240101_120000.jpg or VID_..._.mp4.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("_yyyyMMdd_HHmmss.", Locale.getDefault());
            String timeStamp = simpleDateFormat.format(new Date());
            String fileName;
            if (video) {
                fileName = "VID" + timeStamp + "mp4";
            } else {
                fileName = "IMG" + timeStamp + "jpg";
            }
            File mediaFile = new File(outputDir, fileName);
            // The empty file is created here so that initData's exists check passes. If this
            // throws, the method returns null, and start then passes a null file extra.
            mediaFile.createNewFile();
            return mediaFile;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        return 0;

    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {

        Intent intent;

        if (getBoolean("video")) {
            intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        }

        // 判断是否有权限以及能否打开相机
        if (!XXPermissions.isGranted(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
                || intent.resolveActivity(getPackageManager()) == null) {
            toast(R.string.camera_launch_fail);
            finish();
            return;
        }
        // The file created in start; a missing or deleted file ends the activity without launching
        // the camera.
        mOutputFile = (File) getSerializable("file");
        if (mOutputFile == null || !mOutputFile.exists()) {
            toast(R.string.camera_image_error);
            finish();
            return;
        }

        Uri outputUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            outputUri = FileProvider.getUriForFile(this, DebugUtils.getApplicationId() + ".provider", mOutputFile);
        } else {
            outputUri = Uri.fromFile(mOutputFile);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // EXTRA_OUTPUT makes the camera app write into mOutputFile rather than return a thumbnail
        // in the result data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            switch (resultCode) {
                case RESULT_OK:
                    // 通知媒体库更新
                    MediaScannerConnection.scanFile(getApplicationContext(), new String[]{mOutputFile.getPath()}, null, null);
                    break;
                case RESULT_CANCELED:
                    // 删除空文件
                    mOutputFile.delete();
                    break;
                default:
                    break;
            }
            // Passing the camera's code on unchanged is what makes start's callback choose
            // onCapture or onCancel.
            setResult(resultCode);
            finish();
        }
    }
}

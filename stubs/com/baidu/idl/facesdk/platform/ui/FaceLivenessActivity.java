/* Stand-in for the Baidu face SDK's liveness screen (its UI module), which no registry serves: only
 * the members the app calls. Its licence check always refuses, so the liveness check fails as the
 * real one would without a licence. */
package com.baidu.idl.facesdk.platform.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.util.HashMap;

/**
 * The liveness screen: the camera preview with the SDK's prompts (an AppCompat screen, as the app's
 * subclass sends its requests with itself as the lifecycle owner). Here there is no camera and the
 * SDK has no licence, so no frame is ever checked; like the real screen when no face passes, the
 * check ends with {@link FaceStatusNewEnum#DetectRemindCodeTimeout} once the detection time is up.
 * A result handed to {@link #onLivenessCompletion} before then (what the SDK gives on a pass) is
 * taken as the real screen takes it.
 */
public class FaceLivenessActivity extends AppCompatActivity {

    /** How long the SDK waits for a face that passes (its default detection time). */
    public static final long DETECT_TIME_MS = 15_000L;

    /** Set once the check has passed; later results are ignored. */
    protected boolean mIsCompletion;
    /** The mask over the preview, shown when the check stops. */
    protected View mViewBg;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTimeout = () -> onLivenessCompletion(FaceStatusNewEnum.DetectRemindCodeTimeout,
            "人脸检测超时", null, null, 0);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        TextView preview = new TextView(this);
        preview.setText("请将脸移入取景框");
        preview.setGravity(Gravity.CENTER);
        root.addView(preview, new FrameLayout.LayoutParams(-1, -1));
        mViewBg = new View(this);
        mViewBg.setBackgroundColor(Color.argb(160, 0, 0, 0));
        mViewBg.setVisibility(View.GONE);
        root.addView(mViewBg, new FrameLayout.LayoutParams(-1, -1));
        setContentView(root);
    }

    /** Starts the camera preview and the check; without a licence only the detection clock runs. */
    protected void startPreview() {
        mHandler.removeCallbacks(mTimeout);
        mHandler.postDelayed(mTimeout, DETECT_TIME_MS);
    }

    /**
     * The end of a check: its status and message, the cropped and the source images keyed
     * "<kind>_<index>_<score>", and how many actions were done.
     */
    public void onLivenessCompletion(FaceStatusNewEnum status, String message,
                                     HashMap<String, ImageInfo> base64ImageCropMap,
                                     HashMap<String, ImageInfo> base64ImageSrcMap, int currentLivenessCount) {
        if (mIsCompletion) return;
        mHandler.removeCallbacks(mTimeout);
        if (status == FaceStatusNewEnum.OK) mIsCompletion = true;
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(mTimeout);
        super.onDestroy();
    }
}

/*
 * Runs a camera liveness check on top of the face SDK's liveness screen, then passes the
 * best-scored frame on. onCreate reads the launch extras and starts the preview.
 * onLivenessCompletion sorts the Top5 frames by score, saves the best to a file, and branches on
 * isRequest: either it opens contract details with that file, or it uploads the file with the ID
 * number and optional ID card image for comparison. The upload drives a delayed, counted loading
 * dialog and ends in a confirm dialog whose button finishes the page. A FaceEvent delivered to the
 * subscriber also closes the page.
 */
package com.pritevio.union.ui.face;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.utils.Base64Utils;
import com.baidu.idl.facesdk.platform.ui.FaceLivenessActivity;
import com.pritevio.union.model.event.FaceEvent;
import com.pritevio.union.utils.LogUtils;

import common.library.toolkit.widget.toast.ToastManager;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.pritevio.base.BaseDialog;
import com.pritevio.union.aop.Permissions;
import app.net.response.ApiResponse;
import app.net.request.AutonymLivingRequest;
import app.api.response.AutonymInfo;
import app.union.core.ui.dialog.LoadingDialog;
import app.util.ContractDetailsLauncher;
import app.util.ImageUtils;
import app.ui.common.MessageDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import okhttp3.Call;

/**
 * 活体识别页面
 */

public class FaceLivenessExpActivity extends FaceLivenessActivity {

    public int intentNum; // 标记来自哪个页面
    public String idCard; // 身份证号码
    public String imagePath; // 选择照片路径
    public MessageDialog confirmDialog; // 确认提示框
    /**
     * Count of requests started through showWaitDialog and not yet ended; the loading dialog is
     * hidden only when it falls back to zero.
     */
    public int pendingRequests;
    public BaseDialog loadingDialog;
    /**
     * When true, a successful check opens contract details with the saved frame instead of
     * uploading it for comparison.
     */
    public boolean isRequest;
    public String userId;
    /**
     * Holds live_status from a successful comparison response.
     */
    public int liveStatus;

    @Subscribe
    public void faceEventMsg(FaceEvent faceEvent) {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The keys match the two launchers: startFaceLiveness writes intent_data, intent_type and
        // intent_num, and startFaceCheck writes id and isRequest, so a page opened by one launcher
        // leaves the other's fields null, false or 0.
        intentNum = getIntent().getIntExtra("intent_num", 0);
        idCard = getIntent().getStringExtra("intent_type");
        imagePath = getIntent().getStringExtra("intent_data");
        isRequest = getIntent().getBooleanExtra("isRequest", false);
        userId = getIntent().getStringExtra("id");
        LogUtils.log("idCard: " + idCard);
        // Reaches startPreview through the method annotated with the CAMERA permission.
        requestPermission();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses directly, regardless of pendingRequests, so no dialog outlives the activity.
        if (isWaitDialogShowing()) loadingDialog.dismiss();
    }

    @Override
    public void onLivenessCompletion(FaceStatusNewEnum status, String message,
                                     HashMap<String, ImageInfo> base64ImageCache, HashMap<String, ImageInfo> base64ImageCacheTop5, int num) {
        super.onLivenessCompletion(status, message, base64ImageCache, base64ImageCacheTop5, num);
        // Success needs both the OK status and the inherited mIsCompletion flag; statuses other
        // than OK and timeout get no extra handling after the superclass call.
        if (status == FaceStatusNewEnum.OK && mIsCompletion) {
            // 活体检测成功
            uploadBestImages(base64ImageCache, base64ImageCacheTop5);
        } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            // 活体检测超时
            if(mViewBg != null)mViewBg.setVisibility(View.VISIBLE);
            showConfirmDialog("人脸认证", "认证超时", false);
        }
    }

    public static Bitmap base64ToBitmap(String base64Data) {
        // The input must be Base64 without line wrapping; BitmapFactory returns null when the
        // bytes are not a decodable image.
        byte[] bytes = Base64Utils.decode(base64Data, Base64.NO_WRAP);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 选取最优的图片，传递给下个页面或上传比对
     */
    private void uploadBestImages(HashMap<String, ImageInfo> base64ImageCache, HashMap<String, ImageInfo> base64ImageCacheTop5) {
        if (base64ImageCache != null && base64ImageCache.size() > 0) {
            //对图片进行评分排序
            List<Map.Entry<String, ImageInfo>> listFull = new ArrayList<>(base64ImageCache.entrySet());
            Collections.sort(listFull, new Comparator<Map.Entry<String, ImageInfo>>() {
                // 降序排序
                public int compare(Map.Entry<String, ImageInfo> o1,
                                   Map.Entry<String, ImageInfo> o2) {
                    // The score is the third "_"-separated part of the key, parsed as a float and
                    // compared in reverse, so "x_y_0.92" sorts before "x_y_0.85"; a key with fewer
                    // than three parts or a non-numeric third part throws.
                    return Float.valueOf(o2.getKey().split("_")[2]).compareTo
                            (Float.valueOf(o1.getKey().split("_")[2]));
                }
            });
        }

        // Stays null when the Top5 cache is null or empty, and is passed on as is to either
        // branch.
        String path = null;
        if (base64ImageCacheTop5 != null && base64ImageCacheTop5.size() > 0) {
            // 转化成list进行排序
            List<Map.Entry<String, ImageInfo>> list = new ArrayList<>(base64ImageCacheTop5.entrySet());
            // 通过比较器来实现排序
            Collections.sort(list, new Comparator<Map.Entry<String, ImageInfo>>() {
                // 降序排序
                public int compare(Map.Entry<String, ImageInfo> o1,
                                   Map.Entry<String, ImageInfo> o2) {
                    return Float.valueOf(o2.getKey().split("_")[2]).compareTo
                            (Float.valueOf(o1.getKey().split("_")[2]));
                }
            });
            // After the descending sort, index 0 holds the highest-scored frame.
            ImageInfo imageInfo = list.get(0).getValue();
            path = ImageUtils.saveBase64ToTempFile(this, imageInfo.getBase64());
        }
        if (isRequest) {
            // Hands the saved frame path and the launch id to the contract-details flow, then
            // closes this page.
            ContractDetailsLauncher.startFaceContractDetails(this, true, userId, path);
            finish();
        } else {
            uploadFaceImage(path);
        }
    }

    /**
     * 认证比对
     *
     * @param imagePath 比对图片路径
     */
    private void uploadFaceImage(String imagePath) {
        // The ID card image comes from the launching intent (this.imagePath), while the face image
        // comes from the parameter. A page started by startFaceCheck has no ID card image, so none
        // is sent and the server's answer is shown.
        AutonymLivingRequest request = new AutonymLivingRequest()
                .setRole("user")
                .setIdCard(idCard)
                .setIdCardImage(this.imagePath == null ? null : new File(this.imagePath))
                .setFaceImage(new File(imagePath));
        // onStart and onEnd bracket the request, so each call adds exactly one increment and one
        // decrement to pendingRequests.
        EasyHttp.post(this).api(request)
                .request(new OnHttpListener<ApiResponse<AutonymInfo>>() {
                    @Override
                    public void onSucceed(ApiResponse<AutonymInfo> response) {
                        if (response.isSuccess()) {
                            liveStatus = response.getData().live_status;
                            // Broadcasts FaceEvent(1) before showing the success dialog, so other
                            // subscribers learn of the result while this page is still open.
                            EventBus.getDefault().post(new FaceEvent(1));
                            showConfirmDialog("人脸认证", "认证成功", true);
                        } else {
                            // A refusal shows the server's message in the same dialog with results
                            // false.
                            showConfirmDialog("人脸认证", response.getMsg(), false);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A transport failure only shows a toast; the page stays open and no
                        // dialog appears.
                        ToastManager.getInstance().show(FaceLivenessExpActivity.this, e.getMessage());
                    }

                    @Override
                    public void onEnd(Call call) {
                        dismissWaitDialog();
                    }

                    @Override
                    public void onStart(Call call) {
                        showWaitDialog();
                    }
                });
    }

    public void dismissWaitDialog() {
        // The guard keeps the counter from going below zero when dismiss is called more often than
        // show.
        if (pendingRequests > 0) {
            --pendingRequests;
        }

        // The dialog is also left alone while the activity is finishing.
        if (pendingRequests == 0) {
            if (loadingDialog != null && loadingDialog.isShowing() && !isFinishing()) {
                loadingDialog.dismiss();
            }
        }
    }

    public boolean isWaitDialogShowing() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    /**
     * The counter goes up at once, but the dialog appears only after 300 ms if a request is still
     * pending. For example, onStart raises it to 1, onEnd after 100 ms lowers it to 0, and the
     * delayed check then sees 0 and shows nothing.
     */
    public void showWaitDialog() {
        pendingRequests++;
        new Handler().postDelayed(() -> {
            if (pendingRequests > 0 && !isFinishing()) {
                if (loadingDialog == null) {
                    // Built lazily on first need, then reused for later requests; it cannot be
                    // cancelled by the user.
                    loadingDialog = new LoadingDialog.Builder(this)
                            .setCancelable(false).create();
                }

                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }
        }, 300L);
    }

    /**
     * 确认弹框
     *
     * @param title   标题
     * @param message 内容
     * @param results 是否成功
     */
    private void showConfirmDialog(String title, String message, boolean results) {
        if (confirmDialog == null) {
            MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(this);
            // The only button dismisses the dialog and finishes the page, so each outcome shown
            // here ends the activity.
            builder.setTitle(title).setMessage(message).setButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    confirmDialog.dismiss();
                    finish();
                }
            });
            confirmDialog = builder.create();
            // Non-cancelable, so the back key cannot close the dialog without going through the
            // button.
            confirmDialog.setCancelable(false);
        }
        // Dismissing before show re-displays the dialog whether or not it was already open.
        confirmDialog.dismiss();
        confirmDialog.show();
    }

    /**
     * 开始预览
     */
    private void startCameraPreview() {
        startPreview();
    }

    /**
     * The annotation names CAMERA as the permission tied to starting the preview.
     */
    @Permissions({Manifest.permission.CAMERA})
    private void requestPermission() {
        startCameraPreview();
    }

    /**
     * 启动活体检测，isRequest 为 true 时检测后不上传比对
     *
     * @param context
     * @param id
     * @param isRequest
     */
    @Permissions({Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA})
    public static void startFaceCheck(Context context, String id, boolean isRequest) {
        // Writes no ID number or ID card image, so an upload from this page sends idCard and the
        // ID card image as null.
        Intent intent = new Intent(context, FaceLivenessExpActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isRequest", isRequest);
        context.startActivity(intent);
    }

    /**
     * 人脸识别
     *
     * @param context
     * @param idCardImage 图片路径
     * @param idCard   身份证号码
     * @param type     判断哪个页面来的
     */
    @Permissions({Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA})
    public static void startFaceLiveness(Context context, String idCardImage, String idCard, int type) {
        // isRequest is not written, so it reads as false and a successful check always goes to the
        // comparison upload.
        Intent intent = new Intent(context, FaceLivenessExpActivity.class);
        intent.putExtra("intent_data", idCardImage);
        intent.putExtra("intent_type", idCard);
        intent.putExtra("intent_num", type);
        context.startActivity(intent);
    }

}

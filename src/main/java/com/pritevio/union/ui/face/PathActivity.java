/*
 * Collects a handwritten signature, saves it as a PNG in a registered cache directory, and uploads
 * it either alone or together with a face image. Launchers pass the sign type, face image path and
 * isFace flag as extras, which initData reads back. The submit click saves the drawing and chooses
 * the request by isFace. On success a FaceEvent(1) is posted and the page closes; on a refusal or
 * failure the pad is cleared for a new attempt, and the title bar's right button clears it too.
 */
package com.pritevio.union.ui.face;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritevio.union.R;
import com.pritevio.union.base.MyActivity;
import com.pritevio.union.model.event.FaceEvent;
import com.pritevio.union.utils.LogUtils;
import com.pritevio.union.widget.LinePathView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import app.union.ui.TitleBarHelper;
import app.net.response.ApiResponse;
import app.net.request.ContractSigningRequest;
import app.net.request.SigningExcitationRequest;
import app.util.CacheManager;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;

/**
 * 电子签名页面
 */

public class PathActivity extends MyActivity {

    @BindView(R.id.pathView)
    public LinePathView pathView;

    /**
     * Sent as the request id; the plain upload substitutes "1" when it is empty.
     */
    public String signType; //签署状态
    /**
     * Selects the upload that also sends faceImagePath.
     */
    public boolean isFace;
    public String faceImagePath;

    public static void startPathActivity(Context context, String signType) {
        // The plain launcher passes an empty face path with isFace false, so the face file is
        // never read on that path.
        startPathActivityWithBitmap(context, signType, "", false);
    }

    public static void startPathActivityWithBitmap(Context context, String signType, String faceImagePath, boolean isFace) {
        Intent intent = new Intent(context, PathActivity.class);
        intent.putExtra("intent_type", signType);
        intent.putExtra("bmpStr", faceImagePath);
        intent.putExtra("isFace", isFace);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_path;
    }

    @Override
    public void initView() {
        getStatusBarConfig()
                .statusBarColorInt(getResColor(R.color.white))
                .init();

        getTitleBar().setTitle("签名");
        getTitleBar().setRightTitle("清除");
    }

    @Override
    public void initData() {
        // Registers directory 999 as "photo" before onClick builds the signature path from it.
        CacheManager.getInstance().registerDir(999, "photo");

        signType = getIntent().getStringExtra("intent_type");
        isFace = getIntent().getBooleanExtra("isFace", false);
        faceImagePath = getIntent().getStringExtra("bmpStr");
    }

    @Override
    @OnClick(R.id.btnSubmit)
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.save) {
            // An unsigned pad stops here with a toast, before any file is written or sent.
            if (pathView != null && !pathView.isSigned()) {
                toast("签名不符合要求");
                return;
            }
            try {
                // The file name is fixed, so each submit overwrites the previous sign.png in the
                // same directory.
                String path = CacheManager.getInstance().getRegisteredDir(999) + "sign.png";
                LogUtils.log("path: " + path);
                pathView.save(path);
                if (isFace) {
                    uploadSignatureWithBitmap(path);
                } else {
                    uploadSignature(path);
                }
            } catch (IOException e) {
                LogUtils.log("保存出错");
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRightClick(View v) {
        TitleBarHelper.onRightClickView(this, v);
        // Clears the drawing after the shared title-bar handling runs.
        pathView.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pathView != null) {
            // Releases the pad's resources when the page is destroyed.
            pathView.release();
        }
    }

    /**
     * 上传签名文件
     *
     * @param path 文件路径
     */
    private void uploadSignature(String path) {
        ContractSigningRequest request = new ContractSigningRequest()
                .setId(TextUtils.isEmpty(signType) ? "1" : signType)
                .setSignFile(new File(path));
        EasyHttp.post(this).api(request)
                .request(new HttpCallback<ApiResponse<Void>>(this, true) {
                    @Override
                    public void onSucceed(ApiResponse<Void> response) {
                        if (response.isSuccess()) {
                            // Broadcasts FaceEvent(1) before closing, so listeners such as the
                            // liveness page can react.
                            EventBus.getDefault().post(new FaceEvent(1));
                            PathActivity.this.finish();
                        } else {
                            // A refusal clears the pad; the server message is shown as a toast on
                            // both success and refusal.
                            pathView.clear();
                        }
                        PathActivity.this.toast(response.getMsg());
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // A failure keeps the callback's default handling and also clears the pad.
                        pathView.clear();
                    }
                });
    }

    /**
     * 上传签名文件
     *
     * @param path 文件路径
     */
    private void uploadSignatureWithBitmap(String path) {
        // signType is sent unchanged here, with no "1" default, and the face image path from the
        // launcher becomes the face file.
        SigningExcitationRequest request = new SigningExcitationRequest()
                .setId(signType)
                .setFaceFile(new File(faceImagePath))
                .setSignFile(new File(path));
        EasyHttp.post(this).api(request)
                .request(new HttpCallback<ApiResponse<Void>>(this, true) {
                    @Override
                    public void onSucceed(ApiResponse<Void> response) {
                        if (response.isSuccess()) {
                            EventBus.getDefault().post(new FaceEvent(1));
                            PathActivity.this.finish();
                        } else {
                            pathView.clear();
                        }
                        PathActivity.this.toast(response.getMsg());
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // As in the plain upload, a failure clears the pad so the user can sign
                        // again.
                        pathView.clear();
                    }
                });
    }
}

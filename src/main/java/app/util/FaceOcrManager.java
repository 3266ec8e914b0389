/*
 * Lazily creates one shared manager that starts the face SDK and the OCR SDK and records whether
 * each came up. initSdks runs only the steps whose flag is still false. Both flags are set inside
 * asynchronous SDK callbacks, so they stay false until the SDK reports back, and a step that
 * failed is tried again on the next initSdks call. A successful OCR token fetch chains into
 * startCameraInit, which sets up local camera quality control with the OCR license and only logs
 * its errors.
 */
package app.util;

import android.content.Context;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.listener.IInitCallback;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.pritevio.union.utils.LogUtils;

public class FaceOcrManager {
  public static FaceOcrManager instance;

  public boolean faceInited;
  public boolean ocrAuthed;

  /**
   * Creates the instance on first use, taking the class lock only while the field is still null.
   */
  public static FaceOcrManager getInstance() {
    if (instance == null) {
      synchronized (FaceOcrManager.class) {
        if (instance == null) {
          instance = new FaceOcrManager();
        }
      }
    }

    return instance;
  }

  public void initSdks(Context context) {
    if (!ocrAuthed) {
      initOcrToken(context);
    }
    if (!faceInited) {
      initFace(context);
    }
  }

  private void initFace(Context context) {
    FaceSDKManager.getInstance()
        .initialize(context, "YOUR_FACE_LICENSE_ID", "idl-license.face-android", //授权
            new IInitCallback() {
              @Override
              public void initSuccess() {
                faceInited = true;
                LogUtils.log("人脸识别初始化成功");
              }

              @Override
              public void initFailure(int error, String error2) {
                // Failure leaves the flag false so the next initSdks call retries the face setup.
                faceInited = false;
                LogUtils.log("人脸识别初始化失败：" + error + "  error:" + error2);
              }
            });
  }

  private void initOcrToken(final Context context) {
    OCR.getInstance(context).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
      @Override
      public void onResult(AccessToken accessToken) {
        // Camera init runs before the flag is set, and it runs again on every successful token
        // callback.
        startCameraInit(context);
        LogUtils.info((Object) "初始化认证成功");
        ocrAuthed = true;
      }

      @Override
      public void onError(OCRError error) {
        // On error ocrAuthed stays false, so a later initSdks call requests the token again.
        error.printStackTrace();
        LogUtils.info((Object) "初始化认证失败");
      }
    }, context, "YOUR_OCR_API_KEY", "YOUR_OCR_SECRET_KEY");
  }

  public void startCameraInit(final Context context) {
    CameraNativeHelper.init(context, OCR.getInstance(context).getLicense(),
        (errorCode, e2) -> {
          String msg = "";
          // Codes 10, 11 and 12 map to fixed messages, and any other code is logged as its number.
          switch (errorCode) {
            case 10:
              msg = "加载so失败，请确保apk中存在ui部分的so";
              break;
            case 11:
              msg = "授权本地质量控制token获取失败";
              break;
            case 12:
              msg = "本地质量控制";
              break;
            default:
              msg = String.valueOf(errorCode);
              break;
          }
          LogUtils.info((Object) ("本地质量控制初始化错误，错误原因： " + msg));
        });
  }
}

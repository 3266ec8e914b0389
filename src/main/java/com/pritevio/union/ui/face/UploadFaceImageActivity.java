/*
 * Screen that collects an ID number and a photo of the front of an ID card, checks the number
 * against the one the caller passed, and then opens FaceLivenessExpActivity. start stores the
 * name, the expected number and a mode in extras, and initData reads them back. In mode 0 the
 * captured photo goes through Baidu OCR, which fills the number field. Any other mode just shows
 * the photo and accepts it. The camera writes to uploadFrontPath and onActivityResult picks the
 * file up from there; frontImagePath stays empty until a capture is accepted, and the next button
 * needs it. RealNameSuccess finishes the screen on any FaceEvent it receives.
 */
package com.pritevio.union.ui.face;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.pritevio.union.R;
import com.pritevio.union.base.MyActivity;
import com.pritevio.union.model.event.FaceEvent;
import com.pritevio.union.utils.LogUtils;

import app.util.CacheManager;
import app.util.DataFormatUtils;
import app.util.FaceOcrManager;
import app.util.ImageUtils;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UploadFaceImageActivity extends MyActivity {

    /**
     * onActivityResult matches this code to tell camera captures apart from other results.
     */
    public static final int REQUEST_CODE_CAMERA = 102;

    public static void start(Context context, String name, String certNumber) {
        // Defaults the mode to 0, the OCR path.
        start(context, name, certNumber, 0);
    }

    public static void start(Context context, String name, String certNumber, int type) {
        final Intent intent = new Intent(context, UploadFaceImageActivity.class);
        // The name goes under intent_data, certNumber under intent_type and the mode under
        // intent_num; initData reads the same keys, so they must change together.
        intent.putExtra("intent_data", name);
        intent.putExtra("intent_type", certNumber);
        intent.putExtra("intent_num", type);
        context.startActivity(intent);
    }


    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.etIdCard)
    public EditText etIdCard;
    @BindView(R.id.showIvIdCardFront)
    public ImageView showIvIdCardFront;

    /**
     * Set from the text field when next is pressed, or from the OCR result; reset sets it to "".
     */
    public String idNumber;

    /**
     * Stays null or empty until a capture is accepted; next refuses to continue while it is empty.
     */
    public String frontImagePath;
    public String name;
    public String certNumber;
    public int intentNum;

    //上传正面截取的图片
    public String uploadFrontPath = CacheManager.getInstance().getCacheDir() + "fontUpload.png";
    /**
     * Only logged in this class.
     */
    public String countryFontPath = CacheManager.getInstance().getCacheDir() + "countryFontPath.png";

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_face_image;
    }

    @Override
    public void initView() {
        getTitleBar().setTitle("实名认证");
        getStatusBarConfig().statusBarColorInt(getResColor(R.color.white)).init();
        // The OCR SDK setup runs during view setup, before any capture can reach recognizeIdCard.
        FaceOcrManager.getInstance().initSdks(this);
    }

    @Override
    public void initData() {
        name = getIntent().getStringExtra("intent_data");
        certNumber = getIntent().getStringExtra("intent_type");
        // If intent_num is missing, the default is 0, which selects OCR mode.
        intentNum = getIntent().getIntExtra("intent_num", 0);
        // The title only changes when name is non-empty and its masked form is non-empty.
        // Otherwise the layout's own title remains.
        if (!TextUtils.isEmpty(name)) {
            final String maskedName = DataFormatUtils.maskText(name, 1, 0);
            LogUtils.debug("certNumber: " + certNumber);
            if (!TextUtils.isEmpty(maskedName)) {
                tv_title.setText(String.format("请上传(%s)本人证件照片", maskedName));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RealNameSuccess(FaceEvent bean) {
        finish();
    }

    @OnClick({R.id.btn_next, R.id.showIvIdCardFront})
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_next) {
            idNumber = etIdCard.getText().toString();
            // certNumber is compared with the encoded entry, not the raw text, so callers must
            // pass it in the form encode produces; the raw idNumber is what goes on to the
            // liveness screen.
            String id = DataFormatUtils.encode(idNumber);
            LogUtils.debug("id: " + id);
            // With intentNum 0, an empty entry is rejected before the comparison. Otherwise only
            // the comparison runs. In both cases certNumber must be non-null, and it must equal
            // the formatted entry exactly.
            if (intentNum == 0) {
                if (TextUtils.isEmpty(idNumber)) {
                    toast("请输入证件号");
                    return;
                }
                if (!certNumber.equals(id)) {
                    toast("证件号不一致");
                    return;
                }
            } else {
                if (!certNumber.equals(id)) {
                    toast("输入的证件号不一致");
                    return;
                }
            }
            // The photo check comes after the number checks, so a wrong number is reported first
            // even when no photo exists.
            if (TextUtils.isEmpty(frontImagePath)) {
                toast("请选择证件照片");
                return;
            }
            FaceLivenessExpActivity.startFaceLiveness(this, frontImagePath, idNumber, intentNum);
        } else if (viewId == R.id.showIvIdCardFront) {
            // The camera gets the output path and the front-card content type; that type comes
            // back in the result and picks the branch in onActivityResult.
            final Intent intent = new Intent(getActivity(), CameraActivity.class);
            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, uploadFrontPath);
            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or another request code does nothing, so the previous image and path
        // stay.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                if (!TextUtils.isEmpty(contentType)) {
                    if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                        // Mode 0 leaves frontImagePath to the OCR callback; other modes set it at
                        // once, before the existence check, so it names uploadFrontPath even if no
                        // file was written.
                        if (intentNum == 0) {
                            recognizeIdCard("front", uploadFrontPath);
                        } else {
                            final File file = new File(uploadFrontPath);
                            frontImagePath = uploadFrontPath;
                            if (file.exists()) {
                                Bitmap bitmap = BitmapFactory.decodeFile(uploadFrontPath);
                                LogUtils.debug("countryFontPath: " + countryFontPath);
                                showIvIdCardFront.setImageBitmap(bitmap);
                            }
                        }
                    } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                        // Back side captures are not handled here.
                    } else if (CameraActivity.CONTENT_TYPE_BANK_CARD.equals(contentType)) {
                        // Bank card captures are not handled here.
                    }
                }
            }
        }
    }

    /**
     * Sends one card side to OCR with direction detection on and quality 20; the result comes back
     * later through the listener, which updates the views.
     */
    private void recognizeIdCard(String type, final String filePath) {
        LogUtils.debug("filePath: " + filePath);
        final IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        param.setIdCardSide(type);
        param.setDetectDirection(true);
        param.setImageQuality(20);
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    LogUtils.debug("result: " + result.toString());
                    // With no number, reset clears the field, path and image; idNumber is then
                    // empty, so the front branch below shows the retry toast and returns.
                    if (result.getIdNumber() != null) {
                        idNumber = result.getIdNumber().toString();
                        etIdCard.setText(idNumber);
                        etIdCard.setSelection(etIdCard.getText().length());
                    } else {
                        reset();
                    }
                    File file = new File(filePath);
                    // Only the front side updates the image, and the only caller passes "front".
                    if ("front".equals(type)) {
                        if (TextUtils.isEmpty(idNumber)) {
                            toast("未识别证件，请重新上传");
                            return;
                        }
                        // The decoded bitmap is saved back to the same path, and frontImagePath
                        // becomes whatever saveBitmap returns; if the file is missing,
                        // frontImagePath keeps its earlier value.
                        if (file.exists()) {
                            Bitmap originBitmap = BitmapFactory.decodeFile(filePath);
                            LogUtils.debug("frontPath: " + uploadFrontPath);
                            showIvIdCardFront.setImageBitmap(originBitmap);
                            frontImagePath = ImageUtils.saveBitmap(originBitmap, uploadFrontPath);
                        }
                    }
                }
            }

            @Override
            public void onError(OCRError error) {
                // Clearing everything on error stops a number or image from an earlier capture
                // from being submitted.
                reset();
                LogUtils.debug("OCRError: " + error);
                toast("识别出错");
            }
        });
    }

    /**
     * Returns the screen to its state before capture: empty number and path, and the placeholder
     * image.
     */
    public void reset() {
        this.idNumber = "";
        this.frontImagePath = "";
        etIdCard.setText("");
        showIvIdCardFront.setImageResource(R.drawable.face_image_bg);
    }
}

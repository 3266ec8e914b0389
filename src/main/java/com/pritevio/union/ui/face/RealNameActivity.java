/*
 * Collects a user's name, ID-card number and camera shots of both card sides, then submits them
 * for real-name verification. initData hides the form and calls loadAuthInfo, which either fills
 * and locks the fields from the stored record (updateAuthUi then sets the title and button by
 * status and live_status) or opens an empty form. Tapping a card image opens the OCR camera with a
 * fixed output path. onActivityResult hands that path to recognizeIdCard, which fills the fields
 * from the front side and records each side's saved image path. The commit button either jumps to
 * face upload for an approved record or validates the input and calls submitRealName.
 */
package com.pritevio.union.ui.face;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.pritevio.union.model.event.RealNameSuccessEvent;
import com.pritevio.union.utils.LogUtils;
import com.pritevio.union.widget.BorderView.BorderTextView;
import com.pritevio.union.widget.HintLayout;

import app.union.ui.HintView;
import app.api.request.UserApi;
import app.net.response.ApiResponse;
import app.net.request.AutonymSubmitRequest;
import app.api.response.AutonymInfo;
import app.util.CacheManager;
import app.util.DataFormatUtils;
import app.util.FaceOcrManager;
import app.util.ImageUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RealNameActivity extends MyActivity implements HintView {


    @BindView(R.id.mHintLayout)
    public HintLayout mHintLayout;
    @BindView(R.id.etName)
    public EditText etName;
    @BindView(R.id.etIdCard)
    public EditText etIdCard;
    @BindView(R.id.btn_commit)
    public BorderTextView btn_commit;
    @BindView(R.id.ivIdCardFront)
    public ImageView ivIdCardFront;
    @BindView(R.id.ivIdCardBack)
    public ImageView ivIdCardBack;
    @BindView(R.id.layoutBg)
    public LinearLayout layoutBg;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    /**
     * Server record of an earlier submission; it stays null until loadAuthInfo succeeds, and
     * onClick treats null as having no record, so its face-upload shortcuts are skipped.
     */
    public AutonymInfo authInfo;

    /**
     * When true, the empty or editable form puts the country entry on the title bar's right side,
     * and onRightClick opens RealNameCountryActivity from it.
     */
    public boolean showCountryHint = true;

    /**
     * Copies the record into name, idCardNumber and certNumber for onClick and disables both
     * inputs; only updateAuthUi's status 2 and default cases enable them again.
     */
    private void loadAuthInfo() {
        UserApi.getRealNameInfo(this, new HttpCallback<ApiResponse<AutonymInfo>>(this) {
            @Override
            public void onSucceed(ApiResponse<AutonymInfo> response) {
                reset();
                if (response.isSuccess()) {
                    authInfo = response.getData();
                    etName.setEnabled(false);
                    etIdCard.setEnabled(false);
                    name = authInfo.name;
                    idCardNumber = authInfo.id_card;
                    // certNumber holds the record's mac; onClick compares it with
                    // DataFormatUtils.encode of the typed number and passes it to face upload.
                    certNumber = authInfo.mac;
                    etName.setText(authInfo.name);
                    etName.setSelection(etName.getText().length());
                    etIdCard.setText(authInfo.id_card);
                    updateAuthUi(authInfo);
                } else {
                    openEmptyForm();
                }
            }

            /**
             * An unsuccessful answer (no record yet, the server's msg) arrives here rather than in
             * onSucceed: the failure is shown and the empty form opened, as the else-branch does.
             */
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                reset();
                openEmptyForm();
            }
        });
    }

    private void openEmptyForm() {
        if (showCountryHint) {
            getTitleBar().setRightTitle(getString(R.string.real_country));
        }
        layoutBg.setVisibility(View.VISIBLE);
        btn_commit.setVisibility(View.VISIBLE);
    }

    /**
     * Starts from a visible form and button with a red title, then each status case hides parts or
     * recolours the title. For example, status 3 with live_status 2 hides the form, shows
     * "人脸认证未通过" and a "下一步" button, which onClick routes to face upload.
     */
    private void updateAuthUi(AutonymInfo info) {
        btn_commit.setVisibility(View.VISIBLE);
        layoutBg.setVisibility(View.VISIBLE);
        tv_title.setTextColor(getResColor(R.color.redFE0D));
        switch (info.status) {
            case 1:
                //认证审核中
                layoutBg.setVisibility(View.GONE);
                tv_title.setText("身份信息审核中");
                btn_commit.setVisibility(View.GONE);
                break;
            case 2:
                //认证失败
                tv_title.setText("身份信息审核失败,请重新填写");
                // The inputs are cleared for re-entry, but certNumber keeps the rejected record's
                // mac, so onClick still requires the new number to encode to that value.
                etName.setEnabled(true);
                etIdCard.setEnabled(true);
                etName.setText("");
                etIdCard.setText("");
                if (showCountryHint) {
                    getTitleBar().setRightTitle(getString(R.string.real_country));
                }
                break;
            case 3://通过
            case 4:
                layoutBg.setVisibility(View.GONE);
                if (info.live_status == 3 || info.live_status == 4) {
                    tv_title.setText("身份信息");
                    tv_title.setTextColor(getResColor(R.color.black));
                    btn_commit.setVisibility(View.GONE);
                } else if (info.live_status == 1) {
                    tv_title.setText("身份信息审核中");
                    btn_commit.setVisibility(View.GONE);
                } else if (info.live_status == 2) {
                    tv_title.setText("人脸认证未通过");
                    btn_commit.setVisibility(View.VISIBLE);
                    btn_commit.setText("下一步");
                } else {
                    tv_title.setText("请前往人脸认证");
                    btn_commit.setVisibility(View.VISIBLE);
                    btn_commit.setText("下一步");
                }
                // For type 1, the button stays visible only when live_status is 0 or 2, the same
                // condition under which onClick starts face upload with the extra argument 1.
                if (info.type == 1) {
                    if (info.live_status == 0 || info.live_status == 2) {
                        btn_commit.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                //认证审核前
                tv_title.setText("请填写身份证上的信息");
                tv_title.setTextColor(getResColor(R.color.black));
                etName.setEnabled(true);
                etIdCard.setEnabled(true);
                if (showCountryHint) {
                    getTitleBar().setRightTitle(getString(R.string.real_country));
                }
                break;
        }
    }

    /**
     * Closes this screen when a FaceEvent arrives on the main thread; RealNameCountryActivity
     * posts one after a successful submission.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RealNameSuccess(FaceEvent event) {
        finish();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name;
    }

    @Override
    public void initImmersion() {
        getStatusBarConfig().statusBarColorInt(getResColor(R.color.white))
                .init();
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        startActivity(RealNameCountryActivity.class);
    }

    /**
     * OCR识别身份证
     */
    private void recognizeIdCard(final String side, final String filePath) {
        LogUtils.debug("filePath: " + filePath);
        // side is "front" or "back" as passed by onActivityResult; direction detection is enabled
        // so a rotated shot can still be read.
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        param.setIdCardSide(side);
        param.setDetectDirection(true);
        //图像压缩质量
        param.setImageQuality(20);
        // The front side requires a non-empty ID number and fills both inputs; the back side only
        // stores its image. Each image is decoded from filePath and saved to the same fixed photo
        // path, and the return value becomes frontImagePath or backImagePath, which onClick
        // requires.
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    LogUtils.debug("result: " + result.toString());
                    String name = result.getName() != null ? result.getName().toString() : "";
                    String idNumber = result.getIdNumber() != null ? result.getIdNumber().toString() : "";
                    File file = new File(filePath);
                    if ("front".equals(side)) {//正面
                        if (TextUtils.isEmpty(idNumber)) {
                            toast("未识别证件，请重新上传");
                        } else {
                            etName.setText(name);
                            etIdCard.setText(idNumber);
                            etName.setSelection(etName.getText().length());
                            if (file.exists()) {
                                Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                                LogUtils.debug("frontPath: " + frontPhotoPath);
                                ivIdCardFront.setImageBitmap(bitmap);
                                frontImagePath = ImageUtils.saveBitmap(bitmap, frontPhotoPath);
                            }
                        }
                    } else {//反面
                        if (file.exists()) {
                            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                            LogUtils.debug("backPath: " + backPhotoPath);
                            ivIdCardBack.setImageBitmap(bitmap);
                            backImagePath = ImageUtils.saveBitmap(bitmap, backPhotoPath);
                        }
                    }
                }
            }

            @Override
            public void onError(OCRError error) {
                // Any OCR failure leaves the fields and image paths unchanged and only shows a
                // toast.
                LogUtils.debug("OCRError: " + error);
                toast("未识别证件，请重新上传");
            }
        });
    }

    @Override
    public void initData() {
        // The form stays hidden until loadAuthInfo's result decides which parts to show; the
        // camera is initialised here, before any card image can be tapped.
        layoutBg.setVisibility(View.GONE);
        FaceOcrManager.getInstance().startCameraInit(this);
        showDefaultHint();
        loadAuthInfo();
    }

    /**
     * Both card sides use REQUEST_OCR_CAMERA; the side is read back from KEY_CONTENT_TYPE in the
     * result Intent.
     */
    public static final int REQUEST_OCR_CAMERA = 102;
    public static final int REQUEST_IMAGE_PICK = 103;

    /**
     * 正面照片路径
     */
    public String frontPhotoPath = CacheManager.getInstance().getCacheDir() + "font" + ".png";
    /**
     * The two paths are fixed cache files, so a new shot of a side overwrites the previous one;
     * the camera writes there and recognizeIdCard reads and re-saves the same file.
     */
    public String backPhotoPath = CacheManager.getInstance().getCacheDir() + "back" + ".png";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK camera result that carries data and a known content type is handled; a
        // bank-card result does nothing.
        super.onActivityResult(requestCode, resultCode, data);
        //OCR 身份证正反面扫描
        if (requestCode == REQUEST_OCR_CAMERA && resultCode == RESULT_OK) {
            if (data == null) return;
            String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
            if (!TextUtils.isEmpty(contentType)) {
                if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {//身份证正面照
                    //正面照
                    recognizeIdCard("front", frontPhotoPath);
                } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                    //反面照
                    recognizeIdCard("back", backPhotoPath);
                } else if (CameraActivity.CONTENT_TYPE_BANK_CARD.equals(contentType)) {//银行卡拍照
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 姓名
     */
    public String name;
    /**
     * 身份证号码
     */
    public String idCardNumber;

    /**
     * 证件号
     */
    public String certNumber;

    /**
     * 正面照片地址
     */
    public String frontImagePath;
    /**
     * 反面照片地址
     */
    public String backImagePath;

    /**
     * 提交实名信息
     */
    private void submitRealName() {
        // Sends type "0" with role "user". Both image paths must be non-null, which onClick checks
        // first. On success it posts RealNameSuccessEvent, opens face upload with the encoded ID
        // number, the same form compared with certNumber, and finishes; otherwise it shows the
        // server message.
        EasyHttp.post(this)
                .api(new AutonymSubmitRequest()
                        .setRole("user")
                        .setName(name)
                        .setIdCard(idCardNumber)
                        .setFrontImage(new File(frontImagePath))
                        .setBackImage(new File(backImagePath))
                        .setType("0"))
                .request(new HttpCallback<ApiResponse<Void>>(this, true) {
                    @Override
                    public void onSucceed(ApiResponse<Void> response) {
                        if (response.isSuccess()) {
                            EventBus.getDefault().post(new RealNameSuccessEvent());
                            UploadFaceImageActivity.start(getActivity(), name, DataFormatUtils.encode(idCardNumber));
                            finish();
                        } else {
                            toast(response.getMsg());
                        }
                    }
                });
    }


    /**
     * For the commit button, an approved record (status 3 or 4) skips validation: type 0 always
     * goes to face upload, and type 1 only when live_status is 0 or 2. Otherwise the checks run in
     * order: name, number, front image, back image, ID format, and then the match with certNumber.
     */
    @Override
    @OnClick({R.id.ivIdCardFront, R.id.ivIdCardBack, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                if (authInfo != null) {//非审核中人脸认证
                    if ((authInfo.status == 3 || authInfo.status == 4) && authInfo.type == 0) {
                        UploadFaceImageActivity.start(this, name, certNumber);
                        return;
                    }else if((authInfo.status == 3 || authInfo.status == 4) && authInfo.type == 1
                            &&(authInfo.live_status == 0 || authInfo.live_status == 2)){
                        UploadFaceImageActivity.start(this, name, certNumber,1);
                        return;
                    }
                }
                // Overwrites the values copied by loadAuthInfo, so only the current text of the
                // inputs is submitted.
                name = etName.getText().toString().trim();
                idCardNumber = etIdCard.getText().toString().trim();

                if (TextUtils.isEmpty(name)) {
                    toast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(idCardNumber)) {
                    toast("请输入身份证号码");
                    return;
                }
                if (TextUtils.isEmpty(frontImagePath)) {
                    toast("请上传身份证人脸面");
                    return;
                }
                if (TextUtils.isEmpty(backImagePath)) {
                    toast("请上传身份证国徽面");
                    return;
                }
                if (!DataFormatUtils.isIdCard(idCardNumber)) {
                    toast("请输入正确的身份证号码");
                    return;
                }
                // certNumber is empty for a user with no stored record, so only re-submissions
                // must keep the same ID number.
                if (!TextUtils.isEmpty(certNumber) && !DataFormatUtils.encode(idCardNumber).equals(certNumber)) {
                    toast("证件号不一致");
                    return;
                }
                submitRealName();
                break;
            case R.id.ivIdCardFront:
                // The camera saves to frontPhotoPath and returns the content type, which
                // onActivityResult uses to choose the side.
                Intent frontIntent = new Intent(this, CameraActivity.class);
                frontIntent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, frontPhotoPath);
                frontIntent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                startActivityForResult(frontIntent, REQUEST_OCR_CAMERA);
                break;
            case R.id.ivIdCardBack:
                Intent backIntent = new Intent(this, CameraActivity.class);
                backIntent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, backPhotoPath);
                backIntent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
                startActivityForResult(backIntent, REQUEST_OCR_CAMERA);
                break;
        }
    }

    /**
     * Supplies the bound mHintLayout to the HintView interface.
     */
    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }
}

/*
 * Collects a name, a document number and gallery photos of both document sides, and submits them
 * with type "1". Tapping a side records in isBackSide which side is being chosen and opens a
 * single-image picker. onActivityResult passes each compressed result to showSelectedImage, which
 * shows the preview and stores that side's compressed file path. The commit button checks that all
 * four values are present, then calls submitRealName. On success it posts a FaceEvent, which
 * closes RealNameActivity through its subscriber.
 */
package com.pritevio.union.ui.face;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritevio.union.R;
import com.pritevio.union.base.MyActivity;
import com.pritevio.union.model.event.FaceEvent;
import com.luck.picture.lib.entity.LocalMedia;

import androidx.annotation.Nullable;

import app.net.response.ApiResponse;
import app.net.request.AutonymSubmitRequest;
import app.api.response.AutonymInfo;
import app.imageload.ImageUtils;
import app.picker.image.ImagePickerView;
import app.util.DataFormatUtils;
import app.util.ListUtils;
import app.util.PictureSelectHelper;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RealNameCountryActivity extends MyActivity implements ImagePickerView.ImagePickerHost {


    @BindView(R.id.etName)
    public EditText etName;
    @BindView(R.id.etIdCard)
    public EditText etIdCard;
    @BindView(R.id.ivIdCardFront)
    public RelativeLayout  ivIdCardFront;
    @BindView(R.id.ivIdCardBack)
    public RelativeLayout  ivIdCardBack;
    @BindView(R.id.linearLayoutShowFront)
    public RelativeLayout linearLayoutShowFront;
    @BindView(R.id.linearLayoutShowBack)
    public RelativeLayout linearLayoutShowBack;
    @BindView(R.id.showIvIdCardFront)
    public ImageView showIvIdCardFront;
    @BindView(R.id.showIvIdCardBack)
    public ImageView showIvIdCardBack;
    @BindView(R.id.layoutBg)
    public LinearLayout layoutBg;


    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name_country;
    }

    @Override
    public void initImmersion() {
        getTitleBar().setTitle(String.format("实名认证(%s)",getString(R.string.real_country)));
        getStatusBarConfig().statusBarColorInt(getResColor(R.color.white))
                .init();
    }

    @Override
    public void initData() {
        // mutate() gives each background its own drawable state, so the alpha of 153 (153/255,
        // about 60% opacity) does not change other views that use the same drawable resource.
        ivIdCardFront.getBackground().mutate().setAlpha(153);
        ivIdCardBack.getBackground().mutate().setAlpha(153);
    }


    /**
     * Returns this activity as the context for the ImagePickerHost interface.
     */
    @Override
    public Context getContext() {
        return this;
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
        // Unlike RealNameActivity, there is no ID-format or certNumber check. The returned
        // AutonymInfo status decides the next step: status 3 or 4 opens face upload with the
        // encoded number and the extra argument 1, and any other status just finishes after the
        // FaceEvent.
        EasyHttp.post(this)
                .api(new AutonymSubmitRequest()
                        .setRole("user")
                        .setName(name)
                        .setIdCard(idCardNumber)
                        .setFrontImage(new File(frontImagePath))
                        .setBackImage(new File(backImagePath))
                        .setType("1"))
                .request(new HttpCallback<ApiResponse<AutonymInfo>>(this, true) {
                    @Override
                    public void onSucceed(ApiResponse<AutonymInfo> response) {
                        if (response.isSuccess()) {
                            EventBus.getDefault().post(new FaceEvent());
                            if (response.getData().status == 3 || response.getData().status == 4) {
                                UploadFaceImageActivity.start(getActivity(), name, DataFormatUtils.encode(idCardNumber),1);
                            }
                            finish();
                        } else {
                            toast(response.getMsg());
                        }
                    }
                });
    }


    /**
     * Set by onClick before the picker opens and read when the result returns; its default of
     * false means the front side.
     */
    public boolean isBackSide;

    /**
     * 照片选择结果回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only items marked as compressed are used. An uncompressed pick leaves the side's path
        // unchanged, so the commit check for that side still fails if nothing was stored before.
        // If several items came back, the last one would win.
        if (resultCode == RESULT_OK) {
            // 188: 图片选择请求码
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (!ListUtils.isEmpty(selectList)) {
                    for (LocalMedia media : selectList) {
                        String path = media.getPath();
                        if (media.isCompressed()) {
                            showSelectedImage(path,media);
                        }
                    }
                }
            }
        }
    }

    /**
     * The preview loads from path, while the file later submitted is media.getCompressPath(). The placeholder is
     * hidden and the preview container shown.
     */
    private void showSelectedImage(String path,LocalMedia media){
        // The side comes from isBackSide as it was when the picker was opened.
        if(!isBackSide){
            ivIdCardFront.setVisibility(View.GONE);
            linearLayoutShowFront.setVisibility(View.VISIBLE);
            ImageUtils.loadUrl(showIvIdCardFront, path);
            frontImagePath = media.getCompressPath();
        }else {
            ivIdCardBack.setVisibility(View.GONE);
            linearLayoutShowBack.setVisibility(View.VISIBLE);
            backImagePath = media.getCompressPath();
            ImageUtils.loadUrl(showIvIdCardBack, path);
        }
    }


    @Override
    @OnClick({R.id.ivIdCardFront, R.id.ivIdCardBack, R.id.btn_commit, R.id.showIvIdCardFront, R.id.showIvIdCardBack})
    public void onClick(View view) {
        // Both the placeholder and the preview image open the picker, so a chosen photo can be
        // replaced. On commit, the checks run in order: name, number, front path, back path.
        switch (view.getId()) {
            case R.id.ivIdCardFront:
            case R.id.showIvIdCardFront:
                isBackSide = false;
                PictureSelectHelper.openSinglePicker(this, true);
                break;
            case R.id.ivIdCardBack:
            case R.id.showIvIdCardBack:
                isBackSide = true;
                PictureSelectHelper.openSinglePicker(this, true);
                break;
            case R.id.btn_commit:
                name = etName.getText().toString().trim();
                idCardNumber = etIdCard.getText().toString().trim();

                if (TextUtils.isEmpty(name)) {
                    toast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(idCardNumber)) {
                    toast("请输入证件编号");
                    return;
                }
                if (TextUtils.isEmpty(frontImagePath)) {
                    toast("上传证件人脸照");
                    return;
                }
                if (TextUtils.isEmpty(backImagePath)) {
                    toast("上传证件背面照");
                    return;
                }
                submitRealName();
                break;
        }
    }

}

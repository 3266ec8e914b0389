/*
 * Collects an amount, a payment date, a note and an image for the VoucherBean received under
 * "intent_data", and posts them as a SubmitExcitationRequest. Tapping the time bar opens a
 * DatePickerDialog, and onDatePicked stores the chosen date and shows it on timeBar. Tapping the
 * image opens a single-image picker, and onActivityResult stores the chosen path and previews it.
 * submit checks the amount, then the date, then the image, toasting the first one missing. It then
 * uploads with the voucher's verifications id, finishes on success and toasts the server message
 * in either case.
 */
package com.pritevio.union.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.hjq.http.EasyHttp;
import com.pritevio.union.R;
import com.pritevio.union.base.MyActivity;
import com.pritevio.union.http.response.VoucherBean;
import com.pritevio.union.utils.LogUtils;
import com.pritevio.union.widget.SettingBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import com.pritevio.union.aop.Permissions;
import app.net.request.SubmitExcitationRequest;
import app.net.response.ApiResponse;
import app.imageload.ImageUtils;
import app.common.union.util.DateUtils;
import app.util.ListUtils;
import app.util.PictureSelectHelper;
import app.ui.picker.DatePickerDialog;

import com.hjq.http.listener.HttpCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

//凭证上传
public class VoucherDetailsActivity extends MyActivity implements OnDatePickedListener {
    @BindView(R.id.etMoney)
    public EditText etMoney;
    @BindView(R.id.timeBar)
    public SettingBar timeBar;
    @BindView(R.id.et_content)
    public EditText et_content;
    @BindView(R.id.ivImage)
    public ImageView ivImage;
    /**
     * Set only by onDatePicked. submit sends it as the pay time and treats an empty value as no
     * date chosen.
     */
    public String selectedTimeText;
    /**
     * Created on the first showDatePicker call and reused afterwards.
     */
    public DatePickerDialog datePicker;
    /**
     * Remembered so that reopening the picker starts on the last picked day rather than on the
     * initial date.
     */
    public DateEntity selectedDate;

    /**
     * Read from the launching intent in initData. submit dereferences it to get the verifications
     * id.
     */
    public VoucherBean voucher;

    @Override
    public int getLayoutId() {
        return R.layout.activity_voucher_details;
    }

    @Override
    public void initData() {
        voucher = (VoucherBean) getIntent().getSerializableExtra("intent_data");
    }

    @Override
    public void initView() {
    }

    public void showDatePicker(){
        if (datePicker == null) {
            datePicker = new DatePickerDialog(this);
            int[] yearMonthDay = DateUtils.parseDate("");
            // The initial selection is built from the three ints returned by DateUtils.parseDate,
            // read as year, month and day. This happens only when the dialog is first created.
            selectedDate = createDateEntity(yearMonthDay[0],yearMonthDay[1],yearMonthDay[2]);
        }
        // The selection and the listener are applied before every show, so the wheel always opens
        // on selectedDate.
        datePicker.setSelectedDate(selectedDate);
        datePicker.setOnDatePickedListener(this);
        datePicker.getWheelLayout().setResetWhenLinkage(false);
        datePicker.show();
    }


    public DateEntity createDateEntity(int year, int month, int day) {
        return DateEntity.target(year, month, day);
    }

    /**
     * Set in onActivityResult. A null or empty value blocks submit, and otherwise the path is
     * wrapped in a File for the upload.
     */
    public String imagePath;

    @Permissions({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    @OnClick(R.id.ivImage)
    public void chooseImage() {
        PictureSelectHelper.openSinglePickerDefault(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK, or that belong to other request codes, are ignored, so
        // cancelling the picker keeps any earlier image.
        if (resultCode== RESULT_OK){
            if (requestCode== PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                LogUtils.info(selectList);
                if (!ListUtils.isEmpty(selectList)) {
                    List<String> images = new ArrayList<>();
                    // For each item the path is getCompressPath() if non-null, otherwise getPath()
                    // when getAndroidQToPath() is null, otherwise getAndroidQToPath().
                    for (LocalMedia media : selectList) {
                        if (media.getCompressPath() != null) {
                            images.add(media.getCompressPath());
                        } else if (media.getAndroidQToPath() == null) {
                            images.add(media.getPath());
                        } else {
                            images.add(media.getAndroidQToPath());
                        }
                    }
                    // Only the first selected path is kept and previewed.
                    imagePath = images.get(0);
                    ImageUtils.loadRoundedUrlWithPlaceholder(ivImage, imagePath, 4.0F, R.drawable.image_load_err);
                }
            }
        }
    }

    @OnClick(R.id.timeBar)
    public void time() {
        showDatePicker();
    }

    @OnClick(R.id.tv_submit)
    public void submit() {
        // The amount is trimmed and sent as text, with no numeric check. For example, input of
        // only spaces becomes an empty string and triggers the amount toast.
        String money = etMoney.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            toast("请输入金额");
            return;
        }
        if (TextUtils.isEmpty(selectedTimeText)) {
            toast("请选择时间");
            return;
        }
        if (TextUtils.isEmpty(imagePath)) {
            toast("请选择凭证图片");
            return;
        }
        // The note is optional and is sent untrimmed.
        EasyHttp.post(this)
                .api(new SubmitExcitationRequest()
                        .setNote(et_content.getText().toString())
                        .setVerificationsId(voucher.getVerifications_id())
                        .setAmount(money)
                        .setPayTime(selectedTimeText)
                        .setFile(new File(imagePath)))
                .request(new HttpCallback<ApiResponse<Void>>(this,true){
                    @Override
                    public void onSucceed(ApiResponse<Void> response) {
                        super.onSucceed(response);
                        // The activity finishes only when isSuccess is true. The server message is
                        // toasted on both outcomes.
                        if (response.isSuccess()){
                            finish();
                        }
                        toast(response.getMsg());
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    @Override
    public void onDatePicked(int year, int month, int day) {
        selectedDate = createDateEntity(year,month,day);
        // Year, month and day are joined with 年, 月 and 日 without zero padding, so a month of 3 is
        // written as "3月", not "03月".
        selectedTimeText = year +"年"+month+"月"+day+"日";
        timeBar.setRightText(selectedTimeText);
    }

}

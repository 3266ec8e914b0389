/*
 * One screen serves three flows chosen by two intent extras: plain upload or edit of a points
 * entry, and a first audit or re-review, which appear only when the "id" extra (source) is 1.
 * initData reads the extras, fills the form from the passed bean and locks fields by mode.
 * initView then shows either the audit buttons and image or the commit button, and loadOptions
 * fetches the type and unit lists that the pickers offer later. The pickers and the photo chooser
 * record typeId, unitId and photoPath, which the submissions send together with submitId. A
 * successful submission posts an EventBus event and closes the page, either directly or after the
 * result dialog.
 */
package com.pritevio.union.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.pritevio.union.R;
import com.pritevio.union.base.MyActivity;
import com.pritevio.union.http.response.IntegralListBean;
import com.pritevio.union.model.event.IntegralInfoEvent;
import com.pritevio.union.model.event.IntegralListEvent;
import com.pritevio.union.model.event.VerifyStateEvent;
import com.pritevio.union.widget.BorderView.BorderTextView;
import com.pritevio.union.widget.HintLayout;
import com.pritevio.union.widget.SettingBar;

import com.pritevio.base.BaseDialog;
import app.union.ui.HintView;
import app.api.response.DictData;
import app.api.response.PointTypeRequest;
import app.net.response.ApiResponse;
import app.net.request.AdminPointPostRequest;
import app.net.request.PointPostRequest;
import app.net.request.ReviewPointRequest;
import app.imageload.ImageUtils;
import app.core.common.ui.dialog.ActionDispatcher;
import app.core.common.ui.dialog.OptionPicker;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传和编辑界面
 */
public class UploadAndEditActivity extends MyActivity implements HintView {
    @BindView(R.id.hl_status_hint) HintLayout mHintLayout;
    @BindView(R.id.tv_note) TextView tv_note;
    @BindView(R.id.tv_status_first) SettingBar mStatusFirst;
    @BindView(R.id.tv_status_again) SettingBar mStatusAgain;
    @BindView(R.id.tv_type) SettingBar mType;
    @BindView(R.id.tv_unit) SettingBar mUnit;
    @BindView(R.id.tv_photo) SettingBar mPhoto;
    @BindView(R.id.et_integral_number) EditText et_integral_number;
    @BindView(R.id.et_note) EditText et_note;
    @BindView(R.id.et_note_again) EditText et_note_again;
    @BindView(R.id.btn_commit) BorderTextView btn_commit;
    @BindView(R.id.iv_photo) ImageView iv_photo;
    @BindView(R.id.layout_state) LinearLayout layout_state;
    @BindView(R.id.ll_note) LinearLayout ll_note;
    @BindView(R.id.ll_note_again) LinearLayout ll_note_again;

    private String submitId;//请求的id
    /**
     * Entry passed in by the caller; when it is null, fillForm sets nothing, so submitId stays
     * null and the ids stay null until the user picks.
     */
    private IntegralListBean integralBean;
    /**
     * Keys of the chosen type and unit, taken from the option lists by picker position or from the
     * bean when editing; they are sent as-is with the requests.
     */
    private String typeId;
    private String unitId;
    /**
     * Replaced as a whole on each photo selection; only its first path is copied to photoPath.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();//选择的图片
    /**
     * Filled by loadOptions; a picker opened before that request succeeds lists nothing.
     */
    private List<DictData.KeyValueType> typeOptions;
    private List<DictData.KeyValueUnit> unitOptions;
    /**
     * Path of the file that submitNew uploads: the first selected photo, or the bean's image value
     * when editing.
     */
    private String photoPath;
    /**
     * Value of the "id" extra; 1 selects the audit-management layout, and any other value selects
     * the upload/edit layout.
     */
    private int source;
    private int mode;//用于区分： 新增、初审(重审)
    /**
     * Only audit-management re-review (source 1, mode 2) sets this to false. When false, the
     * type, unit and photo pickers do nothing.
     */
    private boolean editable = true;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_edit;
    }

    @Override
    protected void initData() {
        typeOptions = new ArrayList<>();
        unitOptions = new ArrayList<>();

        // Both extras default to 0, the plain upload/edit case that start(context, bean) produces.
        source = getIntent().getIntExtra("id", 0);
        mode = getIntent().getIntExtra("type", 0);
        integralBean = (IntegralListBean) getIntent().getSerializableExtra("integralListBean");

        // Modes 1 and 2 each disable the note box that belongs to the other stage; any other mode
        // keeps both boxes enabled and the default title.
        if (mode == 1){
            //初审
            getTitleBar().setTitle(R.string.scan_image_first);
            et_note_again.setEnabled(false);//初审不能填写复审
        }else if (mode == 2){
            //复审
            getTitleBar().setTitle(R.string.scan_image_again);
            et_note.setEnabled(false);//复审不能填写初审
        }

        // The form is filled before the locking below; setEnabled only stops input, so the filled
        // values stay visible.
        fillForm();

        //审核管理的复审不可编辑
        if (source == 1 && mode == 2){
            et_integral_number.setEnabled(false);
            editable = false;
        }

        //非审核管理时隐藏备注和复审状态
        if (source != 1){
            ll_note.setVisibility(View.GONE);
            ll_note_again.setVisibility(View.GONE);
            mStatusAgain.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        // Reads the extra again instead of the source field, so the layout choice does not depend
        // on initData having run first.
        if (getIntent().getIntExtra("id", 0) == 1){
            //审核管理
            iv_photo.setVisibility(View.VISIBLE);
            layout_state.setVisibility(View.VISIBLE);
            btn_commit.setVisibility(View.GONE);
        }else {
            //上传和编辑页面
            iv_photo.setVisibility(View.GONE);
            layout_state.setVisibility(View.GONE);
            btn_commit.setVisibility(View.VISIBLE);
        }

        // Options are fetched on every open, including edits, because the pickers need the full
        // lists even when the bean already names a type and unit.
        loadOptions();
    }

    @OnClick(R.id.tv_type)
    public void chooseType() {
        if (!editable){
            return;
        }

        // Labels are built in the same order as typeOptions, so the position the picker reports
        // indexes typeOptions directly; for example, picking the third label stores the key of
        // typeOptions.get(2).
        List<String> options = new ArrayList<>();
        for (DictData.KeyValueType keyValueType : typeOptions) {
            options.add(keyValueType.getValue());
        }

        new OptionPicker.OptionPickerBuilder(this)
                .setList(options)
                .setListener(new OptionPicker.OnOptionSelectListener<String>() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, String item) {
                        // The label shown here is also what commit checks to decide that a type
                        // has been chosen.
                        mType.setRightText(item);
                        //记录id
                        typeId = typeOptions.get(position).getKey();
                    }
                })
                .show();
    }

    @OnClick(R.id.tv_unit)
    public void chooseUnit() {
        if (!editable){
            return;
        }

        // Uses the same position-to-key mapping as chooseType, over unitOptions.
        List<String> options = new ArrayList<>();
        for (DictData.KeyValueUnit keyValueUnit : unitOptions) {
            options.add(keyValueUnit.getValue());
        }

        new OptionPicker.OptionPickerBuilder(this)
                .setList(options)
                .setListener(new OptionPicker.OnOptionSelectListener<String>() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, String item) {
                        mUnit.setRightText(item);
                        //记录id
                        unitId = unitOptions.get(position).getKey();
                    }
                })
                .show();
    }

    @OnClick(R.id.tv_photo)
    public void choosePhoto() {
        if (!editable){
            return;
        }

        ImageSelectActivity.start(this, new ImageSelectActivity.OnPhotoSelectListener() {
            @Override
            public void onSelected(List<String> list) {
                // The previous selection is dropped; only the first returned path feeds the
                // upload, and the fixed label tells commit that a photo is set.
                selectedPhotos.clear();
                selectedPhotos.addAll(list);
                photoPath = list.get(0);
                mPhoto.setRightText("已选择");
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @OnClick(R.id.btn_commit)
    public void commit() {
        // Checks run in order and stop at the first gap, showing its hint: points first, then the
        // type, unit and photo labels. The labels are checked rather than the ids, so an edit
        // whose bean filled the labels passes without new picks.
        String integralNumber = et_integral_number.getText().toString();
        if (TextUtils.isEmpty(integralNumber)) {
            toast(R.string.integral_number_hint);
            return;
        }
        if (TextUtils.isEmpty(mType.getRightText().toString())) {
            toast(R.string.integral_choose_type_hint);
            return;
        }
        if (TextUtils.isEmpty(mUnit.getRightText().toString())) {
            toast(R.string.integral_choose_unit_hint);
            return;
        }
        if (TextUtils.isEmpty(mPhoto.getRightText().toString())) {
            toast(R.string.integral_choose_image_hint);
            return;
        }
        // commit only ever leads to submitNew; the audit requests are reached through verify.
        submitNew(integralNumber);
    }

    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }


    /**
     * 加载类型和单位
     */
    private void loadOptions() {
        // The hint shown here is paired with reset() in the success branch below.
        showDefaultHint();

        EasyHttp.get(this)
                .api(new PointTypeRequest())
                .request(new HttpCallback<ApiResponse<DictData>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<DictData> data) {
                        if (data.isSuccess()) {
                            reset();
                            // Appends to the lists that initData created empty.
                            typeOptions.addAll(data.getData().getType());
                            unitOptions.addAll(data.getData().getUnit());
                        } else {
                            // Hiding layout_state removes the pass and fail buttons, so after a
                            // failed load verify cannot be reached.
                            showMessageRes(R.string.http_response_error);
                            //发生错误，隐藏掉状态框
                            layout_state.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFail(Exception error) {
                        // A failed request hides the audit buttons the same way as an unsuccessful
                        // response does.
                        showMessageRes(R.string.http_response_error);
                        //发生错误，隐藏掉状态框
                        layout_state.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 回显，如果是编辑，则显示值
     */
    private void fillForm() {
        if (integralBean != null) {
            // Later submissions tie back to this entry through submitId, which is set only here.
            submitId = integralBean.getUser_point_submit_id();
            et_integral_number.setText(integralBean.getPoints());
            mType.setRightText(integralBean.getType_name());
            // String concatenation turns the bean's type and unit values into the text ids the
            // requests take.
            typeId = integralBean.getType() + "";
            mUnit.setRightText(integralBean.getUnit_name());
            unitId = integralBean.getUnit() + "";
            // An edit starts with the bean's image value as photoPath and the photo label already
            // set, so commit accepts it without a new pick.
            photoPath = integralBean.getPoint_img();
            mPhoto.setRightText("已选择");
            et_note.setText(integralBean.getAudit_note());
            // In re-review the first-stage note box is read-only, so an empty audit note is shown
            // as the no-note text instead of a blank; mode 1 does the same for the review note
            // below.
            if (TextUtils.isEmpty(integralBean.getAudit_note()) && mode == 2) {
                et_note.setText(getString(R.string.integral_no_note));
            }
            et_note_again.setText(integralBean.getReview_note());
            if (TextUtils.isEmpty(integralBean.getReview_note()) && mode == 1) {
                et_note_again.setText(getString(R.string.integral_no_note));
            }

            //审核备注
            if (source != 1) {
                tv_note.setText(integralBean.getAudit_note());
                tv_note.setVisibility(TextUtils.isEmpty(integralBean.getAudit_note()) ? View.GONE : View.VISIBLE);
            }

            ImageUtils.loadUrl(iv_photo, integralBean.getPoint_img());

            updateStatusLabels();
        } else {
            // A new entry has no first-stage status to show.
            mStatusFirst.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btn_state_fail, R.id.btn_state_success})
    public void verify(View view) {
        // "2" and "3" are the failed and passed codes from the status scheme listed in
        // updateStatusLabels; submitWithState decides which request carries them.
        switch (view.getId()) {
            case R.id.btn_state_fail:
                //2未通过
                submitWithState("2");
                break;
            case R.id.btn_state_success:
                //3通过
                submitWithState("3");
                break;
        }
    }

    @OnClick(R.id.iv_photo)
    public void showBigImage() {
        // Previews the bean's image, not a newly picked photo; the image view is shown only in
        // audit management.
        previewImage(integralBean.getPoint_img());
    }

    private void updateStatusLabels() {
        //状态 ( 1审核中 2审核失败 3审核通过），
        //复审状态:0：未审核；1：审核中；2：审核未通过；3：审核通过
        switch (integralBean.getStatus()) {
            case 1:
                mStatusFirst.setRightText(getString(R.string.apply_state_ing));
                break;
            case 2:
                mStatusFirst.setRightText(getString(R.string.apply_state_fail));
                break;
            case 3:
                mStatusFirst.setRightText(getString(R.string.apply_state_success));
                break;
            default:
                mStatusFirst.setRightText(getString(R.string.apply_state_un));
                break;
        }

        // The re-review status uses the same mapping.
        switch (integralBean.getReview_status()) {
            case 1:
                mStatusAgain.setRightText(getString(R.string.apply_state_ing));
                break;
            case 2:
                mStatusAgain.setRightText(getString(R.string.apply_state_fail));
                break;
            case 3:
                mStatusAgain.setRightText(getString(R.string.apply_state_success));
                break;
            default:
                mStatusAgain.setRightText(getString(R.string.apply_state_un));
                break;
        }
    }

    /**
     * 新增积分
     *
     * @param points 积分值
     */
    private void submitNew(String points) {
        // For a new entry submitId is still null at this point; for an edit it carries the bean's
        // id.
        EasyHttp.post(this)
                .api(new PointPostRequest()
                        .setPoints(points)
                        .setType(typeId)
                        .setUnit(unitId)
                        .setUserPointSubmitId(submitId)
                        .setFile(new File(photoPath)))
                .request(new HttpCallback<ApiResponse<Void>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<Void> data) {
                        if (data.isSuccess()) {
                            //刷新
                            EventBus.getDefault().post(new IntegralInfoEvent());
                            //关闭页面
                            finish();
                        }
                        // The server message is toasted on both success and failure. An exception
                        // leaves the page open and is toasted in onFail.
                        toast(data.getMsg());
                    }

                    @Override
                    public void onFail(Exception error) {
                        super.onFail(error);
                    }
                });
    }

    /**
     * 提交审核结果
     */
    private void submitWithState(String state) {
        // Only mode 2 goes to re-review; mode 1 and any other value send a first audit.
        if (mode == 2) {
            //复审
            submitReaudit(state);
        } else {
            //初审
            submitAudit(state);
        }
    }

    /**
     * 复审
     */
    private void submitReaudit(String state) {
        // Sends only the verdict and the second-stage note; points, type and unit are locked in
        // this mode and are not sent.
        EasyHttp.post(this)
                .api(new ReviewPointRequest()
                        .setUserPointSubmitId(submitId)
                        .setReviewStatus(state)
                        .setReviewNote(et_note_again.getText().toString()))
                .request(new HttpCallback<ApiResponse<Void>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<Void> data) {
                        // Success opens the result dialog instead of closing the page directly; a
                        // rejected call keeps the page open and shows the server message.
                        if (data.isSuccess()) {
                            //弹出管理框
                            showResultDialog(data.getMsg());
                        } else {
                            toast(data.getMsg());
                        }
                    }
                });
    }

    /**
     * 初审
     */
    private void submitAudit(String state) {
        // A first audit may change the entry: the current points, type and unit ids go with the
        // verdict and audit note, but no photo file is sent.
        String integralNumber = et_integral_number.getText().toString();

        EasyHttp.post(this)
                .api(new AdminPointPostRequest()
                        .setStatus(state)
                        .setAuditNote(et_note.getText().toString())
                        .setUserPointSubmitId(submitId)
                        .setPoints(integralNumber)
                        .setType(typeId)
                        .setUnit(unitId))
                .request(new HttpCallback<ApiResponse<Void>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<Void> data) {
                        if (data.isSuccess()) {
                            //弹出管理框
                            showResultDialog(data.getMsg());
                        } else {
                            toast(data.getMsg());
                        }
                    }
                });
    }

    /**
     * 弹出结果
     */
    private void showResultDialog(String msg) {
        // The dialog cannot be cancelled, so the page stays until one button is pressed; confirm
        // posts VerifyStateEvent and cancel posts IntegralListEvent, and each then finishes the
        // page.
        new ActionDispatcher.ConfirmDialogBuilder(this)
                .setMessage(msg)
                .setConfirm("继续审核")
                .setCancel("前往扫描")
                .setCancelable(false)
                .setListener(new ActionDispatcher.ActionListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        EventBus.getDefault().post(new VerifyStateEvent());
                        finish();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        EventBus.getDefault().post(new IntegralListEvent());
                        finish();
                    }
                })
                .show();
    }

    /**
     * source 0 and mode 0 open the plain upload/edit page. A null bean means a new entry.
     */
    public static void start(Context context, IntegralListBean bean) {
        start(context, bean, 0);
    }

    public static void start(Context context, IntegralListBean bean, int source) {
        start(context, bean, source, 0);
    }

    /**
     * Every start overload ends here and writes the keys that initData and initView read:
     * "integralListBean", "id" for source and "type" for mode. For example, start(context, bean,
     * 1, 2) opens audit-management re-review, the one case that turns editable off.
     */
    public static void start(Context context, IntegralListBean bean, int source, int mode) {
        Intent intent = new Intent(context, UploadAndEditActivity.class);
        intent.putExtra("integralListBean", bean);
        intent.putExtra("id", source);
        intent.putExtra("type", mode);
        context.startActivity(intent);
    }

}

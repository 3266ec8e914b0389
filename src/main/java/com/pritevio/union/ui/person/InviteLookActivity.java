/*
 * Fills a header from the UserBean in the Intent and sends a typed integral to
 * UserApi.submitOption together with inviteCode. commit rejects empty input, and on success posts
 * SubmitSuccessEvent so InviteActivity reloads, then closes this page. A delete icon opens a
 * confirm dialog, and its confirm button shows a toast and closes the page.
 */
package com.pritevio.union.ui.person;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritevio.union.R;
import com.pritevio.union.base.MyActivity;
import com.pritevio.union.http.response.UserBean;
import com.pritevio.union.model.event.SubmitSuccessEvent;

import com.pritevio.base.BaseDialog;
import app.base.anim.AnimStyle;
import app.imageload.ImageUtils;
import app.api.request.UserApi;
import app.net.response.ApiResponse;
import org.greenrobot.eventbus.EventBus;
import com.hjq.http.listener.HttpCallback;

/**
 * Lets the user enter an integral for a looked-up user and submit it under inviteCode.
 */
public class InviteLookActivity extends MyActivity {


    @BindView(R.id.iv_photo)
    public ImageView iv_photo;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_phone)
    public TextView tv_phone;
    @BindView(R.id.etIntegral)
    public EditText etIntegral;

    /**
     * Set by delete(); onClick dismisses it after either dialog button.
     */
    public BaseDialog.Builder dialog;
    public UserBean user;
    public String inviteCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_look;
    }

    @Override
    public void initView() {
        // Either extra may be absent: a null user leaves the header views as the layout set them,
        // and commit still sends a null inviteCode.
        user = (UserBean) getIntent().getSerializableExtra("intent_data");
        inviteCode = getIntent().getStringExtra("intent_type");
        if (user != null) {
            ImageUtils.loadRoundedUrlWithPlaceholder(iv_photo, user.getAvatar(), 4, R.drawable.icon_default_head);
            tv_name.setText(user.user_nickname);
            tv_phone.setText(user.mobile);
        }
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.btn_commit)
    public void commit() {
        // The integral is sent as the raw text and is not parsed as a number here.
        String integral = etIntegral.getText().toString();
        if (TextUtils.isEmpty(integral)) {
            toast("请输入积分");
            return;
        }
        UserApi.submitOption(this, inviteCode, integral, new HttpCallback<ApiResponse<Void>>(this, true) {

            @Override
            public void onSucceed(ApiResponse<Void> apiResponse) {
                // Only a successful response posts the event and closes the page; the server
                // message is toasted in both cases, so on failure the page stays open showing the
                // reason.
                if (apiResponse.isSuccess()) {
                    EventBus.getDefault().post(new SubmitSuccessEvent());
                    finish();
                }
                toast(apiResponse.getMsg());
            }

            @Override
            public void onFail(Exception e) {
                // Failures with no response at all are handled by the base callback.
                super.onFail(e);
            }
        });
    }

    @OnClick(R.id.ivRedOut)
    public void delete() {
        dialog = new BaseDialog.Builder<>(this)
                .setContentView(R.layout.dialog_cancel)
                .setGravity(Gravity.CENTER)
                .setAnimStyle(AnimStyle.DIALOG);
        dialog.getContentView().findViewById(R.id.tv_cancel).setOnClickListener(this);
        dialog.getContentView().findViewById(R.id.tv_confirm).setOnClickListener(this);
        dialog.show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                toast("删除成功");
                finish();
                break;
            case R.id.tv_cancel:
                break;
        }
        // Dismiss runs after the switch, so either button closes the dialog, and confirm also
        // finishes the page.
        dialog.dismiss();

    }

    /**
     * The extra keys must match the ones read in initView.
     */
    public static void start(Context context, UserBean user, String inviteCode) {
        Intent intent = new Intent(context, InviteLookActivity.class);
        // UserBean goes in as a Serializable, matching the getSerializableExtra cast in initView.
        intent.putExtra("intent_data", user);
        intent.putExtra("intent_type", inviteCode);
        context.startActivity(intent);
    }
}

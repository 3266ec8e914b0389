/*
 * Shows the payment proofs for the record whose id is passed in. When the type passed in is 0, it
 * also lets the user add rows, pick and upload an image for each row, and submit the new rows.
 * Rows are PaymentUploadBean items in PaymentUploadAdapter: uploadImage fills a row's file path,
 * and a non-empty trade_verifications_id marks a row as already submitted. The picker is opened
 * with the row position as request code, and onActivityResult uses it to route the picked file
 * back to that row. Confirming completion changes the buyer status and posts an event that closes
 * this screen.
 */
package com.pritevio.union.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritevio.union.R;
import com.pritevio.union.base.MyActivity;
import com.pritevio.union.http.response.PaymentUploadBean;
import com.pritevio.union.model.event.PaymentUploadSuccessEvent;
import com.pritevio.union.ui.popup.ConfirmPopup;
import com.luck.picture.lib.entity.LocalMedia;

import androidx.annotation.Nullable;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.lxj.xpopup.XPopup;
import app.net.request.UploadFileRequest;
import app.api.response.UploadFile;
import app.api.request.UserApi;
import app.net.response.ApiResponse;
import com.pritevio.union.ui.mine.adapter.PaymentUploadAdapter;
import app.util.DataFormatUtils;
import app.util.JsonUtils;
import app.util.ListUtils;
import app.util.PictureSelectHelper;
import app.union.ui.TitleBarHelper;
import com.luck.picture.lib.PictureSelector;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.library.widget.recycler.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

public class PaymentUploadListActivity extends MyActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Record id from the "intent_data" extra. It is sent with every request and carried in the
     * success event.
     */
    public String intentData;
    /**
     * From the "intent_type" extra, default 0. Only 0 enables editing: the add and upload buttons,
     * the right title text and the completion confirm.
     */
    public int intentType;

    public PaymentUploadAdapter adapter;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.tv_add)
    public TextView mTvAdd;

    @BindView(R.id.tv_upload)
    public TextView mTvUpload;

    /**
     * These extra keys must match the ones initView reads.
     */
    public static void start(Context context, String id, int type) {
        Intent intent = new Intent(context, PaymentUploadListActivity.class);
        intent.putExtra("intent_data", id);
        intent.putExtra("intent_type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_upload;
    }

    @Override
    public void initView() {
        intentData = getString("intent_data");
        intentType = getInt("intent_type", 0);
        // The callbacks use adapter, so initData must have set it before the response arrives.
        loadPaymentList();
    }

    @Override
    public void initData() {
        adapter = new PaymentUploadAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    private void loadPaymentList() {
        UserApi.getPaymentUploads(this, intentData, new HttpCallback<ApiResponse<List<PaymentUploadBean>>>(this) {
            @Override
            public void onSucceed(ApiResponse<List<PaymentUploadBean>>  response) {
                super.onSucceed(response);
                // On a failed business result the server message is toasted and the list keeps
                // what it had.
                if (response.isSuccess()) {
                    adapter.setNewData(response.getData());
                } else {
                    toast(response.getMsg());
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                toast(R.string.http_response_error);
            }

            @Override
            public void onEnd(Call call) {
                // The edit controls are set up here, after either success or failure, so they
                // appear even if loading failed.
                super.onEnd(call);
                if (intentType == 0) {
                    mTvAdd.setVisibility(View.VISIBLE);
                    mTvUpload.setVisibility(View.VISIBLE);
                    setRightText("完成");

                    // always keep at least one empty entry to fill in
                    if (ListUtils.isEmpty(adapter.getData())) {
                        // A new bean has no amount, file or id, so upload validation rejects it
                        // until the user fills it in.
                        List<PaymentUploadBean> pbs = new ArrayList<>();
                        pbs.add(new PaymentUploadBean());
                        adapter.setNewData(pbs);
                    }
                }
            }
        });
    }

    @Override
    public void onRightClick(View view) {
        // TitleBarHelper handles the right view first; in view-only mode nothing else happens.
        TitleBarHelper.onRightClickView(this, view);
        if (intentType == 0) {
            showCompleteConfirm();
        }
    }

    /**
     * 是否提交完成确认
     */
    private void showCompleteConfirm() {
        // completeUpload runs only from the confirm button's listener.
        new XPopup.Builder(getContext())
                .asCustom(new ConfirmPopup(getActivity())
                        .setMessage("", "凭证是否已经提交完成？")
                        .setCancelText("取消")
                        .setConfirm("完成", new ConfirmPopup.OnConfirmListener() {

                            @Override
                            public void onConfirm() {
                                completeUpload();
                            }
                        }))
                .show();
    }


    private void completeUpload() {
        // Sends status "4" for this record. A failure gets no extra handling beyond the base
        // callback.
        UserApi.changeBuyerStatus(this, intentData, "4", new HttpCallback<ApiResponse<Void>>(this, true) {
            @Override
            public void onSucceed(ApiResponse<Void> response) {
                super.onSucceed(response);
                if (response.isSuccess()) {
                    // The event carries the record id. This activity's subscriber below finishes
                    // on it.
                    EventBus.getDefault().post(new PaymentUploadSuccessEvent(intentData));
                }
            }
        });
    }

    @OnClick({R.id.tv_add, R.id.tv_upload})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_add) {
            // Appends a blank row, which must be filled before upload passes validation.
            adapter.addData(new PaymentUploadBean());
        } else if (view.getId() == R.id.tv_upload) {

            // Checks every row in order, including submitted ones, and stops at the first problem:
            // amount first, then file, for each row. For example, rows [complete, no amount] toast
            // once for the second row and send nothing.
            for (PaymentUploadBean pb : adapter.getData()) {
                if (TextUtils.isEmpty(pb.getAmount())) {
                    toast("请输入金额");
                    return;
                }
                if (TextUtils.isEmpty(pb.getFile())) {
                    toast("请上传付款凭证");
                    return;
                }
            }
            submit();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.iv_photo) {
            // submitted entries only show their image, the others pick a new one
            if (!TextUtils.isEmpty(this.adapter.getItem(position).getTrade_verifications_id())) {
                // A submitted row's stored file path goes through DataFormatUtils.getImageUrl
                // before preview.
                previewImage(DataFormatUtils.getImageUrl(this.adapter.getItem(position).getFile()));
            } else {
                // The row position is passed as the request code so onActivityResult can find the
                // row again.
                PictureSelectHelper.openImagePickerCode(getActivity(), 1, position);
            }
        } else if (id == R.id.tvDelete) {
            // Removes the row from the local list only; no request is sent.
            this.adapter.remove(position);
        }
    }

    /**
     * Whole-row clicks do nothing; only the child views handled above react.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Sends only rows without a trade_verifications_id, as one JSON array. For example, three rows
     * with the first already submitted send the other two.
     */
    private void submit() {
        List<PaymentUploadBean> pending = new ArrayList<>();
        for (PaymentUploadBean pb : adapter.getData()) {
            if (TextUtils.isEmpty(pb.getTrade_verifications_id())) {
                pending.add(pb);
            }
        }
        // If every row is already submitted, it toasts and makes no request.
        if (ListUtils.isEmpty(pending)) {
            toast("当前凭证已全部提交!");
            return;
        }
        UserApi.submitTradeVerifications(this, intentData, JsonUtils.toJson(pending), new HttpCallback<ApiResponse<Void>>(this, true) {
            @Override
            public void onSucceed(ApiResponse<Void> response) {
                super.onSucceed(response);
                if (response.isSuccess()) {

                    // Gives the sent rows a non-empty id. A later submit then skips them, and
                    // tapping their photo previews it instead of opening the picker.
                    for (PaymentUploadBean pb : pending) {
                        pb.setTrade_verifications_id("1");
                    }
                    // A full refresh is used because the changed rows may sit anywhere in the
                    // list.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (!ListUtils.isEmpty(selectList)) {
                for (LocalMedia media : selectList) {
                    // Only media with a compressed copy is uploaded, from the compressed path;
                    // other media is skipped without a message.
                    if (media.isCompressed()) {
                        // the request code carries the list position
                        uploadImage(media.getCompressPath(), requestCode);
                    }
                }
            }
        }
    }

    private void uploadImage(String path, int position) {
        UploadFileRequest request = new UploadFileRequest().setFile(new File(path));
        EasyHttp.post(this).api(request).request(new HttpCallback<ApiResponse<UploadFile>>(this, true) {
            @Override
            public void onSucceed(ApiResponse<UploadFile> response) {
                if (response.isSuccess()) {
                    // position is the picker's request code. The server's filepath replaces the
                    // row's file, and only that row is redrawn.
                    adapter.getData().get(position).setFile(response.getData().filepath);
                    adapter.notifyItemChanged(position);
                } else {
                    toast(response.getMsg());
                }
            }

            @Override
            public void onFail(Exception e) {
                toast(R.string.http_response_error);
            }

        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paymentUploadSuccessEvent(PaymentUploadSuccessEvent event) {
        // Any PaymentUploadSuccessEvent delivered here closes the screen, including the one
        // completeUpload posts.
        finish();
    }
}

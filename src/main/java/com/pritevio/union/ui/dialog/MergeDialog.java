/*
 * Shows a full-screen list of SelectablePhone entries in which one entry can be chosen, and passes
 * the chosen entry to a listener on confirm. The dialog is built once and reused. Each showDialog
 * call attaches a new adapter to its RecyclerView and loads the current phones list.
 */
package com.pritevio.union.ui.dialog;

import android.content.Context;

import com.pritevio.union.R;
import app.api.response.SelectablePhone;
import app.scan.adapter.PhoneListAdapter;
import com.pritevio.union.widget.BaseDialog;
import com.pritevio.widget.layout.WrapRecyclerView;

import java.util.List;

/**
 *    desc   : 多角户合并提示
 */
public final class MergeDialog {

    private Context mContext;
    private BaseDialog mMergeDialog;
    private WrapRecyclerView recyclerView;
    private PhoneListAdapter adapter;
    private List<SelectablePhone> phones;
    private OnListener listener;

    public MergeDialog(Context mContext, List<SelectablePhone> phones) {
        this.mContext = mContext;
        this.phones = phones;
    }

    public MergeDialog(Context mContext) {
        this.mContext = mContext;
    }

    public void showDialog() {
        // A new lambda is made on every call, but only the first is attached when the dialog is
        // built; it still works because it reads the adapter and listener fields at click time.
        BaseDialog.OnClickListener listener = (dialog, v) -> {
            switch (v.getId()) {
                case R.id.iv_doubt:
                    break;
                case R.id.tv_true:
                    for (SelectablePhone phone : adapter.getData()) {
                        if (phone.isSelect) {
                            if (this.listener != null) {
                                this.listener.onConfirm(phone);
                            }
                            // This break leaves only the for loop, so the first selected phone is
                            // reported and control falls through to default.
                            break;
                        }
                    }
                default:
                    break;
            }
            // Every click routed here, including iv_doubt and a confirm with nothing selected,
            // ends by dismissing the dialog.
            mMergeDialog.dismiss();
        };
        if (mMergeDialog == null) {
            mMergeDialog = new BaseDialog.Builder(mContext)
                    .setContentRes(R.layout.dialog_merge)
                    .setFullScreen(true)
                    .setOnClickListener(listener)
                    .create();
        }
        recyclerView = mMergeDialog.contentView.findViewById(R.id.recyclerView);
        // A fresh adapter is made on each call. Selection lives in the SelectablePhone objects, so it
        // carries over when the same list is shown again.
        adapter = new PhoneListAdapter(mContext);
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> {
            //清空
            for (SelectablePhone phone : adapter.getData()) {
                phone.isSelect = false;
            }
            // Clearing every flag first keeps at most one phone selected: if entry 0 was selected,
            // tapping position 2 leaves only entry 2 set.
            adapter.getData().get(position).isSelect = true;
            adapter.notifyDataSetChanged();
        });
        recyclerView.setAdapter(adapter);
        adapter.setData(phones);
        mMergeDialog.show();
    }

    public void setListener(OnListener listener) {
        this.listener = listener;
    }

    public interface OnListener {

        /**
         * 点击确定时触发
         */
        void onConfirm(SelectablePhone phone);

    }


}

/*
 * Binds payment voucher rows, each with a photo, an editable amount and a swipe menu holding
 * delete and cancel actions. Typed amounts are copied back into the bean at the row's position by
 * a TextWatcher made on each bind and kept in the EditText's tag. That watcher is attached only
 * while the field has focus, so refilling a recycled row does not write into another bean. Rows
 * whose bean carries a trade verification id are locked against editing and deletion.
 */
package com.pritevio.union.ui.mine.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.pritevio.union.R;
import com.pritevio.union.http.response.PaymentUploadBean;
import app.imageload.ImageUtils;
import com.pritevio.union.utils.StringUtils;
import com.library.widget.recycler.adapter.base.BaseQuickAdapter;
import com.library.widget.recycler.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class PaymentUploadAdapter extends BaseQuickAdapter<PaymentUploadBean, BaseViewHolder> {
    public PaymentUploadAdapter() {
        super(R.layout.item_payment_upload);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentUploadBean item) {
        // The position is read once here and frozen into this bind's watcher; typed text goes to
        // this index until the row is bound again.
        int position = getPosition(item);
        SwipeMenuLayout swipeMenu = helper.getView(R.id.swipe_menu);
        ImageUtils.loadRoundedUrlWithPlaceholder(helper.getView(R.id.iv_photo), StringUtils.getImgPath(item.getFile()),8f,R.drawable.icon_paymentvoucher);
        EditText mEtPrice = helper.getView(R.id.et_price);
        setBtnStatus(helper,item);
        // The watcher of the row's earlier bind is taken off before the text is filled in, so this
        // setText does not write back into a bean, even when the field still has focus.
        mEtPrice.removeTextChangedListener((TextWatcher) mEtPrice.getTag());
        mEtPrice.setText(item.getAmount());
        // Puts the cursor after the filled text, so for "12.5" it sits at index 4.
        mEtPrice.setSelection(mEtPrice.getText().length());
        ITextWatcher iTextWatcher = new ITextWatcher();
        iTextWatcher.bindPosition(position);
        // The tag holds this bind's watcher so the next bind of the same view can remove it first.
        mEtPrice.setTag(iTextWatcher);
        // A field that keeps its focus gets no focus change, so the new watcher is attached here.
        if (mEtPrice.hasFocus()) {
            mEtPrice.addTextChangedListener(iTextWatcher);
        }
        // Replaced on every bind and capturing this bind's watcher, so focus gained adds the
        // current watcher and focus lost removes it, leaving later text changes unrecorded.
        mEtPrice.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mEtPrice.addTextChangedListener(iTextWatcher);
            } else {
                mEtPrice.removeTextChangedListener(iTextWatcher);
            }
        });
        // Cancel only closes the swipe menu; photo and delete clicks are passed to the adapter's
        // child click listener through addOnClickListener.
        helper.getView(R.id.tvCancel).setOnClickListener(view -> {
            swipeMenu.smoothClose();
        });
        helper.addOnClickListener(R.id.iv_photo,R.id.tvDelete);
    }

    private void setBtnStatus(BaseViewHolder helper, PaymentUploadBean mData) {
        // A non-empty id locks the row: the amount field is disabled and both menu buttons are
        // hidden. A null or empty id, both treated as empty by TextUtils.isEmpty, enables editing
        // and shows them.
        if (!TextUtils.isEmpty(mData.getTrade_verifications_id())){//有id，不可编辑
            helper.setEnabled(R.id.et_price,false);
            helper.setGone(R.id.tvDelete,false);
            helper.setGone(R.id.tvCancel,false);
        }else {
            helper.setEnabled(R.id.et_price,true);
            helper.setGone(R.id.tvDelete,true);
            helper.setGone(R.id.tvCancel,true);
        }
    }

    /**
     * Copies each text change into the amount of the bean at the bound position; the before and
     * after callbacks do nothing.
     */
    class ITextWatcher implements TextWatcher {
        private int position;

        private void bindPosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Stores the whole current text on each change, so typing "1" then "5" leaves "15" in
            // the bean.
            getData().get(position).setAmount(charSequence.toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

}

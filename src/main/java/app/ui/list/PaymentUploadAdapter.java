/*
 * Lists payment vouchers, each row with a rounded image, an editable amount and swipe actions.
 * Each bind loads the voucher image with icon_paymentvoucher as placeholder, passes the bean's
 * submit state to updateEditState and sets the amount text. A PaymentAmountWatcher is kept in the
 * EditText's tag. It writes typed text back into the bean at a stored index, but it is attached
 * only while the field has focus.
 */
package app.ui.list;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.pritevio.union.R;
import com.pritevio.union.http.response.PaymentUploadBean;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import app.imageload.ImageUtils;
import app.util.DataFormatUtils;
import h.j.a.a.c.a.c_2;
import h.j.a.a.c.a.f_2;

public class PaymentUploadAdapter extends c_2<PaymentUploadBean, f_2> {

    public PaymentUploadAdapter() {
        super(R.layout.item_payment_upload);
    }

    @Override
    public void a(f_2 holder, PaymentUploadBean data) {
        // The watcher later uses this index to look up the bean in k(), so it must match the row's
        // place in that list.
        int layoutPosition = c(data);
        SwipeMenuLayout swipeMenuLayout = holder.c(R.id.swipe_menu);
        //加载图片
        ImageUtils.loadRoundedUrlWithPlaceholder(holder.c(R.id.iv_photo), DataFormatUtils.getImageUrl(data.getFile()), 8, R.drawable.icon_paymentvoucher);
        EditText editText = (EditText) holder.c(R.id.et_price);

        // 根据是否已提交设置编辑状态
        updateEditState(holder, data);

        // The watcher of the row's earlier bind is taken off before the text is set, so binding
        // alone never writes back into a bean, even when the field still has focus.
        editText.removeTextChangedListener((TextWatcher) editText.getTag());
        editText.setText(data.getAmount());
        // Puts the cursor after the last character, so typing continues the amount instead of
        // inserting before it.
        editText.setSelection(editText.getText().length());
        PaymentAmountWatcher watcher =new PaymentAmountWatcher();
        watcher.setPosition(layoutPosition);
        // The tag keeps this watcher so that the next bind of the same EditText can find it and
        // remove it first.
        editText.setTag(watcher);
        // A field that keeps its focus gets no focus change, so the new watcher is attached here.
        if (editText.hasFocus()) {
            editText.addTextChangedListener(watcher);
        }
        // setOnFocusChangeListener replaces the earlier listener, so only the current watcher is
        // ever added or removed on focus change. Losing focus detaches it, so later setText calls
        // are not recorded.
        editText.setOnFocusChangeListener((view,hasFocus)->{
            if(hasFocus){
                editText.addTextChangedListener(watcher);
            }else{
                editText.removeTextChangedListener(watcher);
            }
        });
        holder.c(R.id.tvCancel).setOnClickListener(v -> swipeMenuLayout.e());
        holder.b(R.id.iv_photo, R.id.tvDelete);
    }

    // 根据数据是否已提交设置编辑状态
    private void updateEditState(f_2 holder, PaymentUploadBean data) {
        // TextUtils.isEmpty treats null and an empty string alike, so a bean without a
        // verification id counts as unsubmitted. Both branches pass a value for all three views,
        // so the row's state depends only on the current bean.
        if (!TextUtils.isEmpty(data.getTrade_verifications_id())) {
            // 已提交的数据不可编辑
            holder.c(R.id.et_price, false);  // 金额输入框不可编辑
            holder.d(R.id.tvDelete, false);  // 删除按钮隐藏
            holder.d(R.id.tvCancel, false);  // 取消按钮隐藏
        } else {
            // 未提交的数据可编辑
            holder.c(R.id.et_price, true);
            holder.d(R.id.tvDelete, true);
            holder.d(R.id.tvCancel, true);
        }
    }


    //自定义TextWatcher，并把HolderId传进去
    public class PaymentAmountWatcher implements TextWatcher {
        /**
         * Index into k(), set through setPosition during bind. It is public, but only setPosition
         * writes it in this file.
         */
        public int position;
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //保存edittext数据
            PaymentUploadBean bean = k().get(position);
            bean.setAmount(s.toString());
        }
        private void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

    }



}

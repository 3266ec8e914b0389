/*
 * Builds an agreement dialog from the agreement_dialog layout, with a message that may be plain
 * text or HTML, and reports dismissal to an optional listener. The message must be set before
 * create, because create rejects an empty message. The close icon and the cancel text both dismiss
 * the dialog and then notify onCancel.
 */
package com.pritevio.union.ui.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritevio.base.BaseDialog;
import com.pritevio.union.R;
import com.pritevio.union.aop.SingleClick;
import com.pritevio.union.utils.StringUtils;

/**
 *    desc   : 协议对话框
 */
public final class AgreementDialog {

    public interface OnListener {

        /**
         * 点击确定时触发
         */
        void onConfirm(BaseDialog dialog);

        /**
         * 点击取消时触发
         */
        default void onCancel(BaseDialog dialog) {}
    }

    public static final class Builder
            extends BaseDialog.Builder<Builder> {

        private final TextView mMessageView;
        private final TextView mCancelView;
        private final ImageView mIvClose;

        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.agreement_dialog);

            mMessageView = findViewById(R.id.tv_message);
            mCancelView = findViewById(R.id.tv_cancel);
            mIvClose = findViewById(R.id.iv_close);
            // Only the close icon and the cancel text get this builder as their click handler, so
            // onClick never sees any other view id.
            setOnClickListener(mIvClose,mCancelView);
        }

        public Builder setMessage(int id) {
            return setMessage(getString(id));
        }

        public Builder setMessage(CharSequence text) {
            // 支持 Html 的形式展示
            String message = text.toString();
            // text must not be null because toString is called on it; when StringUtils.isHtml
            // accepts the string it is parsed into styled text, otherwise it is shown as is.
            mMessageView.setText(StringUtils.isHtml(message) ? Html.fromHtml(message) : message);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public BaseDialog create() {
            // If setMessage was never called, the view text stays empty, so building fails here
            // before any dialog is created.
            if ("".equals(mMessageView.getText().toString())) {
                throw new IllegalArgumentException("Dialog message not null");
            }
            return super.create();
        }

        @SingleClick
        @Override
        public void onClick(View v) {

            int id = v.getId();
            if (id == R.id.iv_close||id == R.id.tv_cancel) {
                dismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }
        }
    }
}

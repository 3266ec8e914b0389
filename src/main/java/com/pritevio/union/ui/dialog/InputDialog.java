/*
 * Builds a text-input dialog on UIDialog's frame and fills its custom area with the input_dialog
 * layout. The builder registers itself as a show listener so the soft keyboard opens after the
 * dialog appears. Its confirm and cancel clicks call autoDismiss, then hand the typed text or the
 * cancel event to an optional listener.
 */
package com.pritevio.union.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.pritevio.base.BaseDialog;
import com.pritevio.union.R;
import com.pritevio.union.aop.SingleClick;

/**
 *  desc   : 输入对话框
 */
public final class InputDialog {

    public interface OnListener {

        /**
         * 点击确定时触发
         *
         * @param dialog            对话框
         * @param content           输入的内容
         */
        void onConfirm(BaseDialog dialog, String content);

        /**
         * 点击取消时触发
         *
         * @param dialog            对话框
         */
        default void onCancel(BaseDialog dialog) {}
    }

    public static final class Builder
            extends UIDialog.Builder<Builder> implements BaseDialog.OnShowListener {

        private final EditText mInputView;

        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.input_dialog);

            mInputView = findViewById(R.id.tv_input_message);

            // Without this registration onShow would never run, and the keyboard would not open by
            // itself.
            addOnShowListener(this);
        }

        public Builder setHint(int id) {
            return setHint(getString(id));
        }

        public Builder setHint(CharSequence text) {
            mInputView.setHint(text);
            return this;
        }

        public Builder setContent(CharSequence text) {
            mInputView.setText(text);
            // 将光标移动到最后
            int index = mInputView.getText().toString().length();
            // For "abc" the index is 3, so the cursor goes after the last character; empty content
            // skips both focusing and selection.
            if (index > 0) {
                mInputView.requestFocus();
                mInputView.setSelection(index);
            }
            return this;
        }

        public Builder setContent(int id) {
            return setContent(getString(id));
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onShow(BaseDialog dialog) {
            // Asks the input method to show the keyboard for the input field 500 ms after the
            // dialog is shown, through a posted task rather than at once.
            postDelayed(() ->
                    getSystemService(InputMethodManager.class).showSoftInput(mInputView, 0), 500);
            }

            @SingleClick
            @Override
            public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_ui_confirm) {
                if (mListener == null) {
                    autoDismiss();
                    return;
                }
                autoDismiss();
                // The text is read after autoDismiss; content is the field's current text, which
                // may be empty.
                mListener.onConfirm(getDialog(), mInputView.getText().toString());
            } else if (id == R.id.tv_ui_cancel) {
                autoDismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }
        }
    }
}

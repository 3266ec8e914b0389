package com.pritevio.union.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.pritevio.base.BaseDialog;
import com.pritevio.union.R;

/**
 * A dialog frame with a custom middle part and the standard cancel and confirm buttons
 * ({@code R.id.tv_ui_cancel}, {@code R.id.tv_ui_confirm}), whose clicks reach the builder's
 * onClick.
 */
public final class UIDialog {

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> extends BaseDialog.Builder<B> {

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.ui_dialog);
            setOnClickListener(findViewById(R.id.tv_ui_confirm), findViewById(R.id.tv_ui_cancel));
        }

        public B setCustomView(@LayoutRes int id) {
            ViewGroup container = findViewById(R.id.ll_ui_container);
            LayoutInflater.from(getContext()).inflate(id, container, true);
            return (B) this;
        }

        /**
         * Closes the dialog after a button click.
         */
        public void autoDismiss() {
            dismiss();
        }
    }
}

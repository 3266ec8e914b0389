/*
 * Stores the texts and the confirm listener through chained setters and applies them only in
 * onCreate, when the popup builds its view. The setters must therefore be called before the popup
 * is shown. A cancel or confirm text left empty keeps the text the layout already has.
 */
package com.pritevio.union.ui.popup;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.pritevio.union.R;

/**
 * A centred question with a cancel and a confirm button, shown through
 * {@code new XPopup.Builder(context).asCustom(popup).show()}. Either button closes it; confirm
 * first calls the listener.
 */
public class ConfirmPopup extends CenterPopupView {

    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * Each one stays null until its setter runs.
     */
    private CharSequence title, message, cancelText, confirmText;
    private OnConfirmListener listener;

    public ConfirmPopup(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_confirm;
    }

    /** An empty title hides the title line. */
    public ConfirmPopup setMessage(String title, String message) {
        this.title = title;
        this.message = message;
        return this;
    }

    public ConfirmPopup setCancelText(String text) {
        this.cancelText = text;
        return this;
    }

    /**
     * A null listener is allowed: the confirm button then only closes the popup.
     */
    public ConfirmPopup setConfirm(String text, OnConfirmListener listener) {
        this.confirmText = text;
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate() {
        TextView tvTitle = findViewById(R.id.tv_popup_title);
        tvTitle.setText(title);
        // TextUtils.isEmpty treats null as empty, so a title that was never set also hides the
        // line.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tv_popup_message)).setText(message);
        TextView tvCancel = findViewById(R.id.tv_popup_cancel);
        if (!TextUtils.isEmpty(cancelText)) tvCancel.setText(cancelText);
        tvCancel.setOnClickListener(v -> dismiss());
        TextView tvConfirm = findViewById(R.id.tv_popup_confirm);
        if (!TextUtils.isEmpty(confirmText)) tvConfirm.setText(confirmText);
        tvConfirm.setOnClickListener(v -> {
            // dismiss() is called before the listener, so the popup is already closing when
            // onConfirm runs.
            dismiss();
            if (listener != null) listener.onConfirm();
        });
    }
}

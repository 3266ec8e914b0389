/*
 * Shows a confirm dialog built on UIDialog. ConfirmDialogBuilder swaps in a custom message layout,
 * and its setters write text straight into the views. Its onClick closes the dialog, then sends
 * the click to onConfirm or onCancel. The outer class can't be created; it only holds the listener
 * and the builder.
 */
package app.core.common.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pritevio.base.BaseDialog;
import com.pritevio.union.R;
import com.pritevio.union.ui.dialog.UIDialog;

/**
 * A message with a confirm and a cancel button; either button closes it and tells the listener.
 */
public final class ActionDispatcher {

    private ActionDispatcher() {
    }

    public interface ActionListener {

        void onConfirm(BaseDialog dialog);

        void onCancel(BaseDialog dialog);
    }

    public static final class ConfirmDialogBuilder extends UIDialog.Builder<ConfirmDialogBuilder> {

        private final TextView mMessageView;
        private ActionListener mListener;

        public ConfirmDialogBuilder(Context context) {
            super(context);
            setCustomView(R.layout.dialog_confirm_message);
            // Looked up once, after setCustomView, because the message view exists only once that
            // layout is in place.
            mMessageView = findViewById(R.id.tv_confirm_message);
        }

        public ConfirmDialogBuilder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        public ConfirmDialogBuilder setConfirm(CharSequence text) {
            ((TextView) findViewById(R.id.tv_ui_confirm)).setText(text);
            return this;
        }

        public ConfirmDialogBuilder setCancel(CharSequence text) {
            ((TextView) findViewById(R.id.tv_ui_cancel)).setText(text);
            return this;
        }

        public ConfirmDialogBuilder setListener(ActionListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // The dialog closes first, even when no listener is set.
            autoDismiss();
            if (mListener == null) {
                return;
            }
            // Any view other than the confirm button, such as the cancel button, counts as a
            // cancel.
            if (view.getId() == R.id.tv_ui_confirm) {
                mListener.onConfirm(getDialog());
            } else {
                mListener.onCancel(getDialog());
            }
        }
    }
}

package app.union.core.ui.dialog;

import android.content.Context;

import com.pritevio.base.BaseDialog;
import com.pritevio.union.R;

/**
 * The dialog a screen shows while its requests run: a spinning wheel with a short text.
 */
public final class LoadingDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.loading_dialog);
        }
    }
}

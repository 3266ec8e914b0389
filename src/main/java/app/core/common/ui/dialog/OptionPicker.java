/*
 * Shows a list of text options as a dialog. setList builds one TextView row per option in a
 * LinearLayout, tags it with its index and makes the builder its click listener. onClick closes
 * the dialog, then reads the index from the tag and the option from the row's text. It hands both
 * to the listener. The outer class can't be created and only holds the listener type and the
 * builder.
 */
package app.core.common.ui.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritevio.base.BaseDialog;
import com.pritevio.union.R;

import java.util.List;

/**
 * A dialog listing options, one a row; a tap on a row closes it and hands that option to the
 * listener.
 */
public final class OptionPicker {

    private OptionPicker() {
    }

    public interface OnOptionSelectListener<T> {
        void onSelected(BaseDialog dialog, int position, T item);
    }

    public static final class OptionPickerBuilder extends BaseDialog.Builder<OptionPickerBuilder> {

        private final LinearLayout mListView;
        private OnOptionSelectListener<String> mListener;

        public OptionPickerBuilder(Context context) {
            super(context);
            setContentView(R.layout.dialog_option_picker);
            mListView = findViewById(R.id.ll_option_list);
        }

        public OptionPickerBuilder setList(List<String> options) {
            // Clears old rows, so calling setList again replaces the list instead of adding to it.
            mListView.removeAllViews();
            // 14dp turned into pixels for the screen, e.g. 28px at density 2.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getContext().getResources().getDisplayMetrics());
            for (int i = 0; i < options.size(); i++) {
                TextView row = new TextView(getContext());
                row.setText(options.get(i));
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                row.setTextColor(getContext().getResources().getColor(R.color.black));
                row.setPadding(padding, padding, padding, padding);
                // The index stored here is unboxed in onClick; for the third row, position is 2.
                row.setTag(i);
                row.setOnClickListener(this);
                mListView.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return this;
        }

        public OptionPickerBuilder setListener(OnOptionSelectListener<String> listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // Closes the dialog even when no listener is set.
            dismiss();
            if (mListener != null) {
                int position = (int) view.getTag();
                // The item is the row's text, which is the string given to setList at that
                // position.
                mListener.onSelected(getDialog(), position, ((TextView) view).getText().toString());
            }
        }
    }
}

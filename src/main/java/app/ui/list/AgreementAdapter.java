package app.ui.list;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritevio.union.R;

import e.b.i0;

import app.common.AppPagedAdapter;

/**
 * Paged list of plain strings; each row shows one string as its content text.
 */
public class AgreementAdapter extends AppPagedAdapter<String> {

    public AgreementAdapter(@i0 Context context) {
        super(context);
    }

    @i0
    @Override
    public AgreementHolder createHolder(@i0 ViewGroup parent, int viewType) {
        return new AgreementHolder();
    }

    public class AgreementHolder extends QuickViewHolder {
        public TextView copyView;
        public TextView contentView;

        public AgreementHolder() {
            super(R.layout.item_agreement_list);
            copyView = findViewById(R.id.tv_copy);
            contentView = findViewById(R.id.tv_content);
        }

        @Override
        public void bindData(int position) {
            // The item string is shown as is; a null item sets empty text.
            contentView.setText(getItem(position));
        }
    }
}

/*
 * Shows a list of plain strings, one per row, using the item_agreement_list layout.
 * onCreateViewHolder builds a new AgreementHolder, which looks up its two text views once in its
 * constructor. bindData then reads the string at the row's position with getItem and writes it
 * into tv_content.
 */
package app.ui.list;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritevio.union.R;

import androidx.annotation.NonNull;

import app.common.AppListAdapter;

public class AgreementAdapter extends AppListAdapter<String> {

    public AgreementAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public AgreementHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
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
            contentView.setText(getItem(position));
        }
    }
}

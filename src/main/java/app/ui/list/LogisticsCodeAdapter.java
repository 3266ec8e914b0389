/*
 * Lists user numbers, one per row. Each LogisticsCodeHolder inflates item_logistics_codet and
 * finds tv_code once, and bindData writes the number of the UserNumber at that position into it.
 */
package app.ui.list;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritevio.union.R;

import androidx.annotation.NonNull;

import app.api.response.UserNumber;
import app.common.AppListAdapter;

public class LogisticsCodeAdapter extends AppListAdapter<UserNumber> {

    public LogisticsCodeAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public LogisticsCodeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LogisticsCodeHolder();
    }

    public class LogisticsCodeHolder extends QuickViewHolder {
        public TextView codeView;

        public LogisticsCodeHolder() {
            super(R.layout.item_logistics_codet);
            codeView = findViewById(R.id.tv_code);
        }

        @Override
        public void bindData(int position) {
            UserNumber bean = getItem(position);
            // The item is used directly, so the data must hold a non-null UserNumber at every
            // position.
            codeView.setText(bean.getNumber());
        }
    }
}

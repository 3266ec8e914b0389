/*
 * Lists contracts, each row with a title, a date and a divider. Each ContractHolder inflates
 * item_contract_list and finds its three views once. bindData fills them from the ContractListBean
 * at that position, and DataFormatUtils formats the time as yyyy-MM-dd.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritevio.union.R;
import com.pritevio.union.http.response.ContractListBean;

import androidx.annotation.NonNull;

import app.common.AppListAdapter;
import app.util.DataFormatUtils;

public class ContractAdapter extends AppListAdapter<ContractListBean> {

    public ContractAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ContractHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContractHolder();
    }

    public class ContractHolder extends QuickViewHolder {
        public TextView titleView;
        public TextView timeView;
        public View dividerView;

        public ContractHolder() {
            super(R.layout.item_contract_list);
            titleView = findViewById(R.id.tv_title);
            timeView = findViewById(R.id.tv_time);
            dividerView = findViewById(R.id.viewLine);
        }

        @Override
        public void bindData(int position) {
            ContractListBean bean = getItem(position);
            // A null bean leaves the title and time untouched, but the divider below is still set,
            // because it depends only on the position.
            if (bean != null) {
                titleView.setText(bean.title);
                timeView.setText(DataFormatUtils.formatDate("yyyy-MM-dd", bean.time));
            }
            // The divider is hidden only on the last row: with 4 items, position 3 gets GONE and
            // positions 0 to 2 get VISIBLE. Both values are written on every bind, so the divider
            // always matches the latest position bound.
            dividerView.setVisibility(position == getData().size() - 1  ? View.GONE : View.VISIBLE);

        }
    }
}

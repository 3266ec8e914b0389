/*
 * Shows vouchers, one row per VoucherBean, with title, a date in yyyy-MM-dd form, a status icon
 * with label, and a divider line. Each holder inflates item_plan once and caches its five views.
 * bindData fills the texts, hides the divider on the last row, and passes the status to
 * setStatusText, which sets both the label and whether the icon shows.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritevio.union.R;
import com.pritevio.union.http.response.VoucherBean;

import androidx.annotation.NonNull;

import com.pritevio.base.BaseAdapter;
import app.common.AppListAdapter;
import app.util.DataFormatUtils;

/**
 * 奖券列表
 */
public final class VoucherListAdapter extends AppListAdapter<VoucherBean> {

    public VoucherListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public VoucherHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VoucherHolder();
    }

    public final class VoucherHolder extends BaseAdapter<BaseAdapter<?>.QuickViewHolder>.QuickViewHolder {

        public TextView titleText;
        public TextView timeText;
        public View lineView;
        public ImageView stateIcon;
        public TextView statusLabel;

        public VoucherHolder() {
            super(R.layout.item_plan);
            titleText = findViewById(R.id.tv_status_text);
            timeText = (TextView) findViewById(R.id.tv_time);
            lineView = findViewById(R.id.viewLine);
            stateIcon = (ImageView) findViewById(R.id.iv_state);
            statusLabel = (TextView) findViewById(R.id.tv_status);
        }

        private void setStatusText(TextView textView,int state){
            // The icon is made visible first because the default case hides it; without this a
            // reused row that once had an unknown status would keep its icon hidden.
            stateIcon.setVisibility(View.VISIBLE);
            // Only 0, 1 and 2 have a label. Any other status hides the icon and clears the text,
            // so a reused row shows no earlier row's label.
            switch (state) {
                case 1:
                    textView.setText("审核中");
                    break;
                case 2:
                    textView.setText("未通过");
                    break;
                case 0:
                    textView.setText("未申请");
                    break;
                default:
                    stateIcon.setVisibility(View.GONE);
                    textView.setText("");
                    break;
            }
        }

        @Override
        public void bindData(int position) {
            VoucherBean item = getItem(position);
            if (item == null) return;
            titleText.setText(item.getTitle());
            // Appending an empty string turns getTime() into text for formatDate; a time of 12345
            // is passed as "12345".
            timeText.setText(DataFormatUtils.formatDate("yyyy-MM-dd",item.getTime()+""));
            // Compares the position with the last index of the adapter's data; with 4 items only
            // position 3 hides the divider, and positions 0 to 2 show it.
            lineView.setVisibility(position == (VoucherListAdapter.this.getData().size() -1)? View.GONE:View.VISIBLE);
            // The status always goes to statusLabel, so the label and icon are set again on every
            // bind.
            setStatusText(statusLabel,item.getStatus());
        }
    }
}

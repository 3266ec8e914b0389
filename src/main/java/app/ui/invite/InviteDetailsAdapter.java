/*
 * Shows invitation detail rows from OptionBean items, each with its number, a date in yyyy-MM-dd
 * form and a status label. Each holder inflates item_invite_details once and caches its three text
 * views. bindData fills the number and date, then calls setStatusText, which turns the numeric
 * status into a fixed label.
 */
package app.ui.invite;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritevio.union.R;
import com.pritevio.union.http.response.OptionBean;

import androidx.annotation.NonNull;

import com.pritevio.base.BaseAdapter;
import app.common.AppListAdapter;
import app.util.DataFormatUtils;

public final class InviteDetailsAdapter extends AppListAdapter<OptionBean> {

    public InviteDetailsAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public InviteDetailsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InviteDetailsHolder();
    }

    public final class InviteDetailsHolder extends BaseAdapter<BaseAdapter<?>.QuickViewHolder>.QuickViewHolder {
        public TextView numText;
        public TextView timeText;
        public TextView statusText;

        public InviteDetailsHolder() {
            super(R.layout.item_invite_details);
            numText = (TextView) findViewById(R.id.tv_num);
            timeText = (TextView) findViewById(R.id.tv_time);
            statusText = (TextView) findViewById(R.id.tv_status);
        }

        private void setStatusText(OptionBean optionBean) {
            // Codes 0, 2 and 3 each have their own label; any other value, such as 1 or 5, falls
            // to the last branch, so the label is replaced on every bind.
            if (optionBean.getStatus() == 0) {
                statusText.setText("作废");
            } else if (optionBean.getStatus() == 2) {
                statusText.setText("待核验");
            } else if (optionBean.getStatus() == 3) {
                statusText.setText("已通过");
            } else {
                statusText.setText("待确认");
            }
        }

        @Override
        public void bindData(int position) {
            OptionBean item = getItem(position);
            // Nothing is reset for a null item, so a reused row keeps its previous number, date
            // and label.
            if (item == null) return;
            numText.setText(item.getNumber());
            // The raw getTime() value goes to DataFormatUtils with the yyyy-MM-dd pattern; how an
            // empty or bad value is handled is up to that helper.
            timeText.setText(DataFormatUtils.formatDate("yyyy-MM-dd", item.getTime()));
            setStatusText(item);
        }

    }
}

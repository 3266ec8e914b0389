/*
 * Binds PlanBean items into item_plan rows with a title and a yyyy-MM-dd date, and shows a divider
 * below each row except the last. The views are looked up once when the holder is built.
 */
package app.scan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritevio.union.R;
import com.pritevio.union.http.response.PlanBean;

import androidx.annotation.NonNull;

import app.util.DataFormatUtils;
import com.pritevio.base.BaseAdapter;
import app.common.AppListAdapter;

public final class PlanListAdapter extends AppListAdapter<PlanBean> {

    public PlanListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public PlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlanViewHolder();
    }

    public final class PlanViewHolder extends BaseAdapter.QuickViewHolder {
        private TextView titleText;
        private TextView timeText;
        private View lineView;

        private PlanViewHolder() {
            super(R.layout.item_plan);
            titleText = (TextView) findViewById(R.id.tv_status_text);
            timeText= (TextView) findViewById(R.id.tv_time);
            lineView = findViewById(R.id.viewLine);
        }

        @Override
        public void bindData(int position) {
            PlanBean item = getItem(position);
            // A null item skips binding entirely, so the recycled views keep their previous text.
            if (item == null)
                return;
            titleText.setText(item.getTitle());
            // Concatenating with an empty string turns whatever getTime returns into text before
            // DataFormatUtils.formatDate receives it.
            timeText.setText(DataFormatUtils.formatDate("yyyy-MM-dd", "" + item.getTime()));
            // Shows the divider on every row except the last. For 3 items, only position 2 hides
            // it.
            lineView.setVisibility(position == getData().size() - 1 ? View.GONE : View.VISIBLE);
        }
    }
}

/*
 * Shows points records, one row per IntegralListBean. Each row has the points value, unit name,
 * type name, an image loaded from its URL and a coloured status badge. Each holder inflates
 * item_load_list once and caches its five views. bindData fills them from the item at its
 * position, resets the badge colours, and then lets the status pick the label and, for one status,
 * a red colour.
 */
package app.ui.list;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritevio.union.R;
import com.pritevio.union.http.response.IntegralListBean;
import com.pritevio.union.widget.BorderView.BorderTextView;
import com.pritevio.union.widget.NiceImageView;

import androidx.annotation.NonNull;

import com.pritevio.base.BaseAdapter;
import app.imageload.ImageUtils;
import app.common.AppListAdapter;

/**
 * 积分列表
 */
public class IntegralListAdapter extends AppListAdapter<IntegralListBean> {

    public IntegralListAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public IntegralListAdapter.IntegralHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IntegralHolder();
    }

    /**
     * Extends the QuickViewHolder inherited from the adapter's base class, like the holders of the
     * other list adapters.
     */
    public class IntegralHolder extends QuickViewHolder {
        public TextView numText;
        public TextView unitText;
        public TextView nameText;
        public BorderTextView stateText;
        public NiceImageView photoImage;

        public IntegralHolder() {
            super(R.layout.item_load_list);
            numText = (TextView) findViewById(R.id.tv_num);
            unitText = (TextView) findViewById(R.id.tv_unit);
            nameText = (TextView) findViewById(R.id.tv_name);
            stateText = (BorderTextView) findViewById(R.id.tv_state);
            photoImage = (NiceImageView) findViewById(R.id.iv_photo);
        }

        @Override
        public void bindData(int position) {
            IntegralListBean bean = getItem(position);
            // A null item returns before any view changes, so the row shows its previous record.
            if (bean == null) return;
            numText.setText(bean.getPoints());
            unitText.setText(bean.getUnit_name());
            nameText.setText(bean.getType_name());
            // Both badge colours are reset to blue before the switch, so a reused row that last
            // showed a red status-2 badge goes back to blue for status 1 or 3.
            stateText.setContentColorResource(R.color.blue0084f7);
            stateText.setPressedColorResource(R.color.blue1976d2);
            // The image comes from getPoint_img() through ImageUtils; handling of an empty or
            // failing URL is left to that helper.
            ImageUtils.loadUrl(photoImage,bean.getPoint_img());
            // Only statuses 1, 2 and 3 set a label; any other clears it. Status 2 also turns the
            // badge red, while 1 and 3 keep the blue set above.
            switch (bean.getStatus()) {
                case 1:
                    stateText.setText(getString(R.string.apply_state_ing));
                    break;
                case 2:
                    stateText.setContentColorResource(R.color.redFC72);
                    stateText.setPressedColorResource(R.color.redFC72);
                    stateText.setText(getString(R.string.apply_state_fail));
                    break;
                case 3:
                    stateText.setText(getString(R.string.apply_state_success));
                    break;
                default:
                    stateText.setText("");
                    break;
            }
        }
    }
}

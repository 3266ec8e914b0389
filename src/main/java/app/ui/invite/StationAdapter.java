/*
 * Shows a list of stations to pick from, where each item's isSelect flag drives both the row's
 * selected state and its text colour. Each holder inflates item_station once and caches the row
 * layout and name view. bindData sets both visual states from the flag on every bind, so a reused
 * row takes the new item's selection, not the old one's.
 */
package app.ui.invite;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.pritevio.union.R;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.api.response.StationNode;
import com.pritevio.base.BaseAdapter;
import app.common.AppListAdapter;

public final class StationAdapter extends AppListAdapter<StationNode> {

    public StationAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public StationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StationHolder();
    }

    public final class StationHolder extends BaseAdapter<BaseAdapter<?>.QuickViewHolder>.QuickViewHolder {
        public ShapeRelativeLayout itemLayout;
        public TextView stationText;

        public StationHolder() {
            super(R.layout.item_station);
            itemLayout = (ShapeRelativeLayout) findViewById(R.id.list_item);
            stationText = (TextView) findViewById(R.id.tv_station);
        }

        @Override
        public void bindData(int position) {
            StationNode item = getItem(position);
            if (item == null) return;
            // The row's selected state follows isSelect on every bind, so changing a selection
            // only needs the item updated and the row rebound.
            itemLayout.setSelected(item.isSelect);
            stationText.setText(item.getName());
            // Selected rows take the redF30011 colour and all others black33; both branches set a
            // colour, so no earlier colour survives reuse.
            stationText.setTextColor(item.isSelect ?
                    ContextCompat.getColor(getContext(), R.color.redF30011) :
                    ContextCompat.getColor(getContext(), R.color.black33));
        }
    }
}

/*
 * Binds SelectablePhone items into item_merge rows, showing each phone number through
 * DataFormatUtils.maskText. A row's selected state and text colour follow the item's isSelect
 * flag.
 */
package app.scan.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.pritevio.union.R;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.api.response.SelectablePhone;
import app.util.DataFormatUtils;
import com.pritevio.base.BaseAdapter;
import app.common.AppListAdapter;

public final class PhoneListAdapter extends AppListAdapter<SelectablePhone> {

    public PhoneListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public PhoneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhoneViewHolder();
    }

    public final class PhoneViewHolder extends BaseAdapter.QuickViewHolder {
        private ShapeRelativeLayout listItem;
        private TextView phoneText;

        private PhoneViewHolder() {
            super(R.layout.item_merge);
            listItem = (ShapeRelativeLayout) findViewById(com.ms.banner.R.id.list_item);
            phoneText= (TextView) findViewById(R.id.tv_phone);
        }

        @Override
        public void bindData(int position) {
            SelectablePhone item = getItem(position);
            // A null item leaves the recycled row showing whatever it was last bound to.
            if (item == null)
                return;
            // Selection is written on every bind, both true and false, so a recycled row never
            // keeps the previous item's highlight.
            listItem.setSelected(item.isSelect);
            phoneText.setText(DataFormatUtils.maskText(item.phone, 4, 4));
            // Colours are resolved from resources on each bind: redF30011 when the item is
            // selected, black33 otherwise.
            phoneText.setTextColor(item.isSelect ? ContextCompat.getColor(getContext(), R.color.redF30011) : ContextCompat.getColor(getContext(), R.color.black33));
        }
    }
}

/*
 * Shows merge entries as selectable rows. Each bean's isSelect flag drives both the row's selected
 * state and the colour of its phone text.
 */
package com.pritevio.union.ui.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.pritevio.union.R;
import com.pritevio.union.base.AppAdapter;
import com.pritevio.union.http.response.MergeBean;
import com.pritevio.union.utils.StringUtils;

public final class MergeAdapter extends AppAdapter<MergeBean> {

    public MergeAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private ShapeRelativeLayout list_item;
        private TextView tv_phone;

        private ViewHolder() {
            super(R.layout.item_merge);

            list_item = findViewById(R.id.list_item);
            tv_phone = findViewById(R.id.tv_phone);
        }

        @Override
        public void onBindView(int position) {
            MergeBean bean = getItem(position);
            if (bean != null) {
                // setSelected puts the row into the selected view state, which any state-dependent
                // background on the layout follows.
                list_item.setSelected(bean.isSelect);
                // The phone is passed to StringUtils.getStarString with 4 and 4 instead of being
                // shown as it is.
                tv_phone.setText(StringUtils.getStarString(bean.phone, 4, 4));
                // Selected rows get redF30011 and all others get black33. Both branches set a
                // colour, so a recycled row never keeps the colour of its previous state.
                tv_phone.setTextColor(bean.isSelect ? ContextCompat.getColor(getContext(), R.color.redF30011) : ContextCompat.getColor(getContext(), R.color.black33));
            }
        }
    }
}

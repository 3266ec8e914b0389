/*
 * Binds StationBean entries into item_station rows that show a station name and reflect the
 * entry's isSelect flag. The flag drives both the row container's selected state and the name
 * colour, which is red when selected and black otherwise.
 */
package com.pritevio.union.ui.person.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.pritevio.base.BaseAdapter;
import com.pritevio.union.R;
import com.pritevio.union.base.AppAdapter;
import com.pritevio.union.http.response.StationBean;

public final class StationAdapter extends AppAdapter<StationBean> {

    public StationAdapter(Context context) {
        super(context);
    }

    @Override
    public StationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StationAdapter.ViewHolder();
    }

    private final class ViewHolder extends BaseAdapter.ViewHolder {
        private final TextView tv_station;
        private final ShapeRelativeLayout list_item ;

        private ViewHolder() {
            super(R.layout.item_station);

            list_item = findViewById(R.id.list_item);
            tv_station = findViewById(R.id.tv_station);
        }

        @Override
        public void onBindView(int position) {

            StationBean stationBean = getItem(position);

            if (stationBean!=null){

                // The selected state and the text colour are both set on every bind from the same
                // flag, so a recycled row never keeps another station's highlight.
                list_item.setSelected(stationBean.isSelect);
                tv_station.setText(stationBean.getName());
                tv_station.setTextColor(stationBean.isSelect?
                        ContextCompat.getColor(getContext(),R.color.redF30011):
                        ContextCompat.getColor(getContext(),R.color.black33));
            }
        }
    }
}

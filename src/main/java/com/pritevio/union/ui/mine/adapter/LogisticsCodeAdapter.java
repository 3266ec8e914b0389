/*
 * Lists logistics codes, one per row, writing each LogisticsBean number into the code view of the
 * item_logistics_codet layout.
 */
package com.pritevio.union.ui.mine.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritevio.base.BaseAdapter;
import com.pritevio.union.R;
import com.pritevio.union.base.MyAdapter;
import com.pritevio.union.http.response.LogisticsBean;

public class LogisticsCodeAdapter extends MyAdapter<LogisticsBean> {
    public LogisticsCodeAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private class ViewHolder extends BaseAdapter.ViewHolder{
        TextView tv_code = (TextView)findViewById(R.id.tv_code);

        public ViewHolder(){
            super(R.layout.item_logistics_codet);
        }

        @Override
        public void onBindView(int position) {
            // The item is used with no null check, so every position must hold a non-null bean for
            // this bind to succeed.
            tv_code.setText (getItem (position).getNumber ());
        }
    }
}

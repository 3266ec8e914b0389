/*
 * Shows a list of OptionBean points entries as two texts per row, the number and the name, both
 * taken straight from the bean with no formatting.
 */
package com.pritevio.union.ui.mine.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritevio.base.BaseAdapter;
import com.pritevio.union.R;
import com.pritevio.union.base.AppAdapter;
import com.pritevio.union.http.response.OptionBean;

/**
 * @ClassName MyIntegralAdapter
 * @Description 我的积分
 */

public final class MyIntegralAdapter extends AppAdapter<OptionBean> {

    public MyIntegralAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }


    private final class ViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private TextView tv_integral;
        private TextView tv_type;

        private ViewHolder() {
            super(R.layout.item_my_integral);
            tv_integral = (TextView) findViewById(R.id.tv_integral);
            tv_type = (TextView) findViewById(R.id.tv_type);
        }

        @Override
        public void onBindView(int position) {
            OptionBean bean = getItem(position);
            if (bean != null ) {
                // No sign is added here, unlike the details list, which prefixes + or - from the
                // reckon flag; a null bean leaves the row's earlier texts in place.
                tv_integral.setText(bean.getNumber());
                tv_type.setText(bean.getName());
            }
        }
    }
}

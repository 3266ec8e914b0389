/*
 * Lists ContractListBean items, each with a title, a date and a divider; binding fills the title
 * and a yyyy-MM-dd date made from the bean's time string, then hides the divider under the last
 * row so the list ends without a trailing line.
 */
package com.pritevio.union.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritevio.base.BaseAdapter;
import com.pritevio.union.R;
import com.pritevio.union.base.MyAdapter;
import com.pritevio.union.http.response.ContractListBean;
import com.pritevio.union.utils.StringUtils;

public class ContractListAdapter extends MyAdapter<ContractListBean> {
    public ContractListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private class ViewHolder extends BaseAdapter.ViewHolder{
        TextView tv_title = (TextView)findViewById(R.id.tv_title);

        TextView tvTime = (TextView)findViewById(R.id.tv_time);

        View viewLine = findViewById(R.id.viewLine);

        public ViewHolder(){
            super(R.layout.item_contract_list);
        }

        @Override
        public void onBindView(int position) {
            ContractListBean bean = getItem(position);
            if(bean != null){
                tv_title.setText (bean.title);
                // Only a date is shown, built by StringUtils.dateTimeFromString with the
                // yyyy-MM-dd pattern from the bean's raw time value.
                tvTime.setText (String.format (StringUtils.dateTimeFromString("yyyy-MM-dd", bean.time)));

            }
            // Set outside the null check so a recycled row always gets the right divider; with 5
            // items, position 4 hides it and positions 0 to 3 show it.
            viewLine.setVisibility(position == getData ().size () -1 ?
                    View.GONE : View.VISIBLE);


        }
    }
}

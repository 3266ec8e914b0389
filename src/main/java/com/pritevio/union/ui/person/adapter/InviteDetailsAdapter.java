/*
 * Binds OptionBean entries into item_invite_details rows with a number, a date formatted as
 * yyyy-MM-dd and a status label. onBindView fills the first two directly and delegates the label
 * to setStatus.
 */
package com.pritevio.union.ui.person.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritevio.base.BaseAdapter;
import com.pritevio.union.R;
import com.pritevio.union.base.AppAdapter;
import com.pritevio.union.http.response.OptionBean;
import com.pritevio.union.utils.StringUtils;

public final class InviteDetailsAdapter extends AppAdapter<OptionBean> {

    public InviteDetailsAdapter(Context context) {
        super(context);
    }

    @Override
    public InviteDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InviteDetailsAdapter.ViewHolder();
    }

    private final class ViewHolder extends BaseAdapter.ViewHolder {
        //数值
       private final TextView tvNum;
       private final TextView tvTime ;
       private final TextView tv_status ;

        private ViewHolder() {
            super(R.layout.item_invite_details);

            tvNum= findViewById(R.id.tv_num);
            tvTime = findViewById(R.id.tv_time);
            tv_status = findViewById(R.id.tv_status);
        }

        @Override
        public void onBindView(int position) {

            OptionBean optionBean = getItem(position);

            // A null entry leaves the row unchanged, keeping a recycled row's old values.
            if (optionBean!=null){

                tvNum.setText(optionBean.getNumber());
                // getTime() is passed as is to StringUtils.dateTimeFromString with the date
                // pattern.
                tvTime.setText(StringUtils.dateTimeFromString("yyyy-MM-dd",optionBean.getTime()));

                setStatus(optionBean);

            }
        }

        /**
         * Maps the status code to a label through an if chain. The codes 0, 2 and 3 each have
         * their own text, and anything else, including 1 or negative values, falls to the last
         * branch, so the label is always overwritten on rebind.
         */
        private void setStatus(OptionBean optionBean) {

            if (optionBean.getStatus()==0){
                tv_status.setText("作废");
            }else if (optionBean.getStatus()==2){
                tv_status.setText("待核验");
            }else if (optionBean.getStatus()==3){
                tv_status.setText("已通过");
            }else {
                tv_status.setText("待确认");
            }
        }
    }
}

/*
 * Binds VoucherBean entries into item_plan rows that show a title, a date, a status label with an
 * icon and a divider line. Each ViewHolder finds its views once in the constructor. onBindView
 * fills them from the item at its position and hands the status code to setStates.
 */
package com.pritevio.union.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritevio.base.BaseAdapter;
import com.pritevio.union.R;
import com.pritevio.union.base.AppAdapter;
import com.pritevio.union.http.response.VoucherBean;
import com.pritevio.union.utils.StringUtils;

public final class VoucherAdapter extends AppAdapter<VoucherBean> {

    public VoucherAdapter(Context context) {
        super(context);
    }

    @Override
    public VoucherAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VoucherAdapter.ViewHolder();
    }

    private final class ViewHolder extends BaseAdapter.ViewHolder {
        //标题
        private final TextView mTextView;
        private final TextView tv_time;
        private final View viewLine;
        private final ImageView iv_state;
        private final TextView tv_status;

        private ViewHolder() {
            super(R.layout.item_plan);

            mTextView = findViewById(R.id.tv_status_text);
            tv_time = findViewById(R.id.tv_time);
            viewLine =findViewById(R.id.viewLine);
            iv_state = findViewById(R.id.iv_state);
            tv_status = findViewById(R.id.tv_status);

        }

        @Override
        public void onBindView(int position) {
            VoucherBean item = getItem(position);
            // A null item skips every update, leaving the recycled row's old values.
            if (item!=null){
                mTextView.setText(item.getTitle());

                // getTime() is turned into a string by concatenating an empty string, then
                // formatted with the yyyy-MM-dd pattern by StringUtils.dateTimeFromString.
                tv_time.setText(StringUtils.dateTimeFromString("yyyy-MM-dd",item.getTime()+""));

                // The divider is hidden only on the last row. With 3 items, position 2 equals
                // size() - 1 and gets GONE, while positions 0 and 1 stay VISIBLE. Both branches
                // set visibility, so recycled rows are reset.
                viewLine.setVisibility(position == getData().size() - 1 ? View.GONE : View.VISIBLE);

                setStates(tv_status, item.getStatus());

            }
        }


        /**
         * The icon is made visible first so a row hidden earlier shows it again. States 0 to 2 set
         * a label. Any other state hides the icon and clears the text.
         */
        private void setStates(TextView tv_status, int state) {
            iv_state.setVisibility(View.VISIBLE);
            switch (state){
                case 0:
                    tv_status.setText("未申请");
                    break;
                case 1:
                    tv_status.setText("审核中");
                    break;
                case 2:
                    tv_status.setText("未通过");
                    break;
                default:
                    tv_status.setText("");
                    iv_state.setVisibility(View.GONE);
            }
        }

    }
}

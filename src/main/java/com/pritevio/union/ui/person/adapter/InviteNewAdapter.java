/*
 * Binds MessageBean entries into item_invite_new rows showing an avatar, the nickname and mobile
 * from send_extend, and the entry's date. Each ViewHolder finds its views once in the constructor
 * and refills them in onBindView from the item at its position.
 */
package com.pritevio.union.ui.person.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritevio.base.BaseAdapter;
import com.pritevio.union.R;
import com.pritevio.union.base.AppAdapter;
import com.pritevio.union.http.response.MessageBean;
import com.pritevio.union.http.response.MessageUserBean;
import com.pritevio.union.utils.StringUtils;

public final class InviteNewAdapter extends AppAdapter<MessageBean> {

    public InviteNewAdapter(Context context) {
        super(context);
    }

    @Override
    public InviteNewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InviteNewAdapter.ViewHolder();
    }

    private final class ViewHolder extends BaseAdapter.ViewHolder {
        //数值
       private final TextView tv_name;
       private final TextView tvNum;
       private final TextView tvTime ;
       private final TextView tv_status ;
       private final ImageView iv_photo;

        private ViewHolder() {
            super(R.layout.item_invite_new);

            tv_name = findViewById(R.id.tv_name);
            tvNum= findViewById(R.id.tv_num);
            tvTime = findViewById(R.id.tv_time);
            tv_status = findViewById(R.id.tv_status);
            iv_photo =findViewById(R.id.iv_photo);
        }

        @Override
        public void onBindView(int position) {
            MessageBean messageBean = getItem(position);

            // A null entry skips the bind, leaving the recycled row's previous name, number and
            // date.
            if (messageBean!=null){
                MessageUserBean sendExtend = messageBean.send_extend;
                // The avatar is reset to the default head drawable on each bind, so no sender
                // picture is shown.
                iv_photo.setImageResource(R.drawable.icon_default_head);

                // A null send_extend clears the name and mobile. The date comes from messageBean,
                // so it is set either way.
                if (sendExtend !=null) {

                    tv_name.setText(sendExtend.user_nickname);
                    tvNum.setText(sendExtend.mobile);
                } else {
                    tv_name.setText(null);
                    tvNum.setText(null);
                }
                // The time field is formatted with the yyyy-MM-dd pattern by
                // StringUtils.dateTimeFromString.
                tvTime.setText(StringUtils.dateTimeFromString("yyyy-MM-dd",messageBean.time));
            }
        }
    }
}

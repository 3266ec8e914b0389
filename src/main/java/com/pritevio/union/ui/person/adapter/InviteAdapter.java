/*
 * Binds MessageBean entries into item_invite rows showing an avatar, plus a nickname and a mobile
 * number taken from the entry's user_extend. Each ViewHolder finds its three views once in the
 * constructor and refills them on every bind.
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

public final class InviteAdapter extends AppAdapter<MessageBean> {

    public InviteAdapter(Context context) {
        super(context);
    }

    @Override
    public InviteAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InviteAdapter.ViewHolder();
    }

    private final class ViewHolder extends BaseAdapter.ViewHolder {
        //数值
       private final TextView tvNum;
       private final TextView mTextView ;
       private final ImageView iv_photo;

        private ViewHolder() {
            super(R.layout.item_invite);

            tvNum= findViewById(R.id.tv_num);
            mTextView = findViewById(R.id.tv_name);
            iv_photo =findViewById(R.id.iv_photo);
        }

        @Override
        public void onBindView(int position) {
            MessageBean messageBean = getItem(position);

            // A null entry skips the bind entirely, so its row keeps whatever text and image it
            // last showed.
            if (messageBean!=null){
                MessageUserBean sendExtend = messageBean.user_extend;
                // The avatar is always reset to the default head drawable. No per-user image is
                // loaded, so every bound row shows the same picture.
                iv_photo.setImageResource(R.drawable.icon_default_head);

                // When user_extend is null, the name and number are cleared, so a recycled row
                // keeps no other user's text.
                if (sendExtend !=null) {
                    mTextView.setText(sendExtend.user_nickname);
                    tvNum.setText(sendExtend.mobile);
                } else {
                    mTextView.setText(null);
                    tvNum.setText(null);
                }
            }
        }
    }
}

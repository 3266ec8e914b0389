/*
 * Lists invitation messages, one row per UserMessage, showing the invited user's nickname and
 * mobile number next to a default avatar. onCreateViewHolder ignores the view type and always
 * builds an InviteHolder. That holder inflates item_invite once and caches its three views, and
 * bindData fills them from the item at its position, reading the user details from user_extend.
 */
package app.ui.invite;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritevio.union.R;
import com.pritevio.union.http.response.MessageUserBean;

import androidx.annotation.NonNull;

import app.api.response.UserMessage;
import com.pritevio.base.BaseAdapter;
import app.common.AppListAdapter;

/**
 * 用户消息-邀请列表
 */
public final class InviteAdapter extends AppListAdapter<UserMessage> {

    public InviteAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public InviteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InviteHolder();
    }

    public final class InviteHolder extends BaseAdapter<BaseAdapter<?>.QuickViewHolder>.QuickViewHolder {
        public TextView numText;
        public TextView nameText;
        public ImageView photoImage;

        public InviteHolder() {
            super(R.layout.item_invite);
            numText = (TextView) findViewById(R.id.tv_num);
            nameText = (TextView) findViewById(R.id.tv_name);
            photoImage = (ImageView) findViewById(R.id.iv_photo);
        }

        @Override
        public void bindData(int position) {
            // A null item returns before any view is touched, so the row keeps whatever it showed
            // last.
            UserMessage item = getItem(position);
            if (item == null) return;
            MessageUserBean bean = item.user_extend;
            // Every bound row gets the default picture; no photo from the message is loaded, so a
            // reused row never shows another user's image.
            photoImage.setImageResource(R.drawable.icon_default_head);
            // Without user details, the name and number are cleared, so a reused row keeps no
            // other user's text.
            if (bean == null) { nameText.setText(null); numText.setText(null); return; }
            nameText.setText(bean.user_nickname);
            numText.setText(bean.mobile);
        }
    }
}

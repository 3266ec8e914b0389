/*
 * Lists incoming invitation messages, one row per UserMessage. Each row shows the sender's
 * nickname and mobile from send_extend, the message date as yyyy-MM-dd, and the default avatar.
 * onCreateViewHolder builds an InviteNewHolder for every view type. That holder inflates
 * item_invite_new once and caches its views, and bindData refreshes them from the item at its
 * position each time the row is reused.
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
import app.util.DataFormatUtils;

public final class InviteNewAdapter extends AppListAdapter<UserMessage> {

    public InviteNewAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public InviteNewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InviteNewHolder();
    }

    public final class InviteNewHolder extends BaseAdapter<BaseAdapter<?>.QuickViewHolder>.QuickViewHolder {
        public TextView nameText;
        public TextView numText;
        public TextView timeText;
        public TextView statusText;
        public ImageView photoImage;

        public InviteNewHolder() {
            super(R.layout.item_invite_new);
            nameText = (TextView) findViewById(R.id.tv_name);
            numText = (TextView) findViewById(R.id.tv_num);
            timeText = (TextView) findViewById(R.id.tv_time);
            statusText = (TextView) findViewById(R.id.tv_status);
            photoImage = (ImageView) findViewById(R.id.iv_photo);
        }

        @Override
        public void bindData(int position) {
            UserMessage item = getItem(position);
            // A null item skips the whole bind, leaving the earlier row's texts in place.
            if (item == null) return;
            MessageUserBean bean = item.send_extend;
            // The avatar is always the default picture; no sender image is loaded.
            photoImage.setImageResource(R.drawable.icon_default_head);
            // The date is set before the sender check, so it still shows when send_extend is
            // missing and the name and number are cleared.
            timeText.setText(DataFormatUtils.formatDate("yyyy-MM-dd", item.time));
            // If the sender's details are missing, the name and number are cleared.
            if (bean == null) { nameText.setText(null); numText.setText(null); return; }
            nameText.setText(bean.user_nickname);
            numText.setText(bean.mobile);
        }
    }
}

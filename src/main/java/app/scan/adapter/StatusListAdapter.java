/*
 * Binds Post items into item_home_company rows with a title, a yyyy-MM-dd creation date and a
 * rounded thumbnail. Unlike the similar photo list, it has no divider logic, so every row looks
 * the same.
 */
package app.scan.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritevio.union.R;

import app.api.response.Post;
import app.imageload.ImageUtils;
import app.util.DataFormatUtils;

import androidx.annotation.NonNull;

import com.pritevio.base.BaseAdapter;
import app.common.AppListAdapter;

public final class StatusListAdapter extends AppListAdapter<Post> {

    public StatusListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public StatusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StatusViewHolder();
    }

    public final class StatusViewHolder extends BaseAdapter.QuickViewHolder {
        private TextView titleText;
        private TextView timeText;
        private ImageView photoView;

        private StatusViewHolder() {
            super(R.layout.item_home_company);
            titleText = (TextView) findViewById(R.id.tv_status_text);
            timeText= (TextView) findViewById(R.id.tv_time);
            photoView = (ImageView) findViewById(R.id.iv_photo);
        }

        @Override
        public void bindData(int position) {
            Post item = getItem(position);
            // A null item leaves the recycled views untouched.
            if (item == null)
                return;
            titleText.setText(item.getPostTitle());
            // The creation time is formatted through DataFormatUtils.formatDate with the pattern
            // yyyy-MM-dd.
            timeText.setText(DataFormatUtils.formatDate("yyyy-MM-dd", item.getCreateTime()));
            // Loads the thumbnail with a 4.0f corner radius, showing defult_pic_home as the
            // placeholder.
            ImageUtils.loadRoundedUrlWithPlaceholder(photoView, item.getThumbnail(), 4.0f, R.drawable.defult_pic_home);
        }
    }
}

/*
 * Binds Post items into item_home rows with a title, a formatted creation date and a rounded
 * thumbnail. It also draws a divider below every row except the last. Each holder looks up its
 * views once in the constructor and reuses them on every later bind.
 */
package app.scan.adapter;

import android.content.Context;
import android.view.View;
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

public final class PhotoListAdapter extends AppListAdapter<Post> {

    public PhotoListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoViewHolder();
    }

    public final class PhotoViewHolder extends BaseAdapter.QuickViewHolder {
        private TextView titleText;
        private TextView timeText;
        private ImageView photoView;
        private View lineView;

        private PhotoViewHolder() {
            super(R.layout.item_home);
            titleText = (TextView) findViewById(R.id.tv_status_text);
            timeText= (TextView) findViewById(R.id.tv_time);
            photoView = (ImageView) findViewById(R.id.iv_photo);
            lineView = findViewById(R.id.viewLine);
        }

        @Override
        public void bindData(int position) {
            Post item = getItem(position);
            // A null item returns before any view is touched, so the recycled row keeps its old
            // content.
            if (item == null)
                return;
            titleText.setText(item.getPostTitle());
            // The creation time is handed to DataFormatUtils.formatDate with the pattern
            // yyyy-MM-dd.
            timeText.setText(DataFormatUtils.formatDate("yyyy-MM-dd", item.getCreateTime()));
            // Loads the thumbnail with a 4.0f corner radius and shows the defult_pic_home drawable
            // as its placeholder.
            ImageUtils.loadRoundedUrlWithPlaceholder(photoView, item.getThumbnail(), 4.0f, R.drawable.defult_pic_home);
            // The divider is hidden only on the final position. With 5 items, position 4 gets GONE
            // and positions 0 to 3 get VISIBLE. Setting both cases keeps recycled rows correct.
            lineView.setVisibility(position == getData().size() - 1 ? View.GONE : View.VISIBLE);
        }
    }
}

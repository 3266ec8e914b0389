/*
 * Binds Post items into item_home_school rows, showing the title and the post excerpt, with a
 * divider after each row except the last. No image is loaded here.
 */
package app.scan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritevio.union.R;

import app.api.response.Post;

import androidx.annotation.NonNull;

import com.pritevio.base.BaseAdapter;
import app.common.AppListAdapter;

public final class SchoolListAdapter extends AppListAdapter<Post> {

    public SchoolListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public SchoolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SchoolViewHolder();
    }

    public final class SchoolViewHolder extends BaseAdapter.QuickViewHolder {
        private TextView titleText;
        private TextView timeText;
        private View lineView;

        private SchoolViewHolder() {
            super(R.layout.item_home_school);
            titleText = (TextView) findViewById(R.id.tv_status_text);
            timeText= (TextView) findViewById(R.id.tv_time);
            lineView = findViewById(R.id.viewLine);
        }

        @Override
        public void bindData(int position) {
            Post item = getItem(position);
            // A null item returns early, so the recycled row keeps what it showed before.
            if (item == null)
                return;
            titleText.setText(item.getPostTitle());
            // The excerpt goes into the view found by the tv_time id. No date is formatted here.
            timeText.setText(item.getPostExcerpt());
            // Hides the divider only on the last position. For 2 items, position 1 gets GONE and
            // position 0 gets VISIBLE.
            lineView.setVisibility(position == getData().size() - 1 ? View.GONE : View.VISIBLE);
        }
    }
}

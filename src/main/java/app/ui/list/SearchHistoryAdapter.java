/*
 * Lists search history entries as tags, each with a divider. bindView tags each row's view with
 * its position through ViewTags.setGroup. Each SearchHistoryHolder hands its row and the adapter's
 * item click listener to ViewTags.bindClickListener when it is built.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritevio.union.R;
import com.pritevio.union.model.entiy.SearchHistoryEntity;

import androidx.annotation.NonNull;

import app.ui.recycler.BaseRecyclerAdapter;
import app.ui.recycler.BaseViewHolder;
import app.util.ViewTags;

/**
 *    @Description: 搜索历史适配器
 */
public class SearchHistoryAdapter extends BaseRecyclerAdapter<SearchHistoryEntity, SearchHistoryAdapter.SearchHistoryHolder> {

    public SearchHistoryAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public void bindView(@NonNull SearchHistoryHolder holder, int position) {
        // The position tag is written on every bind, so it always matches the position of the
        // latest bind.
        ViewTags.setGroup(holder.itemView, position);
        SearchHistoryEntity item = items.get(position);

        if (item != null) {

            holder.textView.setText(item.getContent());
        }

        // The divider is shown only on the last row: with 3 entries, only position 2 gets VISIBLE.
        // Both branches set a value, so no earlier state remains.
        if (position == items.size() - 1) {
            holder.dividerView.setVisibility(View.VISIBLE);
        } else {
            holder.dividerView.setVisibility(View.GONE);
        }


    }

    @NonNull
    @Override
    public SearchHistoryHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchHistoryHolder(context, R.layout.item_tag);
    }

    public class SearchHistoryHolder extends BaseViewHolder {

        public TextView textView;
        public View dividerView;


        public SearchHistoryHolder(Context context, int layoutId) {
            super(context, layoutId);
            textView = findViewById(R.id.tvText);
            dividerView = findViewById(R.id.viewLine);
            // getOnItemClickListener() is evaluated once here, when the holder is built, not on
            // each bind.
            ViewTags.bindClickListener(itemView, getOnItemClickListener());
        }

    }
}

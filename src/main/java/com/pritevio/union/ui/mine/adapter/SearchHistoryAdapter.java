/*
 * Lists saved search history entries as text rows. Each holder gets the adapter's click listener
 * once, when it is created, and each bind stores the row's position on its view through
 * ClickUtils, so one shared listener can tell which entry was tapped. A divider line is shown
 * under the last row only.
 */
package com.pritevio.union.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritevio.union.R;
import com.pritevio.union.model.entiy.SearchHistoryEntity;
import com.pritevio.union.utils.ClickUtils;
import com.pritevio.union.widget.v7widget.RecyclerAdapter;
import com.pritevio.union.widget.v7widget.RecyclerHolder;

public class SearchHistoryAdapter extends RecyclerAdapter<SearchHistoryEntity, SearchHistoryAdapter.ViewHolder> {

    public SearchHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(context, R.layout.item_tag);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Done on every bind because a recycled view moves to a new position, and a position kept
        // from its previous item would point at the wrong entry.
        ClickUtils.setPos(holder.itemView, position);
        SearchHistoryEntity data = this.data.get(position);
        if (data != null) {
            holder.tvText.setText(data.getContent());
        }
        // The reverse of the contract list: with 3 entries only position 2 shows the line, and
        // positions 0 and 1 hide it.
        if (position == this.data.size() - 1) {
            holder.viewLine.setVisibility(View.VISIBLE);
        } else {
            holder.viewLine.setVisibility(View.GONE);
        }
    }

    public class ViewHolder extends RecyclerHolder {
        TextView tvText = (TextView) findViewById(R.id.tvText);

        View viewLine = findViewById(R.id.viewLine);

        public ViewHolder(Context context, int layout) {
            super(context, layout);
            // The listener is fetched here, once per holder, and not again on bind.
            ClickUtils.addClickTo(itemView, SearchHistoryAdapter.this.getOnClickListener());
        }
    }

}

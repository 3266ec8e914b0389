package com.library.widget.recycler.adapter.base.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Callbacks for dragging items
 */

public interface OnItemDragListener {

    /**
     * Called when dragging starts
     *
     * @param viewHolder holder
     * @param pos        index
     */
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    /**
     * Called while an item is dragged from position from over target at position to.
     */
    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}

package com.library.widget.recycler.adapter.base.listener;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Callbacks for swiping items
 */

public interface OnItemSwipeListener {

    /**
     * Called when a swipe starts on the item at pos.
     */
    void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos);

    /**
     * Called when the swipe interaction is over
     *
     * @param viewHolder holder
     * @param pos        index
     */
    void clearView(RecyclerView.ViewHolder viewHolder, int pos);

    /**
     * Called once the item at pos has been swiped out.
     */
    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos);

    /**
     * Called on each swipe draw with the offsets, and with isCurrentlyActive true while the user
     * is still touching.
     */
    void onItemSwipeMoving(Canvas canvas,
                           RecyclerView.ViewHolder viewHolder, float diffX, float diffY, boolean isCurrentlyActive);
}

package com.library.widget.recycler.adapter.base.entity;

/**
 * using to add item type
 */
public interface MultiItemEntity {

    /**
     * Returns the view type that tells item kinds apart.
     */
    int getItemType();
}

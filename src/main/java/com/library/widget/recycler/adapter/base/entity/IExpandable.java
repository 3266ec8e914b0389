package com.library.widget.recycler.adapter.base.entity;

import java.util.List;

/**
 * use for expand or collapse
 */
public interface IExpandable<T> {

    int getLevel();

    List<T> getSubItems();

    boolean isExpanded();

    /**
     * Sets the state that isExpanded() reports.
     */
    void setExpanded(boolean expand);
}

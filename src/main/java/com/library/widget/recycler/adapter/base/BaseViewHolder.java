/*
 * Holds one row's views for a BaseQuickAdapter and caches each lookup by id, so repeated binds of
 * a recycled row skip searching the view tree. Its chainable setters are what a convert step
 * calls. Child click listeners registered here forward to the adapter's item child click listener.
 * The adapter hands itself in through setAdapter when it creates the holder.
 */
package com.library.widget.recycler.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a {@link BaseQuickAdapter}: finds its views once and sets what the row shows.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Cache keyed by view id. A failed lookup stores null, so a missing id is searched again on
     * every call.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private BaseQuickAdapter<?, ?> adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(@IdRes int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setTextColor(@IdRes int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public BaseViewHolder setEnabled(@IdRes int viewId, boolean enable) {
        getView(viewId).setEnabled(enable);
        return this;
    }

    /**
     * Shows the view, or takes it out of the layout (GONE) when visible is false.
     */
    public BaseViewHolder setGone(@IdRes int viewId, boolean visible) {
        // The flag means visible: true gives VISIBLE and false gives GONE, which, unlike
        // INVISIBLE, frees the row's space.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Reports clicks on these child views to the adapter's item child click listener.
     */
    public BaseViewHolder addOnClickListener(@IdRes final int... viewIds) {
        for (int viewId : viewIds) {
            View view = getView(viewId);
            if (view != null) {
                if (!view.isClickable()) {
                    view.setClickable(true);
                }
                // The adapter's listener is read at click time, so a listener set on the adapter
                // after this row was bound still gets the click.
                view.setOnClickListener(v -> {
                    BaseQuickAdapter.OnItemChildClickListener listener = adapter == null ? null : adapter.getOnItemChildClickListener();
                    // A position below 0 means the row is not laid out at a position, for example
                    // while it is being removed, so the click is dropped.
                    int position = getLayoutPosition();
                    if (listener != null && position >= 0) {
                        listener.onItemChildClick(adapter, v, position);
                    }
                });
            }
        }
        return this;
    }

    void setAdapter(BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }
}

package com.pritevio.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritevio.base.action.ResourcesAction;

/**
 * A RecyclerView adapter whose rows are {@link QuickViewHolder}s made from a layout; it reports
 * clicks on a row and on the row's child views with the given ids to the listeners, and gives the
 * RecyclerView a layout manager when it has none.
 */
public abstract class BaseAdapter<VH extends BaseAdapter<?>.QuickViewHolder>
        extends RecyclerView.Adapter<VH> implements ResourcesAction {

    private final Context mContext;
    private RecyclerView mRecyclerView;

    private OnItemClickListener mItemClickListener;
    private SparseArray<OnItemChildClickListener> mChildClickListeners;

    public BaseAdapter(Context context) {
        mContext = context;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public final void onBindViewHolder(@NonNull VH holder, int position) {
        holder.bindClicks();
        holder.bindData(position);
    }

    /**
     * The layout manager a RecyclerView without one gets: a vertical list.
     */
    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        if (recyclerView.getLayoutManager() == null) {
            RecyclerView.LayoutManager layoutManager = createLayoutManager(mContext);
            if (layoutManager != null) {
                recyclerView.setLayoutManager(layoutManager);
            }
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
        notifyDataSetChanged();
    }

    /**
     * Reports clicks on the child view with this id in every row.
     */
    public void setOnItemChildClickListener(@IdRes int id, OnItemChildClickListener listener) {
        if (mChildClickListeners == null) {
            mChildClickListeners = new SparseArray<>();
        }
        mChildClickListeners.put(id, listener);
        notifyDataSetChanged();
    }

    /**
     * A row, inflated from its layout as it is made, so that a subclass's fields can find their
     * views right away.
     */
    public abstract class QuickViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public QuickViewHolder(@LayoutRes int id) {
            this(LayoutInflater.from(getContext()).inflate(id, mRecyclerView, false));
        }

        public QuickViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Shows the row at this position.
         */
        public abstract void bindData(int position);

        public final <V extends View> V findViewById(@IdRes int id) {
            return itemView.findViewById(id);
        }

        void bindClicks() {
            itemView.setOnClickListener(mItemClickListener == null ? null : this);
            if (mChildClickListeners == null) {
                return;
            }
            for (int i = 0; i < mChildClickListeners.size(); i++) {
                View childView = findViewById(mChildClickListeners.keyAt(i));
                if (childView != null) {
                    childView.setOnClickListener(this);
                }
            }
        }

        @Override
        public void onClick(View view) {
            int position = getLayoutPosition();
            if (position < 0) {
                return;
            }
            if (view == itemView) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(mRecyclerView, view, position);
                }
                return;
            }
            if (mChildClickListeners != null) {
                OnItemChildClickListener listener = mChildClickListeners.get(view.getId());
                if (listener != null) {
                    listener.onItemChildClick(mRecyclerView, view, position);
                }
            }
        }
    }

    /** Clicks on a row. */
    public interface OnItemClickListener {

        /**
         * A row was clicked.
         *
         * @param recyclerView the list
         * @param itemView     the row
         * @param position     the row's position
         */
        void onItemClick(RecyclerView recyclerView, View itemView, int position);
    }

    /** Clicks on a child view of a row. */
    public interface OnItemChildClickListener {

        /**
         * A child view of a row was clicked.
         *
         * @param recyclerView the list
         * @param childView    the child view
         * @param position     the row's position
         */
        void onItemChildClick(RecyclerView recyclerView, View childView, int position);
    }
}

/*
 * Base RecyclerView adapter that owns an item list and pairs each change to it with the matching
 * notify call, so subclasses only create and bind holders through createHolder and bindView. It
 * also bundles resource lookups, visibility and enabled toggles and click listener fields for
 * subclasses to use; the listeners and viewType are only stored here.
 */
package app.ui.recycler;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> {
    public Context context;
    /**
     * Owned by the adapter: replaceAll and appendAll copy elements in rather than keep the
     * caller's list. getItems hands out this same list, so edits made through it skip the notify
     * calls.
     */
    public List<T> items = new ArrayList<>();

    public int viewType = 0;
    public View.OnClickListener onItemClickListener;
    public View.OnLongClickListener onItemLongClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public Drawable getDrawable(int resId) {
        return context.getResources().getDrawable(resId);
    }

    public String getString(int resId) {
        return context.getResources().getString(resId);
    }

    public int getColor(int resId) {
        return context.getResources().getColor(resId);
    }

    public void setGone(View v) {
        v.setVisibility(View.GONE);
    }

    public void setVisible(View v) {
        v.setVisibility(View.VISIBLE);
    }

    public void setInvisible(View v) {
        v.setVisibility(View.INVISIBLE);
    }

    public void setEnabled(View v) {
        v.setEnabled(true);
    }

    public void setDisabled(View v) {
        v.setEnabled(false);
    }

    public List<T> getItems() {
        return items;
    }

    public void setItemAt(T item, int position) {

        // Out-of-range positions, including negative ones, are ignored without throwing.
        if (position >= 0 && items.size() > position) {
            items.set(position, item);
            notifyItemChanged(position);
        }
    }


    public void replaceAll(List<T> items) {
        this.items.clear();
        // A null list just empties the adapter.
        if (items != null)
            this.items.addAll(items);

        notifyDataSetChanged();
    }

    public void replaceArray(T[] items) {
        // A null or empty array leaves the current items untouched, unlike replaceAll(null), which
        // clears them.
        if (items != null && items.length > 0)
            replaceAll(Arrays.asList(items));
    }

    public void clear() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    public void append(T item) {
        if (item != null) {
            items.add(item);
            // The new item is last, so its position is the size after adding: a list of 3 becomes
            // 4 and position 3 is announced.
            notifyItemInserted(items.size() - 1);
        }
    }

    public void appendArray(T[] items) {
        appendAll(Arrays.asList(items));
    }

    public void appendAll(List<T> items) {
        // Taken before adding so it is the first new position: 5 existing items and 2 appended
        // give a range starting at 5 with count 2.
        int startIndex = this.items.size();
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
            notifyItemRangeInserted(startIndex, items.size());
        }
        notifyDataSetChanged();
    }

    public void removeArray(T[] items) {
        if (items != null && items.length > 0)
            removeAll(Arrays.asList(items));
    }

    public void removeAll(List<T> items) {
        if (this.items == null) return;
        if (items == null || items.size() <= 0) return;
        if (this.items.size() < items.size()) return;

        // contains then remove drops only the first equal element for each entry, so duplicates in
        // the adapter need as many matching entries in the argument.
        for (T item : items) {
            if (this.items.contains(item)) {
                this.items.remove(item);
            }
        }
        notifyDataSetChanged();
    }

    public void removeAt(int index) {
        if (items == null) return;
        // Indexes outside 0 to size-1 are ignored.
        if (items.size() <= index || index < 0) return;

        items.remove(index);
        notifyItemRemoved(index);
    }

    public void insert(int index, T item) {
        if (item != null) {
            // Unlike setItemAt and removeAt, index is not checked here: it must lie in 0 to size,
            // or add throws IndexOutOfBoundsException.
            items.add(index, item);
            notifyItemInserted(index);
        }
    }

    public void remove(T item) {

        if (item != null) {
            if (this.items.contains(item)) {
                // The index is read before removal because notifyItemRemoved needs the old
                // position; remove(item) drops the same first equal element that indexOf found.
                int index = this.items.indexOf(item);
                this.items.remove(item);
                notifyItemRemoved(index);
            }
        }
    }

    /** The holder of a new row. */
    @NonNull
    public abstract V createHolder(@NonNull ViewGroup parent, int viewType);

    /** Shows the item at the position in the holder. */
    public abstract void bindView(@NonNull V holder, int position);

    @NonNull
    @Override
    public V onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull V holder, int position) {
        bindView(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public View.OnClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(final View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public View.OnLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public void setOnItemLongClickListener(View.OnLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

}

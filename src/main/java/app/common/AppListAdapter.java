package app.common;

import android.content.Context;

import androidx.annotation.NonNull;

import com.pritevio.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link BaseAdapter} that holds its rows' data: set, added to, cleared and handed out.
 */
public abstract class AppListAdapter<T> extends BaseAdapter<BaseAdapter<?>.QuickViewHolder> {

    private final List<T> mDataSet = new ArrayList<>();

    public AppListAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return getDataCount();
    }

    public int getDataCount() {
        return mDataSet.size();
    }

    /**
     * The rows' data; callers read it, the adapter's methods change it.
     */
    public List<T> getData() {
        return mDataSet;
    }

    public T getItem(int position) {
        return mDataSet.get(position);
    }

    /**
     * Replaces the data; null leaves no rows.
     */
    public void setData(List<T> data) {
        mDataSet.clear();
        if (data != null) {
            mDataSet.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Adds rows at the end; null or empty adds nothing.
     */
    public void addData(List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        int start = mDataSet.size();
        mDataSet.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void addItem(T item) {
        mDataSet.add(item);
        notifyItemInserted(mDataSet.size() - 1);
    }

    public void clearData() {
        mDataSet.clear();
        notifyDataSetChanged();
    }
}

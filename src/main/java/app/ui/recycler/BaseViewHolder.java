/*
 * RecyclerView holder that can inflate its own row layout and finds child views typed by the
 * caller.
 */
package app.ui.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder  {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(Context context,int layoutId) {
        super(LayoutInflater.from(context).inflate(layoutId,null));
    }

    /**
     * The result is cast to whatever type the caller assigns, so a wrong type fails with
     * ClassCastException at that assignment.
     */
    public <V extends View> V findViewById(int resId) {
        return itemView.findViewById(resId);
    }
}

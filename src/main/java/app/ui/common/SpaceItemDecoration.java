/*
 * Spaces grid items by treating position % spanCount as the column. Items after the first column
 * get leftSpacing on the left, and items past the first row get topSpacing on top. With spanCount
 * 3, position 4 gets both offsets, while position 2 gets only the left one.
 */
package app.ui.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public int spanCount;
    public int topSpacing;
    public int leftSpacing;

    public SpaceItemDecoration(int spanCount, int topSpacing) {
        this(spanCount, topSpacing, topSpacing);
    }

    public SpaceItemDecoration(int spanCount, int topSpacing, int leftSpacing) {
        this.spanCount = spanCount;
        this.topSpacing = topSpacing;
        this.leftSpacing = leftSpacing;
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        // NO_POSITION (-1) yields no offsets, since -1 % spanCount is -1 and -1 is below
        // spanCount.
        int itemPosition = parent.getChildAdapterPosition(view);

        // 不是每行的第一列
        if ((itemPosition % spanCount) > 0) {
            outRect.left = leftSpacing;
        }

        if (itemPosition >= spanCount) {
            outRect.top = topSpacing;
        }
    }
}

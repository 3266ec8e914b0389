/*
 * Draws a divider after each RecyclerView item, below it in vertical lists and to its right in
 * horizontal ones. getItemOffsets reserves dividerSize pixels there and onDraw paints into that
 * gap with a Drawable, a solid Paint, or both. The divider comes from the theme's listDivider
 * attribute unless a drawable resource or a size and colour are given.
 */
package app.ui.recycler;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };
    /**
     * Default thickness in pixels. Its initializer runs before every constructor body despite the
     * field order, so values set by the constructors are kept.
     */
    public int dividerSize = 2;

    public DividerItemDecoration(Context context, int orientation) {
        // Only the two RecyclerView orientation constants are accepted; the exception text asks
        // for a correct argument.
        if (orientation != RecyclerView.VERTICAL &&
                orientation != RecyclerView.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        } else {
            this.orientation = orientation;
        }

        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
    }

    public DividerItemDecoration(Context context, int orientation, int dividerRes) {
        this(context, orientation);
        divider = ContextCompat.getDrawable(context, dividerRes);
        // The drawable's intrinsic height sets the gap thickness in both orientations.
        dividerSize = divider.getIntrinsicHeight();
    }

    public DividerItemDecoration(Context context, int orientation, int dividerSize, int dividerColor) {
        // The chained constructor still loads the theme divider, so both it and this paint are
        // drawn, the paint's rectangle last and on top.
        this(context, orientation);
        this.dividerSize = dividerSize;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    public Paint dividerPaint;
    public Drawable divider;
    public int orientation;


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (orientation == RecyclerView.VERTICAL) {
            // Overwrites any offset set by super: only the bottom edge gets space, for every item
            // including the last.
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (orientation == RecyclerView.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        // The divider spans the list's width inside its left and right padding.
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts below the child's bottom margin and fills the reserved gap: a
            // child ending at 100 with margin 8 and size 2 gets 108 to 110.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (dividerPaint != null) {
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Same as the vertical case turned sideways: the gap starts after the right margin and
            // is dividerSize wide.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (dividerPaint != null) {
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }
}

/*
 * Gives a RelativeLayout a rounded background from DrawableFactory plus an optional rounded
 * outline stroke. Construction reads colors, stroke width and radius from the BorderTextView
 * styleable, and applyBorder then configures strokePaint and sets the background. Stroke fields
 * are read in onDraw on each pass, so stroke setters just invalidate, whereas color and radius
 * setters rebuild the background.
 */
package com.pritevio.union.widget.BorderView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pritevio.union.R;
import app.ui.drawable.DrawableFactory;

public class BorderRelativeLayout extends RelativeLayout {

    public int contentColor;
    public int pressedColor;
    public int borderColor;
    /**
     * A value of zero or less means onDraw draws no outline; strokeColor defaults to 0, which is
     * transparent.
     */
    public int strokeWidth;
    public int strokeColor;
    public int cornerRadius;

    /**
     * Reused on every draw so onDraw allocates nothing; only its color is reset there.
     */
    public Paint strokePaint = new Paint();
    public RectF borderRect = new RectF();

    public BorderRelativeLayout(Context context) {
        this(context, null);
    }

    public BorderRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BorderRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // These indexes refer to positions in the BorderTextView styleable array, so its attribute
        // order must stay in step.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BorderTextView);
        contentColor = a.getColor(0, 0);
        pressedColor = a.getColor(1, contentColor);
        // Falls back to grey when the XML sets no border color.
        borderColor = a.getColor(3, Color.parseColor("#999999"));
        strokeWidth = a.getDimensionPixelSize(6, 0);
        strokeColor = a.getColor(5, 0);
        cornerRadius = a.getDimensionPixelSize(2, 0);
        a.recycle();

        applyBorder();
        // A ViewGroup does not call onDraw unless this flag is cleared, so the outline depends on
        // it.
        setWillNotDraw(false);
    }

    public void applyBorder() {
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(strokeWidth);

        setBackground(DrawableFactory.createSelectorDrawable(borderColor, contentColor, pressedColor, cornerRadius));
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        strokePaint.setColor(strokeColor);
        // For strokeWidth 6 on an 80x40 view the rect is (3,3)-(77,37), keeping the whole centred
        // stroke inside the view.
        if (strokeWidth > 0) {
            // inset by half the stroke so the border is not clipped at the edges
            borderRect.left = borderRect.top = 0.5f * strokeWidth;
            borderRect.right = getMeasuredWidth() - 0.5f * strokeWidth;
            borderRect.bottom = getMeasuredHeight() - 0.5f * strokeWidth;
            canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, strokePaint);
        }
    }

    /**
     * Expects a color resource id; if lookup throws, the error is printed and the old color and
     * background stay.
     */
    public void setContentColorResource(int color) {
        try {
            contentColor = ContextCompat.getColor(getContext(), color);
            setBackground(DrawableFactory.createSelectorDrawable(borderColor, contentColor, pressedColor, cornerRadius));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Width only affects the stroke drawn in onDraw, so no new background is needed.
     */
    public void setStrokeWidth(int strokeWidth) {
        try {
            this.strokeWidth = strokeWidth;
            strokePaint.setStrokeWidth(strokeWidth);
            invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same cornerRadius is used by onDraw, so the outline follows on the next redraw.
     */
    public void setCornerRadius(int cornerRadius) {
        try {
            this.cornerRadius = cornerRadius;
            setBackground(DrawableFactory.createSelectorDrawable(borderColor, contentColor, pressedColor, cornerRadius));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPressedColorResource(int color) {
        try {
            pressedColor = ContextCompat.getColor(getContext(), color);
            setBackground(DrawableFactory.createSelectorDrawable(borderColor, contentColor, pressedColor, cornerRadius));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The argument is a resource id; the resolved color takes effect when onDraw sets it on
     * strokePaint.
     */
    public void setStrokeColor(int color) {
        try {
            strokeColor = ContextCompat.getColor(getContext(), color);
            invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/* Stand-in for Curtain (com.qw.curtain), which no registry serves: only the members the app calls. */
package com.qw.curtain.lib.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** A rectangle with round corners of this radius (px). */
public class RoundShape implements Shape {

    private final float mRadius;

    public RoundShape(float radius) {
        mRadius = radius;
    }

    @Override
    public void drawShape(Canvas canvas, Paint paint, RectF bounds) {
        canvas.drawRoundRect(bounds, mRadius, mRadius, paint);
    }
}

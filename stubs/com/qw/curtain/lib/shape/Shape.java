/* Stand-in for Curtain (com.qw.curtain), which no registry serves: only the members the app calls. */
package com.qw.curtain.lib.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** The shape of the hole a guide cuts around a view. */
public interface Shape {

    void drawShape(Canvas canvas, Paint paint, RectF bounds);
}

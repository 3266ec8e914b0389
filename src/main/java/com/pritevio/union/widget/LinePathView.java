/*
 * Each stroke is built in mPath while the finger moves and is drawn live over an off-screen
 * bitmap. When the finger lifts, the stroke is painted into the bitmap and the path is cleared, so
 * the bitmap holds every finished stroke. onDraw shows the bitmap and then the stroke in progress.
 * save() writes only the bitmap, which exists once the view has a size.
 */
package com.pritevio.union.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 手写签名板: strokes follow the finger, {@link #clear()} wipes the pad, {@link #isSigned()} tells
 * whether anything was drawn and {@link #save(String)} writes the pad as a PNG.
 */
public class LinePathView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * White-filled store of the finished strokes; null before the first layout and after
     * release().
     */
    private Bitmap mBitmap;
    private Canvas mCanvas;
    private float mLastX;
    private float mLastY;
    /**
     * Set by the first finger move, not by a bare tap, and cleared only by clear().
     */
    private boolean mSigned;

    public LinePathView(Context context) {
        this(context, null);
    }

    public LinePathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(10f);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Bitmap old = mBitmap;
        // The size is at least 1x1 because createBitmap rejects a zero width or height.
        mBitmap = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
        mCanvas.drawColor(Color.WHITE);
        if (old != null) {
            // The old strokes are copied at the top-left corner: on a shrink, the parts past the
            // new edge are cut off.
            mCanvas.drawBitmap(old, 0, 0, null);
            old.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap != null) canvas.drawBitmap(mBitmap, 0, 0, null);
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPath.reset();
                mPath.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Curves through the last point towards the midpoint between it and the new one,
                // which smooths the line; e.g. last (0,0) and now (10,4) ends at (5,2).
                mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                mSigned = true;
                break;
            case MotionEvent.ACTION_UP:
                mPath.lineTo(x, y);
                // Lifting the finger paints the stroke into the bitmap; after release() the stroke
                // is dropped instead.
                if (mCanvas != null) mCanvas.drawPath(mPath, mPaint);
                mPath.reset();
                break;
            default:
                return false;
        }
        mLastX = x;
        mLastY = y;
        invalidate();
        return true;
    }

    /** Whether a stroke has been drawn since the pad was last cleared. */
    public boolean isSigned() {
        return mSigned;
    }

    /** Wipes the pad. */
    public void clear() {
        mPath.reset();
        if (mCanvas != null) mCanvas.drawColor(Color.WHITE);
        mSigned = false;
        invalidate();
    }

    /** Writes the pad as a PNG to the given path, creating its folder. */
    public void save(String path) throws IOException {
        if (mBitmap == null) throw new IOException("the pad has not been laid out");
        File file = new File(path);
        File dir = file.getParentFile();
        // A parent folder that cannot be made fails here, before the file is opened.
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 100 has no effect on PNG, which is lossless. A false result from compress
            // becomes an IOException, and the stream is still closed.
            if (!mBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) throw new IOException("cannot write " + path);
        }
    }

    /** Frees the pad's bitmap; the view draws nothing more after this. */
    public void release() {
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
            mCanvas = null;
        }
    }
}

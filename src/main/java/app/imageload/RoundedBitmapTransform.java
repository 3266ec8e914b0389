/*
 * Glide transformation that crops the source around its center to the aspect ratio of the
 * requested output, then paints that crop with rounded corners while letting chosen corners stay
 * square. The bitmap pool is fetched from Glide at construction, and the corner flags come from
 * setCorners. The flags and the radius all enter the disk cache key, so setCorners has to be
 * called before the transform is handed to Glide.
 */
package app.imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

/**
 * 圆角
 */
public class RoundedBitmapTransform implements Transformation<Bitmap> {

    /**
     * Pool from the Glide instance of the constructing context; result bitmaps are taken from it
     * and handed back to it.
     */
    public com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool;
    public float radius;

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param radius  圆角半径
     */
    public RoundedBitmapTransform(Context context, float radius) {
        this.bitmapPool = com.bumptech.glide.Glide.get(context).getBitmapPool();
        this.radius = radius;
    }

    /**
     * 圆角位置判断
     */
    public boolean squareTopLeft;
    /**
     * All flags start false, so without setCorners every corner is rounded; a true flag squares
     * that corner.
     */
    public boolean squareTopRight;
    public boolean squareBottomLeft;
    public boolean squareBottomRight;

    public void setCorners(boolean squareTopLeft, boolean squareTopRight, boolean squareBottomLeft, boolean squareBottomRight) {
        this.squareTopLeft = squareTopLeft;
        this.squareTopRight = squareTopRight;
        this.squareBottomLeft = squareBottomLeft;
        this.squareBottomRight = squareBottomRight;
    }

    /**
     * The class, radius and corner flags go into the digest, so another rounding of the same url
     * gets its own disk cache entry.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((getClass().getName() + radius + squareTopLeft + squareTopRight + squareBottomLeft + squareBottomRight).getBytes(Key.CHARSET));
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {

        Bitmap source = resource.get();
        // The crop keeps the source at full scale; only its width or height is cut to match
        // outWidth:outHeight.
        int targetWidth = 0;
        int targetHeight = 0;
        if (outWidth > outHeight) {
            float aspectRatio = (float) outHeight / (float) outWidth;
            targetWidth = source.getWidth();
            targetHeight = (int) (source.getWidth() * aspectRatio);
            // If a full-width crop would be taller than the source, height is capped and width
            // derived from it. Example: output 400×200 on a 1000×400 source gives 1000×500 first,
            // then 800×400.
            if (targetHeight > source.getHeight()) {
                targetHeight = source.getHeight();
                aspectRatio = (float) outWidth / (float) outHeight;
                targetWidth = (int) (source.getHeight() * aspectRatio);
            }

        } else if (outWidth < outHeight) {

            float aspectRatio = (float) outWidth / (float) outHeight;
            targetHeight = source.getHeight();
            targetWidth = (int) (source.getHeight() * aspectRatio);
            // Same capping for tall outputs: output 200×400 on a 400×1000 source gives width 500
            // first, then 400×800.
            if (targetWidth > source.getWidth()) {
                targetWidth = source.getWidth();
                aspectRatio = (float) outHeight / (float) outWidth;
                targetHeight = (int) (source.getWidth() * aspectRatio);
            }

        } else {

            // Equal sides: width and height both take the shorter source side.
            targetWidth = Math.min(source.getWidth(), source.getHeight());
            targetHeight = targetWidth;
        }

        // Scales the radius from output pixels to source pixels. Example: radius 10, targetHeight
        // 200, outHeight 100 gives 20. The field keeps its value, so each call scales it afresh.
        float radius = this.radius * ((float) targetHeight / (float) outHeight);

        Bitmap result = bitmapPool.get(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        // Falls back to a new bitmap when the pool yields none.
        if (result == null) {
            result = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();

        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Offsets that center the crop; a 1000×800 source with a 1000×500 crop gives x 0, y 150.
        int x = (source.getWidth() - targetWidth) / 2;
        int y = (source.getHeight() - targetHeight) / 2;

        if (x != 0 || y != 0) {

            Matrix matrix = new Matrix();
            // Shifting the shader by the negative offset makes the canvas origin show source pixel
            // (x, y).
            matrix.setTranslate(-x, -y);
            shader.setLocalMatrix(matrix);
        }

        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // A square corner comes from painting a radius-sized rectangle over the rounded corner
        // with the same shader, which fills the cut-away pixels with image.
        if (squareTopLeft) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (squareTopRight) {
            canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
        }
        if (squareBottomLeft) {
            canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        }
        if (squareBottomRight) {
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        }

        // Wraps the result together with the pool, so Glide can return it there when released.
        return BitmapResource.obtain(result, bitmapPool);
    }
}

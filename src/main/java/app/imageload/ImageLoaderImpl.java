/*
 * Loads images through Glide. Each load gets a RequestManager from its target via
 * getRequestManager, applies the current placeholderId and errorId, and adds one of three
 * treatments depending on the method: a circle crop, a center crop with rounded corners, or no
 * transform. The two ids are instance state shared by every load, so callers set them before
 * loading. setPlaceholderId and setErrorId assign any value, while setPlaceholder and setError
 * skip zero. A null or empty URL falls back to loading placeholderId as a resource with the same
 * shape. Two nested BitmapTransformation classes draw a circle and a rounded rectangle onto pooled
 * bitmaps.
 */
package app.imageload;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.TypedValue;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.security.MessageDigest;

/**
 * 图片加载器实现类
 */
public final class ImageLoaderImpl implements ImageLoader {

    /**
     * Drawable id shown while a load runs, and loaded in place of a null or empty URL; it is 0
     * until set and stays in effect for all later loads.
     */
    public int placeholderId;
    /**
     * Drawable id shown when a load fails; like placeholderId, it applies to every load until
     * changed.
     */
    public int errorId;

    @Override
    public void setPlaceholder(int placeholderId) {
        // Zero is ignored, so when a config returns 0 the previous placeholder stays rather than
        // being cleared.
        if (placeholderId != 0) {
            this.placeholderId = placeholderId;
        }
    }

    @Override
    public void setError(int errorId) {
        // Same rule as setPlaceholder: a zero id keeps the current error drawable.
        if (errorId != 0) {
            this.errorId = errorId;
        }
    }

    /**
     * Unlike setPlaceholder, this assigns any value including 0; DefaultLoaderConfig.initLoader
     * uses it to seed the id.
     */
    public void setPlaceholderId(int placeholderId) {
        this.placeholderId = placeholderId;
    }

    public void setErrorId(int errorId) {
        this.errorId = errorId;
    }

    @Override
    public void loadUrl(Object target, ImageView imageView, String url) {
        // A null or empty URL shows the placeholder through loadResource, so it gets the same
        // circle crop a real image would.
        if (url == null || "".equals(url)) {
            loadResource(target, imageView, placeholderId);
        } else {
            // The URL is trimmed of surrounding whitespace, and Glide's CircleCrop cuts the image
            // to a circle on the same options that carry the placeholder and error ids.
            getRequestManager(target)
                    .load(url.trim())
                    .apply(RequestOptions.placeholderOf(placeholderId)
                            .error(errorId)
                            .transform(new CircleCrop()))
                    .into(imageView);
        }
    }

    @Override
    public void loadUrlNoCrop(Object target, ImageView imageView, String url) {

        if (url == null || "".equals(url)) {

            // An empty URL falls back to the placeholder without any transform, matching the
            // uncropped image path.
            loadResourceNoCrop(target, imageView, placeholderId);
        } else {

            // No transform is set on the options; only the placeholder and error drawables are
            // applied.
            getRequestManager(target)
                    .load(url.trim())
                    .apply(RequestOptions.placeholderOf(placeholderId).error(errorId))
                    .into(imageView);
        }
    }

    @Override
    public void loadResource(Object target, ImageView imageView, int resId) {
        // The resource id goes through Glide as well, so local drawables get the same circle crop,
        // placeholder and error as URL loads.
        getRequestManager(target)
                .load(resId)
                .apply(RequestOptions.placeholderOf(placeholderId)
                        .error(errorId)
                        .transform(new CircleCrop()))
                .into(imageView);
    }

    @Override
    public void loadResourceNoCrop(Object target, ImageView imageView, int resId) {

        getRequestManager(target)
                .load(resId)
                .apply(RequestOptions.placeholderOf(placeholderId).error(errorId))
                .into(imageView);
    }

    @Override
    public void loadRoundedUrl(Object target, ImageView imageView, String url, float topRadius) {

        if (url == null || "".equals(url)) {

            // For an empty URL, the placeholder gets the same center crop and rounded corners the
            // image would.
            loadRoundedResource(target, imageView, placeholderId, topRadius);
        } else {

            // Converts topRadius from dp to pixels for the view's screen density and truncates;
            // for example, 5 dp at density 1.5 gives 7.5, cast to 7.
            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topRadius, imageView.getContext().getResources().getDisplayMetrics());

            // MultiTransformation runs CenterCrop first and RoundedCorners second, so the corners
            // are cut on the cropped frame rather than the original; all four corners get the same
            // radius.
            getRequestManager(target)
                    .load(url.trim())
                    .apply(RequestOptions.placeholderOf(placeholderId)
                            .error(errorId)
                            .transform(new com.bumptech.glide.load.MultiTransformation<>(new CenterCrop(), new RoundedCorners(px))))
                    .into(imageView);
        }
    }

    @Override
    public void loadRoundedResource(Object target, ImageView imageView, int resId, float topRadius) {

        // Same dp-to-pixel conversion as loadRoundedUrl, using the ImageView's display metrics.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topRadius, imageView.getContext().getResources().getDisplayMetrics());

        getRequestManager(target)
                .load(resId)
                .apply(RequestOptions.placeholderOf(placeholderId)
                        .error(errorId)
                        .transform(new com.bumptech.glide.load.MultiTransformation<>(new CenterCrop(), new RoundedCorners(px))))
                .into(imageView);
    }

    /**
     * 获取请求管理器
     */
    private RequestManager getRequestManager(Object object) {

        // ImageUtils always passes a Context as the target; null is rejected before any Glide
        // call.
        if (object == null) {

            throw new IllegalArgumentException("You cannot start a load on a null Context");
        } else if (object instanceof Context) {

            // FragmentActivity is tested before Activity because it is a subclass, so the more
            // specific Glide.with overload binds the request to that activity's lifecycle.
            if (object instanceof FragmentActivity) {

                return Glide.with((FragmentActivity) object);
            } else if (object instanceof Activity) {

                return Glide.with((Activity) object);
            } else {

                // Any other Context, such as an Application, goes to Glide.with(Context).
                return Glide.with((Context) object);
            }
        } else if (object instanceof android.app.Fragment) {

            // A platform android.app.Fragment target; an androidx Fragment is neither this type
            // nor a Context, so it reaches the exception below.
            android.app.Fragment fragment = (android.app.Fragment) object;
            return Glide.with(fragment);
        } else {

            if (object instanceof android.app.Fragment) {

                android.app.Fragment fragment = (android.app.Fragment) object;
                return Glide.with(fragment);
            }

            // Any type not matched above ends here with IllegalArgumentException.
            throw new IllegalArgumentException("This object is illegal");
        }
    }

    /**
     * Draws the whole source, at its own size, into a pooled ARGB_8888 bitmap clipped to a rounded
     * rectangle with a corner radius of radius source pixels; outWidth and outHeight are not read.
     */
    public static final class RoundedCornersTransform extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {

        /**
         * The class name plus radius make up the disk cache key, so two radii produce separate
         * cache entries for the same image; for example, radius 12 adds the class name followed by
         * 12.0.
         */
        public final String transformKey = RoundedCornersTransform.class.getName();
        public float radius;

        public RoundedCornersTransform(float radius) {
            this.radius = radius;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update((transformKey + radius).getBytes(com.bumptech.glide.load.Key.CHARSET));
        }

        @Override
        protected Bitmap transform(@NonNull com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {

            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            Bitmap bitmap = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
            // Marks the result as having alpha, so the area outside the rounded corners is
            // transparent.
            bitmap.setHasAlpha(true);

            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            // The CLAMP shader maps source pixels one-to-one onto the canvas, since both bitmaps
            // have the same size.
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            RectF rectF = new RectF(0, 0, width, height);
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return bitmap;
        }

        @Override
        public boolean equals(Object object) {
            if (object instanceof RoundedCornersTransform) {
                RoundedCornersTransform other = (RoundedCornersTransform) object;
                // Equality and hashCode both follow radius, and Glide compares transformations
                // this way when building memory cache keys.
                return this.radius == other.radius;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return com.bumptech.glide.util.Util.hashCode(transformKey.hashCode(), com.bumptech.glide.util.Util.hashCode(radius));
        }
    }

    /**
     * Cuts the centered square out of the source and paints it inside a circle with that square's
     * diameter.
     */
    public static final class CircleCropTransform extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {

        public final String transformKey = CircleCropTransform.class.getName();

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(transformKey.getBytes(com.bumptech.glide.load.Key.CHARSET));
        }

        @Override
        protected Bitmap transform(@NonNull com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {

            // Example: a 300×200 source gives diameter 200 and a crop starting at x 50, y 0.
            int diameter = Math.min(toTransform.getWidth(), toTransform.getHeight());
            Bitmap source = Bitmap.createBitmap(toTransform, (toTransform.getWidth() - diameter) / 2, (toTransform.getHeight() - diameter) / 2, diameter, diameter);
            Bitmap circleCroppedBitmap = bitmapPool.get(diameter, diameter, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(circleCroppedBitmap);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            // The circle's center coordinates and radius are all half the diameter, so the circle
            // touches all four edges of the square bitmap.
            float r = diameter * 0.5f;
            canvas.drawCircle(r, r, r, paint);

            return circleCroppedBitmap;
        }

        @Override
        public boolean equals(Object object) {
            // Only the very same instance counts as equal.
            return object instanceof CircleCropTransform && this == object;
        }

        @Override
        public int hashCode() {
            return com.bumptech.glide.util.Util.hashCode(transformKey.hashCode());
        }
    }
}

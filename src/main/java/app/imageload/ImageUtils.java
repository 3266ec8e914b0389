/*
 * Static entry point over one ImageLoader and one LoaderConfig held in static fields. init or
 * initWithConfig must run first, because every loader-based method dereferences those fields. Each
 * URL method first writes the placeholder and error ids into the shared loader, taking them from
 * the caller's placeholderId or, when that is 0, from the config. It then calls the loader with
 * the given Context or the view's. The resource methods leave those ids alone, and the last three
 * methods call Glide directly, bypassing the loader and its ids.
 */
package app.imageload;

import android.app.Application;
import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.util.ScreenUtils;

/**
 * 图片加载工具类
 */
public final class ImageUtils {

    /**
     * Set by initWithConfig and reused by every call; its ids change with each URL load.
     */
    public static ImageLoader imageLoader;
    public static LoaderConfig loaderConfig;

    public static void init(Application application) {
        initWithConfig(application, new DefaultLoaderConfig());
    }

    public static void initWithConfig(@NonNull Application application, @NonNull LoaderConfig loaderConfig) {
        // The config is stored before the loader is created, so later calls can read fallback ids
        // from it.
        ImageUtils.loaderConfig = loaderConfig;
        ImageUtils.imageLoader = loaderConfig.createLoader();
        // initLoader receives the loader just created and seeds its ids before any load.
        ImageUtils.loaderConfig.initLoader(application, imageLoader);
    }

    public static void loadUrl(@NonNull ImageView imageView, String url) {
        loadUrlInContext(imageView.getContext(), imageView, url, 0);
    }

    public static void loadUrlInContext(@NonNull Context context, @NonNull ImageView imageView, String url, int placeholderId) {
        // A non-zero placeholderId serves as both the loading and the error drawable, while 0
        // takes both from the config; loadUrl passes 0, so DefaultLoaderConfig's drawable fills
        // both roles.
        if (placeholderId != 0) {
            imageLoader.setError(placeholderId);
            imageLoader.setPlaceholder(placeholderId);
        } else {
            imageLoader.setError(loaderConfig.getErrorId(context));
            imageLoader.setPlaceholder(loaderConfig.getPlaceholderId(context));
        }

        // The no-crop variant, so the image is shown without a transform.
        imageLoader.loadUrlNoCrop(context, imageView, url);
    }

    public static void loadUrlWithPlaceholder(@NonNull ImageView imageView, String url, int placeholderId) {
        loadUrlInContext(imageView.getContext(), imageView, url, placeholderId);
    }

    public static void loadResource(@NonNull ImageView imageView, @DrawableRes int resId) {
        loadResourceInContext(imageView.getContext(), imageView, resId);
    }

    public static void loadResourceInContext(@NonNull Context context, @NonNull ImageView imageView, @DrawableRes int resId) {
        // No ids are reset here, so placeholder and error are whatever the last URL load or init
        // left in the shared loader.
        imageLoader.loadResourceNoCrop(context, imageView, resId);
    }

    public static void loadCroppedUrl(@NonNull ImageView imageView, String url) {
        loadCroppedUrlInContext(imageView.getContext(), imageView, url, 0);
    }

    public static void loadCroppedUrlInContext(@NonNull Context context, @NonNull ImageView imageView, String url, int placeholderId) {
        if (placeholderId != 0) {
            imageLoader.setError(placeholderId);
            imageLoader.setPlaceholder(placeholderId);
        } else {
            imageLoader.setError(loaderConfig.getErrorId(context));
            imageLoader.setPlaceholder(loaderConfig.getPlaceholderId(context));
        }

        // Takes the loader's circle-crop path.
        imageLoader.loadUrl(context, imageView, url);
    }

    public static void loadCroppedUrlWithPlaceholder(@NonNull ImageView imageView, String url, int placeholderId) {
        loadCroppedUrlInContext(imageView.getContext(), imageView, url, placeholderId);
    }

    public static void loadCroppedResource(@NonNull ImageView imageView, @DrawableRes int resId) {
        loadCroppedResourceInContext(imageView.getContext(), imageView, resId);
    }

    public static void loadCroppedResourceInContext(@NonNull Context context, @NonNull ImageView imageView, @DrawableRes int resId) {
        imageLoader.loadResource(context, imageView, resId);
    }

    public static void loadRoundedUrl(@NonNull ImageView imageView, String url, float topRadius) {
        loadRoundedUrlInContext(imageView.getContext(), imageView, url, topRadius, 0);
    }

    public static void loadRoundedUrlInContext(@NonNull Context context, @NonNull ImageView imageView, String url, float topRadius, int placeholderId) {
        if (placeholderId != 0) {
            imageLoader.setError(placeholderId);
            imageLoader.setPlaceholder(placeholderId);
        } else {
            imageLoader.setError(loaderConfig.getErrorId(context));
            imageLoader.setPlaceholder(loaderConfig.getPlaceholderId(context));
        }

        // Center crop plus rounded corners, with topRadius converted from dp inside the loader.
        imageLoader.loadRoundedUrl(context, imageView, url, topRadius);
    }

    public static void loadRoundedUrlWithPlaceholder(@NonNull ImageView imageView, String url, float topRadius, int placeholderId) {
        loadRoundedUrlInContext(imageView.getContext(), imageView, url, topRadius, placeholderId);
    }

    public static void loadRoundedResource(@NonNull ImageView imageView, @DrawableRes int resId, float topRadius) {
        loadRoundedResourceInContext(imageView.getContext(), imageView, resId, topRadius);
    }

    public static void loadRoundedResourceInContext(@NonNull Context context, @NonNull ImageView imageView, @DrawableRes int resId, float topRadius) {
        imageLoader.loadRoundedResource(context, imageView, resId, topRadius);
    }

    public static void clearCache(@NonNull Context context) {
        loaderConfig.clearCache(context);
    }

    public static void loadUrlCenterCrop(Context mContext, ImageView image, String url, int placeholderId) {
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // frame picks the video frame at 1,000,000 microseconds, one second in, when the URL is a
        // video; the options are set as the request manager's defaults rather than on this request
        // alone.
        RequestOptions options = new RequestOptions().frame(1000000L).centerCrop().placeholder(placeholderId).error(placeholderId);
        Glide.with(mContext).applyDefaultRequestOptions(options).load(url).into(image);
    }

    public static void loadRoundedUrlWithRadius(Context mContext, ImageView image, String url, int placeholderId, int radius) {
        // 设置圆角
        RoundedBitmapTransform roundedCorners = new RoundedBitmapTransform(mContext, ScreenUtils.dpToPx(radius));//圆角半径
        // Top corners stay rounded and the bottom two are drawn square.
        roundedCorners.setCorners(false, false, true, true);
        RequestOptions options = new RequestOptions().placeholder(placeholderId).error(placeholderId).transform(roundedCorners);
        // asBitmap loads a Bitmap, the type RoundedBitmapTransform works on; each call builds a
        // new transform and looks up the bitmap pool again.
        Glide.with(mContext).asBitmap().load(url).apply(options).into(image);
    }

    public static void loadRoundedResourceWithRadius(Context mContext, ImageView image, int resId, int placeholderId, int radius) {
        // 设置圆角
        RoundedBitmapTransform roundedCorners = new RoundedBitmapTransform(mContext, ScreenUtils.dpToPx(radius));//圆角半径
        roundedCorners.setCorners(false, false, true, true);
        RequestOptions options = new RequestOptions().placeholder(placeholderId).error(placeholderId).transform(roundedCorners);
        // Same as loadRoundedUrlWithRadius but for a local drawable id.
        Glide.with(mContext).asBitmap().load(resId).apply(options).into(image);
    }
}

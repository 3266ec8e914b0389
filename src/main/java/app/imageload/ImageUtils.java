package app.imageload;

import android.app.Application;
import android.content.Context;
import android.widget.ImageView;

import e.b.i0;
import e.b.s;

import h.d.a.u.h_2;
import app.util.ScreenUtils;

/**
 * 图片加载工具类
 */
public final class ImageUtils {

    /**
     * Both stay null until init or initWithConfig runs; every loader method below needs them set.
     */
    public static ImageLoader imageLoader;
    public static LoaderConfig loaderConfig;

    public static void init(Application application) {
        initWithConfig(application, new DefaultLoaderConfig());
    }

    public static void initWithConfig(@i0 Application application, @i0 LoaderConfig loaderConfig) {
        ImageUtils.loaderConfig = loaderConfig;
        // The loader must exist before initLoader, which receives it.
        ImageUtils.imageLoader = loaderConfig.createLoader();
        ImageUtils.loaderConfig.initLoader(application, imageLoader);
    }

    public static void loadUrl(@i0 ImageView imageView, String url) {
        // Zero means take placeholder and error ids from loaderConfig.
        loadUrlInContext(imageView.getContext(), imageView, url, 0);
    }

    public static void loadUrlInContext(@i0 Context context, @i0 ImageView imageView, String url, int placeholderId) {
        // A nonzero id serves as both error and placeholder. The ids stay on the shared loader, so
        // resource loads, which set none, use whatever the last url load left.
        if (placeholderId != 0) {
            imageLoader.setError(placeholderId);
            imageLoader.setPlaceholder(placeholderId);
        } else {
            imageLoader.setError(loaderConfig.getErrorId(context));
            imageLoader.setPlaceholder(loaderConfig.getPlaceholderId(context));
        }

        // The plain url methods use the no-crop variant; the "Cropped" ones call loadUrl.
        imageLoader.loadUrlNoCrop(context, imageView, url);
    }

    public static void loadUrlWithPlaceholder(@i0 ImageView imageView, String url, int placeholderId) {
        loadUrlInContext(imageView.getContext(), imageView, url, placeholderId);
    }

    public static void loadResource(@i0 ImageView imageView, @s int resId) {
        loadResourceInContext(imageView.getContext(), imageView, resId);
    }

    public static void loadResourceInContext(@i0 Context context, @i0 ImageView imageView, @s int resId) {
        imageLoader.loadResourceNoCrop(context, imageView, resId);
    }

    public static void loadCroppedUrl(@i0 ImageView imageView, String url) {
        loadCroppedUrlInContext(imageView.getContext(), imageView, url, 0);
    }

    public static void loadCroppedUrlInContext(@i0 Context context, @i0 ImageView imageView, String url, int placeholderId) {
        if (placeholderId != 0) {
            imageLoader.setError(placeholderId);
            imageLoader.setPlaceholder(placeholderId);
        } else {
            imageLoader.setError(loaderConfig.getErrorId(context));
            imageLoader.setPlaceholder(loaderConfig.getPlaceholderId(context));
        }

        imageLoader.loadUrl(context, imageView, url);
    }

    public static void loadCroppedUrlWithPlaceholder(@i0 ImageView imageView, String url, int placeholderId) {
        loadCroppedUrlInContext(imageView.getContext(), imageView, url, placeholderId);
    }

    public static void loadCroppedResource(@i0 ImageView imageView, @s int resId) {
        loadCroppedResourceInContext(imageView.getContext(), imageView, resId);
    }

    public static void loadCroppedResourceInContext(@i0 Context context, @i0 ImageView imageView, @s int resId) {
        imageLoader.loadResource(context, imageView, resId);
    }

    public static void loadRoundedUrl(@i0 ImageView imageView, String url, float topRadius) {
        loadRoundedUrlInContext(imageView.getContext(), imageView, url, topRadius, 0);
    }

    public static void loadRoundedUrlInContext(@i0 Context context, @i0 ImageView imageView, String url, float topRadius, int placeholderId) {
        if (placeholderId != 0) {
            imageLoader.setError(placeholderId);
            imageLoader.setPlaceholder(placeholderId);
        } else {
            imageLoader.setError(loaderConfig.getErrorId(context));
            imageLoader.setPlaceholder(loaderConfig.getPlaceholderId(context));
        }

        imageLoader.loadRoundedUrl(context, imageView, url, topRadius);
    }

    public static void loadRoundedUrlWithPlaceholder(@i0 ImageView imageView, String url, float topRadius, int placeholderId) {
        loadRoundedUrlInContext(imageView.getContext(), imageView, url, topRadius, placeholderId);
    }

    public static void loadRoundedResource(@i0 ImageView imageView, @s int resId, float topRadius) {
        loadRoundedResourceInContext(imageView.getContext(), imageView, resId, topRadius);
    }

    public static void loadRoundedResourceInContext(@i0 Context context, @i0 ImageView imageView, @s int resId, float topRadius) {
        imageLoader.loadRoundedResource(context, imageView, resId, topRadius);
    }

    public static void clearCache(@i0 Context context) {
        loaderConfig.clearCache(context);
    }

    public static void loadUrlCenterCrop(Context mContext, ImageView image, String url, int placeholderId) {
        // Scale type is set on the view itself, before the request.
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        h_2 options = new h_2().a(1000000L).b().b(placeholderId).e(placeholderId);
        h.d.a.c_2.e(mContext).b(options).a(url).a(image);
    }

    public static void loadRoundedUrlWithRadius(Context mContext, ImageView image, String url, int placeholderId, int radius) {
        // 设置圆角
        RoundedBitmapTransform roundedCorners = new RoundedBitmapTransform(mContext, ScreenUtils.dpToPx(radius));//圆角半径
        // Only the bottom flags are true, so the top corners stay rounded and the bottom ones are
        // drawn square.
        roundedCorners.setCorners(false, false, true, true);
        // A new transform is built per call, so its radius scaling starts fresh each time.
        h_2 options = new h_2().b(placeholderId).e(placeholderId).b(roundedCorners);
        h.d.a.c_2.e(mContext).c().a(url).a(options).a(image);
    }

    public static void loadRoundedResourceWithRadius(Context mContext, ImageView image, int resId, int placeholderId, int radius) {
        // 设置圆角
        RoundedBitmapTransform roundedCorners = new RoundedBitmapTransform(mContext, ScreenUtils.dpToPx(radius));//圆角半径
        // Same corner choice as loadRoundedUrlWithRadius: rounded top, square bottom.
        roundedCorners.setCorners(false, false, true, true);
        h_2 options = new h_2().b(placeholderId).e(placeholderId).b(roundedCorners);
        h.d.a.c_2.e(mContext).c().a(resId).a(options).a(image);
    }
}

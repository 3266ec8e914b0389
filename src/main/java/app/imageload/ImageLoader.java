package app.imageload;

import android.widget.ImageView;

/**
 * 图片加载器
 */
public interface ImageLoader {

    /**
     * 设置加载时的占位图id
     */
    void setPlaceholder(int placeholderId);

    /**
     * 从本地资源加载图片
     */
    void loadResource(Object object, ImageView imageView, int resId);

    /**
     * 从本地资源加载圆角图片
     */
    void loadRoundedResource(Object object, ImageView imageView, int resId, float topRadius);

    /**
     * 从网络 URL 加载图片
     */
    void loadUrl(Object object, ImageView imageView, String url);

    /**
     * 从网络 URL 加载圆角图片
     */
    void loadRoundedUrl(Object object, ImageView imageView, String url, float topRadius);

    /**
     * 设置加载失败时的占位图id
     */
    void setError(int errorId);

    /**
     * 从本地资源加载图片(不裁剪)
     */
    void loadResourceNoCrop(Object target, ImageView image, int resId);

    /**
     * 从网络 URL 加载图片(不裁剪)
     */
    void loadUrlNoCrop(Object target, ImageView image, String url);
}

package app.imageload;

import android.app.Application;
import android.content.Context;

/**
 * 加载器配置类
 */
public interface LoaderConfig<T extends ImageLoader> {

    /**
     * 初始化图片加载器配置
     */
    void initLoader(Application application, T imageLoader);

    /**
     * 创建图片加载器
     */
    T createLoader();

    /**
     * 获取加载时的占位图id
     */
    int getPlaceholderId(Context context);

    /**
     * 获取加载失败时的占位图id
     */
    int getErrorId(Context context);

    /**
     * 清除图片缓存
     */
    void clearCache(Context context);

}

/*
 * Supplies the loader that ImageUtils.init uses. createLoader builds an ImageLoaderImpl, and
 * initLoader seeds it with the same drawable for both the error and placeholder ids. clearCache
 * empties Glide's memory and disk caches.
 */
package app.imageload;

import android.app.Application;
import android.content.Context;

import com.pritevio.union.R;

/**
 * 默认的加载器配置类
 */
public final class DefaultLoaderConfig implements LoaderConfig<ImageLoaderImpl> {

    @Override
    public void initLoader(Application application, ImageLoaderImpl imageLoader) {
        imageLoader.setErrorId(getErrorId(application));
        imageLoader.setPlaceholderId(getPlaceholderId(application));
    }

    @Override
    public ImageLoaderImpl createLoader() {
        return new ImageLoaderImpl();
    }

    @Override
    public int getPlaceholderId(Context context) {
        return R.drawable.image_error_bg;
    }

    @Override
    public int getErrorId(Context context) {
        return R.drawable.image_error_bg;
    }

    @Override
    public void clearCache(Context context) {
        // Glide clears the memory cache on the calling thread but the disk cache only off the main
        // thread, so the disk part runs on a new thread that is started and not waited for.
        com.bumptech.glide.Glide.get(context).clearMemory();

        // 在子线程中执行
        new Thread(new Runnable() {
            @Override
            public void run() {
                com.bumptech.glide.Glide.get(context).clearDiskCache();
            }
        }).start();
    }
}

/*
 * Factory that creates a handler of type T, configures it in init, supplies loading and error
 * resource ids, and clears by context.
 */
package com.pritevio.union.image;

import android.app.Application;
import android.content.Context;

public interface ImageFactory<T extends ImageHandler> {

    void init(Application application, T imageHandler);

    int getLoadingPic(Context context);

    int getErrorPic(Context context);

    T create();

    void clear(Context context);
}

/*
 * Contract for an image loader: set loading and error resources, then load into an ImageView
 * plainly, rounded or as a circle. Each load method takes an Object first, and each shape comes in
 * an int and a String variant.
 */
package com.pritevio.union.image;

import android.widget.ImageView;

public interface ImageHandler {

    void setLoadingPic(int resId);

    void setErrorPic(int resId);

    void loadRoundImage(Object object, ImageView iv, int radius, float roundingRadius);

    void loadRoundImage(Object object, ImageView iv, String rootImg, float roundingRadius);

    void loadCircleImage(Object object, ImageView iv, int radius);

    void loadCircleImage(Object object, ImageView iv, String url);

    void loadImage(Object object, ImageView iv, int resId);

    void loadImage(Object object, ImageView iv, String url);
}

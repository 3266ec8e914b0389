/*
 * Builds each banner page by inflating the banner item layout and loading the page data's string
 * form as an image URL, with a placeholder drawable shown meanwhile.
 */
package com.pritevio.union.widget.BannerHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.pritevio.union.R;
import app.imageload.ImageUtils;
import com.ms.banner.holder.BannerViewHolder;

public class CustomViewHolder implements BannerViewHolder<Object> {

    @Override
    public View createView(Context context, int position, Object data, boolean isHasFlag) {
        // With a null root, the root layout parameters declared in the item layout are not applied
        // here.
        View view = LayoutInflater.from(context).inflate(R.layout.home_banner_item, null);
        ImageView imageView = view.findViewById(R.id.image);
        ImageUtils.loadUrlWithPlaceholder(imageView, data.toString(), R.drawable.defult_pic_home);
        return view;
    }
}

/*
 * Builds each banner page by inflating the item layout and loading the page object, as an image
 * URL, into its image view with a placeholder picture.
 */
package app.home.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.pritevio.union.R;
import com.ms.banner.holder.BannerViewHolder;

import app.imageload.ImageUtils;

public class HomeBannerHolder implements BannerViewHolder<Object> {
    @Override
    public View createView(Context context, int position, Object o, boolean isCurrent) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_banner_item, null);
        // A null page object throws here, since toString() is called on it.
        ImageUtils.loadUrlWithPlaceholder(view.findViewById(com.ms.banner.R.id.image), o.toString(), R.drawable.defult_pic_home);
        return view;

    }
}

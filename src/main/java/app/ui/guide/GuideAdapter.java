/*
 * Feeds a ViewPager one full-size image page per entry of guideImageIds, in array order. Each page
 * is a new image view added to the container and removed on destroy. Because instantiateItem
 * returns that view as the page key, isViewFromObject can match pages by identity.
 */
package app.ui.guide;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.pritevio.union.R;

import androidx.annotation.NonNull;

public final class GuideAdapter extends androidx.viewpager.widget.PagerAdapter {
    /**
     * Page count and order come only from this array, so adding a drawable here adds a page.
     */
    public static final int[] guideImageIds = {
            R.drawable.guide_1_bg,
            R.drawable.guide_2_bg,
            R.drawable.guide_3_bg
    };

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return guideImageIds.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        AppCompatImageView imageView = new AppCompatImageView(container.getContext());
        // Bottom padding of 50dp, turned into pixels for the screen density and truncated by the
        // cast; at density 2.625 that is 131.25, so 131 px.
        imageView.setPaddingRelative(0, 0, 0, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                50,
                container.getContext().getResources().getDisplayMetrics()));
        imageView.setImageResource(guideImageIds[position]);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}

/* Stand-in for the banner library (com.ms.banner), which no registry serves: only the members the app calls. */
package com.ms.banner.listener;

import android.view.View;

import java.util.List;

/** A tap on a banner page: the page's view, the banner's data and the page's position. */
public interface OnBannerClickListener {

    void onBannerClick(View view, List list, int position);
}

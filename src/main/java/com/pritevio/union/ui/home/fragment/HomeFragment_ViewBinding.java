/*
 * Attaches a HomeFragment's hint layout, refresh layout, SlidingTabLayout and ViewPager from a
 * given root view to the fragment's fields, and unbind clears all four. No clicks are bound, so
 * unbind only nulls fields after checking that it has not run before. Every lookup is required and
 * checks the widget's type, so layout mismatches fail when the binding is made rather than on
 * first use.
 */
package com.pritevio.union.ui.home.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.pritevio.union.R;
import com.pritevio.union.widget.HintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  /**
   * The caller passes the root view that holds these ids; no overload derives it from the
   * fragment.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mHintLayout = Utils.findRequiredViewAsType(source, R.id.mHintLayout, "field 'mHintLayout'", HintLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_status_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Binds the tab strip and the pager as separate fields; this binder does not link them
    // together.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled means a repeated unbind stops at the check
    // above.
    this.target = null;

    target.mHintLayout = null;
    target.mRefreshLayout = null;
    target.tabLayout = null;
    target.mViewPager = null;
  }
}

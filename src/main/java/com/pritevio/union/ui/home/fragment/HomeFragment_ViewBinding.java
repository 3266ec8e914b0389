package com.pritevio.union.ui.home.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.pritevio.union.R;
import com.pritevio.union.widget.HintLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import e.b.i_2;
import e.b.w0;

import f.c.f_2;

/**
 * Binds four fields and no clicks, so unlike the activity bindings there are no listener views to
 * keep or detach.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  @w0
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mHintLayout = f_2.c(source, R.id.mHintLayout, "field 'mHintLayout'", HintLayout.class);
    // The id rl_status_refresh does not match the field name mRefreshLayout. Both sides must be
    // kept in step.
    target.mRefreshLayout = f_2.c(source, R.id.rl_status_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tabLayout = f_2.c(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    // The id viewPager fills the field mViewPager.
    target.mViewPager = f_2.c(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @i_2
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws here because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHintLayout = null;
    target.mRefreshLayout = null;
    target.tabLayout = null;
    target.mViewPager = null;
  }
}

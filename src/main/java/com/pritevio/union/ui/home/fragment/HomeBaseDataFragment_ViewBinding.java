package com.pritevio.union.ui.home.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.pritevio.union.R;
import com.pritevio.union.widget.HintLayout;
import com.pritevio.widget.layout.WrapRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import e.b.i_2;
import e.b.w0;

import f.c.f_2;

/**
 * Only the two-argument form exists. The caller passes the fragment's view as source, since there
 * is no window to fall back on.
 */
public class HomeBaseDataFragment_ViewBinding implements Unbinder {
  public HomeBaseDataFragment target;

  @w0
  public HomeBaseDataFragment_ViewBinding(HomeBaseDataFragment target, View source) {
    this.target = target;

    target.mHintLayout = f_2.c(source, R.id.mHintLayout, "field 'mHintLayout'", HintLayout.class);
    // Bound from rl_status_refresh even though the field is named mRefreshLayout.
    target.mRefreshLayout = f_2.c(source, R.id.rl_status_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = f_2.c(source, R.id.recyclerView, "field 'mRecyclerView'", WrapRecyclerView.class);
  }

  @Override
  @i_2
  public void unbind() {
    HomeBaseDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a repeat call throws. With no listeners, clearing the three fields is the
    // whole teardown.
    this.target = null;

    target.mHintLayout = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}

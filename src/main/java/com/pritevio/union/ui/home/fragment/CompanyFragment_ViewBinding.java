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
 * Fragments get only the two-argument constructor. source must be the fragment's own view tree
 * holding these ids.
 */
public class CompanyFragment_ViewBinding implements Unbinder {
  public CompanyFragment target;

  @w0
  public CompanyFragment_ViewBinding(CompanyFragment target, View source) {
    this.target = target;

    target.mHintLayout = f_2.c(source, R.id.mHintLayout, "field 'mHintLayout'", HintLayout.class);
    // The field name differs from the id: mRefreshLayout is bound from rl_status_refresh.
    target.mRefreshLayout = f_2.c(source, R.id.rl_status_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = f_2.c(source, R.id.recyclerView, "field 'mRecyclerView'", WrapRecyclerView.class);
  }

  @Override
  @i_2
  public void unbind() {
    CompanyFragment target = this.target;
    // No listeners are set, so unbind only clears fields. Calling it a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHintLayout = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}

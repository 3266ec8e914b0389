/*
 * Fills a SchoolFragment's hint layout, refresh layout and recycler view fields from a supplied
 * root view, and unbind sets them back to null. No click handlers are attached. Each lookup is
 * required, so construction fails immediately when an id is absent or a widget has another type.
 */
package com.pritevio.union.ui.home.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.pritevio.union.R;
import com.pritevio.union.widget.HintLayout;
import com.pritevio.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class SchoolFragment_ViewBinding implements Unbinder {
  public SchoolFragment target;

  /**
   * The caller must pass the root view that contains these three ids.
   */
  @UiThread
  public SchoolFragment_ViewBinding(SchoolFragment target, View source) {
    this.target = target;

    target.mHintLayout = Utils.findRequiredViewAsType(source, R.id.mHintLayout, "field 'mHintLayout'", HintLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_status_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The recycler view must be a WrapRecyclerView; a plain RecyclerView at this id fails the type
    // check.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", WrapRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolFragment target = this.target;
    // A second unbind throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHintLayout = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}

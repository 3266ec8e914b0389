/*
 * Looks up a PlanFragment's hint layout, refresh layout and recycler view under the root view it
 * is given and stores them on the fragment; unbind nulls the same three fields. It binds no
 * listeners. A missing id or wrong widget type throws during construction, with the field name in
 * the message.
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

public class PlanFragment_ViewBinding implements Unbinder {
  public PlanFragment target;

  /**
   * Must be built with the view holding these ids, which the caller supplies.
   */
  @UiThread
  public PlanFragment_ViewBinding(PlanFragment target, View source) {
    this.target = target;

    target.mHintLayout = Utils.findRequiredViewAsType(source, R.id.mHintLayout, "field 'mHintLayout'", HintLayout.class);
    // The id rl_status_refresh maps to the field mRefreshLayout, so renaming either one means
    // updating this line.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_status_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", WrapRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanFragment target = this.target;
    // unbind works only once; after that target is null and a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHintLayout = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}

/*
 * Binds three views of a HomeBaseDataFragment, a hint layout, a refresh layout and a recycler
 * view, from a root view passed in by the caller, and unbind sets those fields back to null. There
 * are no listeners to detach. Any absent id or unexpected widget type fails during construction.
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

public class HomeBaseDataFragment_ViewBinding implements Unbinder {
  public HomeBaseDataFragment target;

  /**
   * Takes the root view explicitly rather than deriving it from the target, so the caller controls
   * where the ids are searched.
   */
  @UiThread
  public HomeBaseDataFragment_ViewBinding(HomeBaseDataFragment target, View source) {
    this.target = target;

    target.mHintLayout = Utils.findRequiredViewAsType(source, R.id.mHintLayout, "field 'mHintLayout'", HintLayout.class);
    // The refresh layout's id, rl_status_refresh, does not match its field name; both the id and
    // the field must be kept in step with the layout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_status_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", WrapRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBaseDataFragment target = this.target;
    // The null check makes unbind single-use: after the first call target is null and a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHintLayout = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}

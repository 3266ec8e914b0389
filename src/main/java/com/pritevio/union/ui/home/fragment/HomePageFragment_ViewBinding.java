/*
 * Butter Knife binding for HomePageFragment: the constructor looks up six required views in the
 * inflated layout and stores them in the fragment's fields, and unbind sets the same fields back
 * to null. Only one unbind is allowed, because target is cleared first and a second call throws.
 */
package com.pritevio.union.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.pritevio.union.R;
import com.pritevio.union.widget.HintLayout;
import com.pritevio.union.widget.UpView;
import com.pritevio.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class HomePageFragment_ViewBinding implements Unbinder {
  public HomePageFragment target;

  @UiThread public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.mHintLayout = Utils.findRequiredViewAsType(source, R.id.mHintLayout, "field 'mHintLayout'", HintLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_status_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", WrapRecyclerView.class);
    target.upView = Utils.findRequiredViewAsType(source, R.id.upView, "field 'upView'", UpView.class);
    target.layoutAd = Utils.findRequiredViewAsType(source, R.id.layoutAd, "field 'layoutAd'", LinearLayout.class);
    target.bannerCard = Utils.findRequiredViewAsType(source, R.id.bannerCard, "field 'bannerCard'", CardView.class);
  }

  @CallSuper @Override public void unbind() {
    HomePageFragment target = this.target;
    // Guards against a second unbind, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHintLayout = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.upView = null;
    target.layoutAd = null;
    target.bannerCard = null;
  }
}

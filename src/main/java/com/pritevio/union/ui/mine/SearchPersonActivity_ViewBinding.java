/*
 * Connects SearchPersonActivity to its layout. Three fields are looked up by id and type. Taps on
 * the back and search views both go to the activity's onClick, which tells them apart by id.
 */
package com.pritevio.union.ui.mine;

import android.view.View;

import butterknife.Unbinder;

import com.hjq.shape.view.ShapeEditText;
import com.pritevio.union.R;
import com.pritevio.union.widget.HintLayout;
import com.pritevio.widget.layout.WrapRecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds SearchPersonActivity's views and its two click targets. unbind() releases them and may
 * run only once.
 */
public class SearchPersonActivity_ViewBinding implements Unbinder {
  public SearchPersonActivity target;

  public View backView;

  public View searchView;

  @UiThread
  public SearchPersonActivity_ViewBinding(SearchPersonActivity target) {
    // Uses the window's decor view as root, so it works only after the activity's content view is
    // set. A missing id makes the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPersonActivity_ViewBinding(final SearchPersonActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error thrown when the view is missing or has another
    // type.
    target.mHintLayout = Utils.findRequiredViewAsType(source, R.id.mHintLayout, "field 'mHintLayout'", HintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", WrapRecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ShapeEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // The clickable views are kept so unbind() can detach their listeners.
    backView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has finished the
    // current one, and this holds across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPersonActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHintLayout = null;
    target.recyclerView = null;
    target.etSearch = null;

    // The listeners capture the activity, so detaching them stops the views from holding it.
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}

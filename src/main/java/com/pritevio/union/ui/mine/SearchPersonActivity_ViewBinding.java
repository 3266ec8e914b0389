package com.pritevio.union.ui.mine;

import android.view.View;

import butterknife.Unbinder;

import com.hjq.shape.view.ShapeEditText;
import com.pritevio.union.R;
import com.pritevio.union.widget.HintLayout;
import com.pritevio.widget.layout.WrapRecyclerView;

import e.b.i_2;
import e.b.w0;

import f.c.c_2;
import f.c.f_2;

/**
 * Binds SearchPersonActivity's views and its two click targets. a() releases them and may run only
 * once.
 */
public class SearchPersonActivity_ViewBinding implements Unbinder {
  public SearchPersonActivity target;

  public View backView;

  public View searchView;

  @w0
  public SearchPersonActivity_ViewBinding(SearchPersonActivity target) {
    // With no explicit root, views are looked up from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @w0
  public SearchPersonActivity_ViewBinding(final SearchPersonActivity target, View source) {
    this.target = target;

    View view;
    target.mHintLayout = f_2.c(source, R.id.mHintLayout, "field 'mHintLayout'", HintLayout.class);
    target.recyclerView = f_2.c(source, R.id.recyclerView, "field 'recyclerView'", WrapRecyclerView.class);
    target.etSearch = f_2.c(source, R.id.et_search, "field 'etSearch'", ShapeEditText.class);
    view = f_2.a(source, R.id.iv_back, "method 'onClick'");
    // The clickable views are kept so a() can detach their listeners.
    backView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View clicked) {
        // Back and search both go to onClick, which tells them apart by view id.
        target.onClick(clicked);
      }
    });
    view = f_2.a(source, R.id.tv_search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @i_2
  public void a() {
    SearchPersonActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHintLayout = null;
    target.recyclerView = null;
    target.etSearch = null;

    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}

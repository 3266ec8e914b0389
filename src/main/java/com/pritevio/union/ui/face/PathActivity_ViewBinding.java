package com.pritevio.union.ui.face;

import android.view.View;

import butterknife.Unbinder;

import com.pritevio.union.R;
import com.pritevio.union.widget.LinePathView;

import e.b.i_2;
import e.b.w0;

import f.c.c_2;
import f.c.f_2;

/**
 * Binds PathActivity's pathView and the save click; unbind undoes both and may run only once.
 */
public class PathActivity_ViewBinding implements Unbinder {
  public PathActivity target;

  public View saveView;

  @w0
  public PathActivity_ViewBinding(PathActivity target) {
    // With no root given, lookups start at the window's decor view, the top of the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @w0
  public PathActivity_ViewBinding(final PathActivity target, View source) {
    this.target = target;

    target.pathView = f_2.c(source, R.id.pathView, "field 'pathView'", LinePathView.class);
    View view = f_2.a(source, R.id.save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @i_2
  public void unbind() {
    PathActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pathView = null;

    // The listener captures target, so detaching it stops the save view keeping the activity
    // reachable.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}

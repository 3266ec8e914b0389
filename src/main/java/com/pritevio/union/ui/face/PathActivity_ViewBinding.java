/*
 * Binds a PathActivity to its layout: the constructor finds the pathView widget and the save
 * button under a root view and sends save clicks to target.onClick. unbind clears those references
 * and the listener. The one-argument constructor uses the window's decor view as that root, so it
 * only works once the activity's content view is set. A binding can be unbound only once.
 */
package com.pritevio.union.ui.face;

import android.view.View;

import butterknife.Unbinder;

import com.pritevio.union.R;
import com.pritevio.union.widget.LinePathView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PathActivity_ViewBinding implements Unbinder {
  public PathActivity target;

  /**
   * Keeps the save button apart from the target's fields so that unbind can detach its click
   * listener.
   */
  public View saveView;

  @UiThread
  public PathActivity_ViewBinding(PathActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PathActivity_ViewBinding(final PathActivity target, View source) {
    this.target = target;

    target.pathView = Utils.findRequiredViewAsType(source, R.id.pathView, "field 'pathView'", LinePathView.class);
    // The button is needed only for its click handler, so it is looked up without a cast and never
    // stored on the target; a missing id throws with this description in the message.
    View view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PathActivity target = this.target;
    // Clearing target first makes a second unbind call fail here, before any view reference is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pathView = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}

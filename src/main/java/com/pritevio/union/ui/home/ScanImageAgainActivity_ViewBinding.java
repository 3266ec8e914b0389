/*
 * Does the same binding as ScanImageActivity's binder, for ScanImageAgainActivity: five required
 * view fields, a debounced commit click that calls the no-argument target.onClick(), and a tvClean
 * click that calls target.clean(). unbind nulls the target's fields, then detaches both listeners
 * through the views saved here. It throws if called after a previous unbind.
 */
package com.pritevio.union.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pritevio.union.R;
import com.pritevio.union.widget.BorderView.BorderTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ScanImageAgainActivity_ViewBinding implements Unbinder {
  public ScanImageAgainActivity target;

  /**
   * Saved so unbind can clear the commit listener without depending on target.btn_commit, which it
   * nulls first.
   */
  public View btnCommitView;

  public View tvCleanView;

  @UiThread
  public ScanImageAgainActivity_ViewBinding(ScanImageAgainActivity target) {
    // The window's decor view is the root, so this constructor must be called after the activity
    // has set its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanImageAgainActivity_ViewBinding(final ScanImageAgainActivity target, View source) {
    this.target = target;

    // findRequiredView throws with this description if R.id.btn_commit is absent; castView then
    // throws if the view is not a BorderTextView.
    View view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", BorderTextView.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The argument v goes unused; every commit tap goes to the parameterless onClick.
        target.onClick();
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.llHistory, "field 'llHistory'", LinearLayout.class);
    // This click binds a method, not a field, so the view is not cast.
    view = Utils.findRequiredView(source, R.id.tvClean, "method 'clean'");
    tvCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clean();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanImageAgainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target marks the binding as used up; the target's own fields are cleared next
    // through the local copy.
    this.target = null;

    target.btn_commit = null;
    target.etName = null;
    target.etIdCard = null;
    target.recyclerView = null;
    target.llHistory = null;

    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    // tvClean has no field on the target, so this saved view is the only way to detach its
    // listener.
    tvCleanView.setOnClickListener(null);
    tvCleanView = null;
  }
}

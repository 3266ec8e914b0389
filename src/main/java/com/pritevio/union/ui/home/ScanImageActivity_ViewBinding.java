/*
 * Attaches a ScanImageActivity to its layout: it assigns five view fields and wires two debounced
 * clicks, commit to target.onClick() and tvClean to target.clean(). unbind reverses both steps and
 * may be called only once. Lookups go through ButterKnife's required-view helpers, so a missing id
 * or a mismatched widget type throws during construction.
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

public class ScanImageActivity_ViewBinding implements Unbinder {
  public ScanImageActivity target;

  public View btnCommitView;

  /**
   * The clear-history view exists only to trigger clean, so it is held here and not on the target.
   */
  public View tvCleanView;

  @UiThread
  public ScanImageActivity_ViewBinding(ScanImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanImageActivity_ViewBinding(final ScanImageActivity target, View source) {
    this.target = target;

    // The commit button is bound before the text fields; this order is harmless, because the
    // listener only runs later on a user click.
    View view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", BorderTextView.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no argument, so the clicked View is discarded; onClick cannot tell
        // which view fired and relies on this being its only caller here.
        target.onClick();
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.llHistory, "field 'llHistory'", LinearLayout.class);
    // Only clean is bound to tvClean, so its view type is never checked.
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
    ScanImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field writes, so a repeated call fails at the null check above
    // instead of touching stale views.
    this.target = null;

    target.btn_commit = null;
    target.etName = null;
    target.etIdCard = null;
    target.recyclerView = null;
    target.llHistory = null;

    // After unbind both saved click views are null, so unbind must not be called twice; the target
    // check guards against that.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    tvCleanView.setOnClickListener(null);
    tvCleanView = null;
  }
}

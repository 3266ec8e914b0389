/*
 * Connects a RealNameActivity to its layout: it assigns eight view fields on the target and routes
 * clicks from the commit button and both ID-card images to the same target.onClick(View). unbind
 * undoes this by nulling every field and detaching the three listeners. The constructor must run
 * after the content view exists, because each lookup is required and throws if its id is absent or
 * has the wrong type. Because all three clicks share one handler, target.onClick must tell them
 * apart by the View it receives.
 */
package com.pritevio.union.ui.face;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pritevio.union.R;
import com.pritevio.union.widget.BorderView.BorderTextView;
import com.pritevio.union.widget.HintLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RealNameActivity_ViewBinding implements Unbinder {
  public RealNameActivity target;

  /**
   * Each clickable view is kept in its own field here, as well as on the target, so that unbind
   * can still reach it after the target's fields are cleared.
   */
  public View btnCommitView;

  public View ivIdCardFrontView;

  public View ivIdCardBackView;

  @UiThread
  public RealNameActivity_ViewBinding(RealNameActivity target) {
    // Uses the decor view as the search root so that ids anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    target.mHintLayout = Utils.findRequiredViewAsType(source, R.id.mHintLayout, "field 'mHintLayout'", HintLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // One lookup serves both the field and the click handler: findRequiredView gets the view, then
    // castView checks that it is a BorderTextView, so a layout change of type fails at bind time
    // rather than later.
    View view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", BorderTextView.class);
    btnCommitView = view;
    // The debouncing listener drops a click that arrives before the main thread has handled the
    // previous debounced click, so a quick double tap on commit calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The local view variable is reused for each clickable widget, so the matching saved field
    // must be assigned before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.ivIdCardFront, "field 'ivIdCardFront' and method 'onClick'");
    target.ivIdCardFront = Utils.castView(view, R.id.ivIdCardFront, "field 'ivIdCardFront'", ImageView.class);
    ivIdCardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivIdCardBack, "field 'ivIdCardBack' and method 'onClick'");
    target.ivIdCardBack = Utils.castView(view, R.id.ivIdCardBack, "field 'ivIdCardBack'", ImageView.class);
    ivIdCardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // layoutBg is bound last and has no click handler; its position in the sequence does not
    // affect the other bindings.
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layoutBg, "field 'layoutBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameActivity target = this.target;
    // Once target is null the binding is spent; a repeated unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHintLayout = null;
    target.etName = null;
    target.etIdCard = null;
    target.tv_title = null;
    target.btn_commit = null;
    target.ivIdCardFront = null;
    target.ivIdCardBack = null;
    target.layoutBg = null;

    // Listeners are removed after the target's fields are nulled, using the saved views, because
    // the target no longer refers to them at that point.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    ivIdCardFrontView.setOnClickListener(null);
    ivIdCardFrontView = null;

    ivIdCardBackView.setOnClickListener(null);
    ivIdCardBackView = null;
  }
}

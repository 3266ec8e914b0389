/*
 * Assigns VoucherDetailsActivity's four view fields from a root view. It attaches debounced click
 * listeners that route timeBar to time, ivImage to chooseImage and tv_submit to submit. unbind
 * clears the fields and detaches those listeners.
 */
package com.pritevio.union.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritevio.union.R;
import com.pritevio.union.widget.SettingBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class VoucherDetailsActivity_ViewBinding implements Unbinder {
  public VoucherDetailsActivity target;

  /**
   * The three clicked views are kept so unbind can remove their listeners. tv_submit has no field
   * in the activity, so submitView is the only reference to it.
   */
  public View timeView;
  public View imageView;
  public View submitView;

  @UiThread
  public VoucherDetailsActivity_ViewBinding(VoucherDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoucherDetailsActivity_ViewBinding(final VoucherDetailsActivity target, View source) {
    this.target = target;

    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    View view;
    // The view is looked up once and then cast, so the same view instance gets both the field
    // assignment and the click listener.
    view = Utils.findRequiredView(source, R.id.timeBar, "field 'timeBar' and method 'time'");
    target.timeBar = Utils.castView(view, R.id.timeBar, "field 'timeBar'", SettingBar.class);
    timeView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled. A
    // quick double tap therefore triggers time, chooseImage or submit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.time();
      }
    });
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivImage, "field 'ivImage' and method 'chooseImage'");
    target.ivImage = Utils.castView(view, R.id.ivImage, "field 'ivImage'", ImageView.class);
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseImage();
      }
    });
    // tv_submit is bound only for its click, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherDetailsActivity target = this.target;
    // The target is nulled on the next line, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoney = null;
    target.timeBar = null;
    target.et_content = null;
    target.ivImage = null;

    // The listeners are removed so the views no longer hold anonymous listeners that reference the
    // activity after unbinding.
    timeView.setOnClickListener(null);
    timeView = null;
    imageView.setOnClickListener(null);
    imageView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}

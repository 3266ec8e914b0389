/*
 * Binds SubscribeActivity's three view fields by id and clears them again. The one-argument
 * constructor looks them up under the activity window's decor view, and unbind may run only once
 * per binding.
 */
package com.pritevio.union.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritevio.union.R;

public class SubscribeActivity_ViewBinding implements Unbinder {
  public SubscribeActivity target;

  @UiThread
  public SubscribeActivity_ViewBinding(SubscribeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeActivity_ViewBinding(SubscribeActivity target, View source) {
    this.target = target;

    target.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", EditText.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeActivity target = this.target;
    // A second unbind throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNum = null;
    target.tvType = null;
    target.tvName = null;
  }
}

/*
 * Binds a single click for AccountManageActivity: the password row is found in the layout and its
 * debounced clicks call changePwd. No fields are assigned, so unbind only clears the target,
 * detaches the listener and drops the stored view.
 */
package com.pritevio.union.ui.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritevio.union.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class AccountManageActivity_ViewBinding implements Unbinder {

  public AccountManageActivity target;

  public View view2131230904;

  @UiThread
  public AccountManageActivity_ViewBinding(AccountManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountManageActivity_ViewBinding(final AccountManageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id rather than leaving the click unbound.
    view = Utils.findRequiredView(source, R.id.changePwdBar, "method 'changePwd'");
    view2131230904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePwd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountManageActivity target = this.target;
    // A second unbind call fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    view2131230904.setOnClickListener(null);
    view2131230904 = null;
  }
}

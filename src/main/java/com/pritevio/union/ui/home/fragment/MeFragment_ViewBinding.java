/*
 * Butter Knife binding for MeFragment: the constructor binds six view fields and attaches click
 * listeners on nine views that call the fragment's handler methods, keeping each clicked view so
 * unbind can detach its listener. Every listener is a DebouncingOnClickListener, which drops
 * repeat clicks in quick succession.
 */
package com.pritevio.union.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pritevio.union.R;
import com.pritevio.union.widget.SettingBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MeFragment_ViewBinding implements Unbinder {
  public MeFragment target;

  /**
   * Each of these nine views is kept only so unbind can remove its listener; tvLogin and realBar
   * are both fields and click targets, so the same view fills both roles.
   */
  public View loginView;

  public View realNameView;

  public View integralView;

  public View contractView;

  public View inviteView;

  public View subscribeView;

  public View transactionView;

  public View voucherView;

  public View settingView;

  @UiThread public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    // One local is reused for each lookup: findRequiredView then castView lets a single lookup
    // serve both the field and the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'goToLogin'");
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToLogin();
      }
    });
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.realBar, "field 'realBar' and method 'realName'");
    target.realBar = Utils.castView(view, R.id.realBar, "field 'realBar'", SettingBar.class);
    realNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.realName();
      }
    });
    // ivIntegral and the ids after it have no field on the fragment; only a listener is attached.
    view = Utils.findRequiredView(source, R.id.ivIntegral, "method 'integral'");
    integralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.integral();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_contract, "method 'myContract'");
    contractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myContract();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlInvite, "method 'invite'");
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.invite();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSubscribe, "method 'subscribe'");
    subscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.subscribe();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTransaction, "method 'transaction'");
    transactionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.transaction();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlVoucher, "method 'voucher'");
    voucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.voucher();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "method 'setting'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setting();
      }
    });
  }

  /**
   * Clears target first so a second call throws, then nulls the fields and removes each listener,
   * dropping the references the anonymous listeners hold to the fragment through target.
   */
  @CallSuper @Override public void unbind() {
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvNum = null;
    target.tvPhone = null;
    target.tvLogin = null;
    target.imgHead = null;
    target.realBar = null;

    // Listeners are removed before the view references are dropped, since once nulled they could
    // no longer be reached.
    loginView.setOnClickListener(null);
    loginView = null;
    realNameView.setOnClickListener(null);
    realNameView = null;
    integralView.setOnClickListener(null);
    integralView = null;
    contractView.setOnClickListener(null);
    contractView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    subscribeView.setOnClickListener(null);
    subscribeView = null;
    transactionView.setOnClickListener(null);
    transactionView = null;
    voucherView.setOnClickListener(null);
    voucherView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}

/*
 * Connects SettingActivity to its layout. The domain and logout views are stored in fields and get
 * click handlers; the account and about views get only click handlers. Each tap calls the matching
 * activity method through a debouncing listener, and unbind clears the fields and listeners.
 */
package com.pritevio.union.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pritevio.union.R;
import com.pritevio.union.widget.SettingBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds SettingActivity's two view fields and four click handlers. unbind() releases them and may
 * run only once.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity target;

  public View domainView;

  public View loginView;

  public View accountView;

  public View aboutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.domainBar, "field 'domainBar' and method 'domain'");
    // castView checks that the found view is a SettingBar and throws with the given description if
    // it is not.
    target.domainBar = Utils.castView(view, R.id.domainBar, "field 'domainBar'", SettingBar.class);
    domainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.domain();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tv_login' and method 'login'");
    // The field tv_login is bound to the R.id.tv_logout view; the names differ but refer to one
    // view.
    target.tv_login = Utils.castView(view, R.id.tv_logout, "field 'tv_login'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.accountBar, "method 'accountManager'");
    // Views without an activity field are kept only here, so unbind can detach their listeners.
    accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.accountManager();
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutBar, "method 'about'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.about();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.domainBar = null;
    target.tv_login = null;

    // Each listener captures the activity, so removing them stops the views from referring to it.
    domainView.setOnClickListener(null);
    domainView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    accountView.setOnClickListener(null);
    accountView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
  }
}

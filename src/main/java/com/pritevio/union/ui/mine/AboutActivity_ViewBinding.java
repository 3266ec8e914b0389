/*
 * Connects AboutActivity to its inflated layout. The constructor looks up the required views,
 * stores the version label and version row in the activity's public fields, and attaches
 * debouncing click listeners to the version row and the rate row that forward to onClick. The two
 * clicked views are kept so unbind can detach their listeners and clear every reference it set.
 */
package com.pritevio.union.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritevio.union.R;
import com.pritevio.union.widget.SettingBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class AboutActivity_ViewBinding implements Unbinder {

  public AboutActivity target;

  public View view2131231692;

  public View view2131231410;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    // A required lookup throws if the id is absent, using the description text in its message
    // instead of returning null.
    view = Utils.findRequiredView(source, R.id.versionBar, "field 'versionBar' and method 'onClick'");
    target.versionBar = Utils.castView(view, R.id.versionBar, "field 'versionBar'", SettingBar.class);
    view2131231692 = view;
    // Debouncing drops a second click delivered before the first has been released, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sayBar, "method 'onClick'");
    view2131231410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // Clearing target first makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_version = null;
    target.versionBar = null;

    // Detaching the listeners matters because each anonymous listener captures the activity.
    view2131231692.setOnClickListener(null);
    view2131231692 = null;
    view2131231410.setOnClickListener(null);
    view2131231410 = null;
  }
}

/*
 * Binds TransactionActivity's sliding tab strip and view pager from a root view into the
 * activity's fields, and nulls them on unbind. No listeners are attached, and unbind throws if
 * called a second time.
 */
package com.pritevio.union.ui.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pritevio.union.R;

public class TransactionActivity_ViewBinding implements Unbinder {
    public TransactionActivity target;

    @UiThread
    public TransactionActivity_ViewBinding(TransactionActivity target) {
        // Uses the window's decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransactionActivity_ViewBinding(TransactionActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        // The lookup fails with the quoted name if the id is missing or the view is not a
        // ViewPager.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransactionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.mViewPager = null;
    }
}

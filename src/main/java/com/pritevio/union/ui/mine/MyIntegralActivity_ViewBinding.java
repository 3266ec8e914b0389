/*
 * Assigns MyIntegralActivity's three annotated view fields from a root view and clears them again
 * in unbind. The one-argument constructor uses the window's decor view as that root.
 */
package com.pritevio.union.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritevio.union.R;
import com.pritevio.union.widget.HintLayout;
import com.pritevio.widget.layout.WrapRecyclerView;

public class MyIntegralActivity_ViewBinding implements Unbinder {
    public MyIntegralActivity target;

    @UiThread
    public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyIntegralActivity_ViewBinding(MyIntegralActivity target, View source) {
        this.target = target;
        // Each lookup is required, so a layout missing one of these ids, or holding the wrong view
        // type, fails at binding time with the quoted field name.
        target.mHintLayout = Utils.findRequiredViewAsType(source, R.id.mHintLayout, "field 'mHintLayout'", HintLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", WrapRecyclerView.class);
        target.tvTotalIntegral = Utils.findRequiredViewAsType(source, R.id.tvTotalIntegral, "field 'tvTotalIntegral'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyIntegralActivity target = this.target;
        // A second unbind throws here because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its references to the views.
        target.mHintLayout = null;
        target.recyclerView = null;
        target.tvTotalIntegral = null;
    }
}

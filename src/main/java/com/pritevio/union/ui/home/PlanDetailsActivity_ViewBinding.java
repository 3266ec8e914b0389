/*
 * Binds PlanDetailsActivity's views by hand in the ButterKnife style: the constructor looks up
 * tv_html and the tv_next view in the given root and wires a debounced click on tv_next to
 * target.next(). unbind() clears the target, the bound field and the click listener, and a second
 * call throws because target is then null.
 */
package com.pritevio.union.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritevio.union.R;

public class PlanDetailsActivity_ViewBinding implements Unbinder {
    public PlanDetailsActivity target;
    public View viewNext;

    @UiThread
    public PlanDetailsActivity_ViewBinding(PlanDetailsActivity target) {
        // Uses the window's decor view as the root, so both lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlanDetailsActivity_ViewBinding(final PlanDetailsActivity target, View source) {
        this.target = target;

        // Throws if the layout has no tv_html view, so the layout and this binding must stay in
        // step.
        target.tv_html = Utils.findRequiredViewAsType(source, R.id.tv_html, "field 'tv_html'", TextView.class);
        View next = Utils.findRequiredView(source, R.id.tv_next, "method 'next'");
        viewNext = next;
        next.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.next();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PlanDetailsActivity target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.tv_html = null;

        // Removing the listener stops a late click from calling next() on a released activity.
        this.viewNext.setOnClickListener(null);
        this.viewNext = null;
    }
}

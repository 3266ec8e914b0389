/*
 * Looks up InviteLookActivity's photo, name, phone and integral views from a root view and stores
 * them in the activity's fields. It then hooks the commit and ivRedOut buttons to the activity's
 * commit() and delete() through debouncing listeners. The binding keeps the activity and both
 * button views so that unbind() can null the fields and detach the listeners. unbind() can succeed
 * only once, because a second call finds no target and throws.
 */
package com.pritevio.union.ui.person;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pritevio.union.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds InviteLookActivity's views and wires the submit and delete click handlers. unbind undoes
 * both.
 */
public class InviteLookActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind(); while it is non-null, unbind() can still run.
     */
    public InviteLookActivity target;

    /**
     * Kept only so unbind() can remove the listener set on this button; redOutView plays the same
     * part for the other one.
     */
    public View commitView;
    public View redOutView;

    @UiThread
    public InviteLookActivity_ViewBinding(InviteLookActivity target) {
        // Binds against the window's decor view, so the ids are looked up anywhere in the
        // activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteLookActivity_ViewBinding(final InviteLookActivity target, View source) {
        this.target = target;

        target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.etIntegral = Utils.findRequiredViewAsType(source, R.id.etIntegral, "field 'etIntegral'", EditText.class);
        // findRequiredView throws when the id is absent, and the description names the bound
        // method in that error.
        View view = Utils.findRequiredView(source, R.id.btn_commit, "method 'commit'");
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commit();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivRedOut, "method 'delete'");
        redOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.delete();
            }
        });
    }

    @Override
    @CallSuper()
    public void unbind() {
        InviteLookActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_photo = null;
        target.tv_name = null;
        target.tv_phone = null;
        target.etIntegral = null;

        commitView.setOnClickListener(null);
        commitView = null;
        redOutView.setOnClickListener(null);
        redOutView = null;
    }
}

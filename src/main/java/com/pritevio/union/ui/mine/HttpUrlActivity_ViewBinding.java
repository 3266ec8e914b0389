/*
 * Binds HttpUrlActivity's views for Butter Knife. The constructor finds the etIP text field and
 * three buttons under a root view, assigns the field, and routes each button's clicks through a
 * debouncing listener to target.onClick. The button views are kept here only so unbind can detach
 * their listeners. unbind nulls target, so a second call throws.
 */
package com.pritevio.union.ui.mine;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritevio.union.R;

public class HttpUrlActivity_ViewBinding implements Unbinder {
    public HttpUrlActivity target;

    public View viewBtnIpComplete;
    public View viewBtnIpNormal;
    public View viewBtnIpOnLine;

    @UiThread
    public HttpUrlActivity_ViewBinding(HttpUrlActivity target) {
        // With no root given, the search starts at the window's decor view, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HttpUrlActivity_ViewBinding(final HttpUrlActivity target, View source) {
        this.target = target;

        View view;
        target.etIP = Utils.findRequiredViewAsType(source, R.id.etIP, "field 'etIP'", EditText.class);
        // findRequiredView throws if the id is absent, and the quoted text names this binding in
        // that error.
        view = Utils.findRequiredView(source, R.id.btnIpComplete, "method 'onClick'");
        viewBtnIpComplete = view;
        // The debouncing listener drops rapid repeat clicks. All three buttons call the same
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnIpNormal, "method 'onClick'");
        viewBtnIpNormal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnIpOnLine, "method 'onClick'");
        viewBtnIpOnLine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HttpUrlActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etIP = null;

        // Detaching the listeners drops the anonymous classes' hold on target.
        viewBtnIpComplete.setOnClickListener(null);
        viewBtnIpComplete = null;
        viewBtnIpNormal.setOnClickListener(null);
        viewBtnIpNormal = null;
        viewBtnIpOnLine.setOnClickListener(null);
        viewBtnIpOnLine = null;
    }
}

/*
 * Binds PaymentUploadListActivity's list and its add and upload text views. Clicks on both text
 * views go through a debouncing listener to target.onClick. The two views are assigned to the
 * activity and also kept here, so unbind can remove their listeners after clearing the fields.
 * unbind is one-shot: it nulls target and throws if called again.
 */
package com.pritevio.union.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritevio.union.R;

public class PaymentUploadListActivity_ViewBinding implements Unbinder {
    public PaymentUploadListActivity target;

    public View viewTvAdd;
    public View viewTvUpload;

    @UiThread
    public PaymentUploadListActivity_ViewBinding(PaymentUploadListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaymentUploadListActivity_ViewBinding(final PaymentUploadListActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // One lookup serves both the field and the click binding, so the not-found error uses a
        // combined description.
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onClick'");
        // castView checks that the found view is a TextView and fails with the field description
        // otherwise.
        target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
        viewTvAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_upload, "field 'mTvUpload' and method 'onClick'");
        target.mTvUpload = Utils.castView(view, R.id.tv_upload, "field 'mTvUpload'", TextView.class);
        viewTvUpload = view;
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
        PaymentUploadListActivity target = this.target;
        // A second call fails here because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mTvAdd = null;
        target.mTvUpload = null;

        // The listeners are removed through the views held here, since the activity's fields are
        // already null.
        viewTvAdd.setOnClickListener(null);
        viewTvAdd = null;
        viewTvUpload.setOnClickListener(null);
        viewTvUpload = null;
    }
}

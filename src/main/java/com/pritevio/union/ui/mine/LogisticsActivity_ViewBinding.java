/*
 * Connects LogisticsActivity's annotated fields and its submit click to views found under a root
 * view, and undoes all of it in unbind. The one-argument constructor uses the window's decor view
 * as that root. unbind may run only once, because a second call throws.
 */
package com.pritevio.union.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritevio.union.R;
import com.pritevio.widget.layout.WrapRecyclerView;

public class LogisticsActivity_ViewBinding implements Unbinder {
    public LogisticsActivity target;

    /**
     * Kept so unbind can detach the click listener from the commit button.
     */
    public View submitView;
    @UiThread
    public LogisticsActivity_ViewBinding(LogisticsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogisticsActivity_ViewBinding(final LogisticsActivity target, View source) {
        this.target = target;
        // Each lookup is required: a missing id or a view of the wrong type fails here, and the
        // quoted field name appears in the error message.
        target.et_recover_code = Utils.findRequiredViewAsType(source, R.id.et_recover_code, "field 'et_recover_code'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_agreement_list, "field 'mRecyclerView'", WrapRecyclerView.class);
        target.tv_recover_person = Utils.findRequiredViewAsType(source, R.id.tv_recover_person, "field 'tv_recover_person'", TextView.class);
        target.tv_recover_phone = Utils.findRequiredViewAsType(source, R.id.tv_recover_phone, "field 'tv_recover_phone'", TextView.class);
        target.tv_recover_address = Utils.findRequiredViewAsType(source, R.id.tv_recover_address, "field 'tv_recover_address'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'submit'");
        submitView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding to submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LogisticsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that a repeated unbind reaches the exception
        // above.
        this.target = null;

        target.et_recover_code = null;
        target.mRecyclerView = null;
        target.tv_recover_person = null;
        target.tv_recover_phone = null;
        target.tv_recover_address = null;
        // Removing the listener stops a late click from calling submit on an unbound activity.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}

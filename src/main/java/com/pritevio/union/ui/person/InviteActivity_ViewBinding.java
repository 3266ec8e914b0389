/*
 * Connects InviteActivity's annotated fields and click methods to the views in its layout, and
 * undoes that on unbind. The one-argument constructor looks views up from the activity's decor
 * view; the other accepts any root view. Each required lookup fails if the id is missing or the
 * view has the wrong type. The two clickable rows keep their views in copyView and msgView so
 * unbind can remove their listeners.
 */
package com.pritevio.union.ui.person;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pritevio.union.R;
import com.pritevio.union.widget.HintLayout;
import com.pritevio.widget.layout.WrapRecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InviteActivity_ViewBinding implements Unbinder {
    public InviteActivity target;

    /**
     * Held so that unbind can clear the click listeners after the target's fields have been set to
     * null.
     */
    public View copyView;
    public View msgView;

    @UiThread
    public InviteActivity_ViewBinding(InviteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteActivity_ViewBinding(final InviteActivity target, View source) {
        this.target = target;

        target.mHintLayout = Utils.findRequiredViewAsType(source, R.id.mHintLayout, "field 'mHintLayout'", HintLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", WrapRecyclerView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.ll_copy, "field 'll_copy' and method 'copy'");
        target.ll_copy = Utils.castView(view, R.id.ll_copy, "field 'll_copy'", LinearLayout.class);
        copyView = view;
        // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
        // calls copy() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.copy();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_msg, "field 'll_msg' and method 'newMsg'");
        target.ll_msg = Utils.castView(view, R.id.ll_msg, "field 'll_msg'", LinearLayout.class);
        msgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.newMsg();
            }
        });
        target.layoutHead = Utils.findRequiredViewAsType(source, R.id.layoutHead, "field 'layoutHead'", LinearLayout.class);
        target.tvRed = Utils.findRequiredViewAsType(source, R.id.tvRed, "field 'tvRed'", TextView.class);
    }

    @Override
    @CallSuper()
    public void unbind() {
        InviteActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHintLayout = null;
        target.mRecyclerView = null;
        target.etSearch = null;
        target.ll_copy = null;
        target.ll_msg = null;
        target.layoutHead = null;
        target.tvRed = null;

        copyView.setOnClickListener(null);
        copyView = null;
        msgView.setOnClickListener(null);
        msgView = null;
    }
}

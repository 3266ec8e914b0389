/*
 * Butter Knife style binder. The one-argument constructor uses the window's decor view as the
 * root. The two-argument one looks up each view by id and writes it into the target's fields, and
 * it fails when an id is missing or has another type. unbind nulls the same fields and the target
 * reference, so a second call throws IllegalStateException.
 */
package com.pritevio.union.ui.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pritevio.union.R;
import com.pritevio.union.widget.HintLayout;
import com.pritevio.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

/**
 * Binds InviteDetailsActivity's views. unbind clears them.
 */
public class InviteDetailsActivity_ViewBinding implements Unbinder {
    public InviteDetailsActivity target;

    @UiThread
    public InviteDetailsActivity_ViewBinding(InviteDetailsActivity target) {
        // The activity's content view must already be set, or the lookups find nothing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteDetailsActivity_ViewBinding(InviteDetailsActivity target, View source) {
        this.target = target;

        // Each description string names the field in the error thrown when its view is absent.
        target.mHintLayout = Utils.findRequiredViewAsType(source, R.id.mHintLayout, "field 'mHintLayout'", HintLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_status_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", WrapRecyclerView.class);
        target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.ll_user = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'll_user'", LinearLayout.class);
    }

    @Override
    @CallSuper()
    public void unbind() {
        InviteDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views once it is unbound.
        target.mHintLayout = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.iv_photo = null;
        target.tv_name = null;
        target.tv_phone = null;
        target.ll_user = null;
    }
}

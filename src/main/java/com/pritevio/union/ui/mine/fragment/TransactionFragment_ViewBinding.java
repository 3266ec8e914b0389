/*
 * Connects TransactionFragment's three @BindView fields to views found in the fragment's layout,
 * and clears them again when unbind is called. The constructor finds and casts each view by id,
 * and unbind drops the target so the fields can only be cleared once.
 */
package com.pritevio.union.ui.mine.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.pritevio.union.R;
import com.pritevio.union.widget.HintLayout;
import com.pritevio.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class TransactionFragment_ViewBinding implements Unbinder {
    public TransactionFragment target;

    @UiThread
    public TransactionFragment_ViewBinding(TransactionFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has a different type; the
        // quoted field name is used in that error.
        target.mHintLayout = Utils.findRequiredViewAsType(source, R.id.hl_status_hint, "field 'mHintLayout'", HintLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", WrapRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_status_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransactionFragment target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields means the fragment no longer holds these views after unbind.
        target.mHintLayout = null;
        target.recyclerView = null;
        target.mRefreshLayout = null;

    }
}

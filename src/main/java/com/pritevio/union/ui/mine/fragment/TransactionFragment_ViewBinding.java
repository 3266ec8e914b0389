package com.pritevio.union.ui.mine.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.pritevio.union.R;
import com.pritevio.union.widget.HintLayout;
import com.pritevio.widget.layout.WrapRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import e.b.i_2;
import e.b.w0;

import f.c.f_2;

public class TransactionFragment_ViewBinding implements Unbinder {
    public TransactionFragment target;

    @w0
    public TransactionFragment_ViewBinding(TransactionFragment target, View source) {
        this.target = target;

        target.mHintLayout = f_2.c(source, R.id.hl_status_hint, "field 'mHintLayout'", HintLayout.class);
        target.recyclerView = f_2.c(source, R.id.recyclerView, "field 'recyclerView'", WrapRecyclerView.class);
        target.mRefreshLayout = f_2.c(source, R.id.rl_status_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @i_2
    public void unbind() {
        TransactionFragment target = this.target;
        // A second unbind throws, because target is set to null before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind the fragment holds no references to these views.
        target.mHintLayout = null;
        target.recyclerView = null;
        target.mRefreshLayout = null;

    }
}

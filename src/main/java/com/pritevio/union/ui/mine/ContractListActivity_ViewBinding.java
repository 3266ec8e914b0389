/*
 * Binds the contract list screen's hint layout, refresh layout and recycler view under a given
 * root view, or under the activity's decor view when the one-argument constructor is used. unbind
 * nulls those three fields and throws if it is called a second time.
 */
package com.pritevio.union.ui.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritevio.union.R;
import com.pritevio.union.widget.HintLayout;
import com.pritevio.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ContractListActivity_ViewBinding implements Unbinder {

    public ContractListActivity target;

    @UiThread
    public ContractListActivity_ViewBinding(ContractListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContractListActivity_ViewBinding(final ContractListActivity target, View source) {
        this.target = target;


        // These lookups throw, naming the field, when an id is missing or the view has another
        // type, so all three fields are non-null once construction returns.
        target.mHintLayout = Utils.findRequiredViewAsType(source, R.id.hl_status_hint, "field 'mHintLayout'", HintLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_status_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_agreement_list, "field 'mRecyclerView'", WrapRecyclerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ContractListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mHintLayout = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;


    }
}

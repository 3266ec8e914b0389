/*
 * Binds IntegralDetailsActivity's hint layout, refresh layout, list, top bar and two text views
 * from a root view into the activity's fields, and clears them again on unbind. No click listeners
 * are set, so this binding holds no views beyond target. Each lookup fails with the quoted field
 * description if the id is missing or the view has another type.
 */
package com.pritevio.union.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritevio.union.R;
import com.pritevio.union.widget.HintLayout;
import com.pritevio.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class IntegralDetailsActivity_ViewBinding implements Unbinder {
    public IntegralDetailsActivity target;

    @UiThread
    public IntegralDetailsActivity_ViewBinding(IntegralDetailsActivity target) {
        // Defaults the search root to the decor view, which holds the content only once it has
        // been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralDetailsActivity_ViewBinding(IntegralDetailsActivity target, View source) {
        this.target = target;

        target.mHintLayout = Utils.findRequiredViewAsType(source, R.id.mHintLayout, "field 'mHintLayout'", HintLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_status_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", WrapRecyclerView.class);
        target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralDetailsActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the activity's references to its bound views.
        target.mHintLayout = null;
        target.mRefreshLayout = null;
        target.recyclerView = null;
        target.ll_top = null;
        target.tv_type = null;
        target.tv_integral = null;
    }
}

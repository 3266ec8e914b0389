/*
 * Looks up UploadListActivity's hint layout, refresh layout and recycler view by id from a root
 * view and assigns them to the activity's fields. unbind sets those fields back to null.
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

public class UploadListActivity_ViewBinding implements Unbinder {
  public UploadListActivity target;

  @UiThread
  public UploadListActivity_ViewBinding(UploadListActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this constructor runs. Otherwise the required lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadListActivity_ViewBinding(UploadListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted field name goes into that error message.
    target.mHintLayout = Utils.findRequiredViewAsType(source, R.id.hl_status_hint, "field 'mHintLayout'", HintLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_status_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_agreement_list, "field 'mRecyclerView'", WrapRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadListActivity target = this.target;
    // Binding can be cleared only once. Because the target is set to null on the next line, a
    // second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHintLayout = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}

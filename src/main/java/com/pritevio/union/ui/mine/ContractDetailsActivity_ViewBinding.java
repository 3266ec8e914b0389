/*
 * Wires the contract-details screen's views to the activity's fields and sends taps on the
 * download button to the activity's onClick. The two-argument constructor looks the views up under
 * a given root view, while the one-argument form uses the activity window's decor view. unbind may
 * run only once: it nulls every bound field, detaches the button listener, and throws if the
 * bindings were already cleared.
 */
package com.pritevio.union.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritevio.union.R;
import com.pritevio.union.widget.BorderView.BorderTextView;
import com.pritevio.union.widget.HintLayout;
import com.pritevio.union.widget.MyX5WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ContractDetailsActivity_ViewBinding implements Unbinder {

    public ContractDetailsActivity target;
    /**
     * Kept apart from the typed btn_down field so that unbind can still detach the click listener
     * after the activity's field has been nulled.
     */
    public View viewBtnDown;

    @UiThread
    public ContractDetailsActivity_ViewBinding(ContractDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContractDetailsActivity_ViewBinding(final ContractDetailsActivity finder, View source) {
        this.target = finder;


        // Each required lookup throws an exception naming the field if the id is missing from the
        // layout or the view has another type. A layout change therefore fails here rather than
        // later as a null field.
        finder.mHintLayout = Utils.findRequiredViewAsType(source, R.id.hl_status_hint, "field 'mHintLayout'", HintLayout.class);
        finder.rl_tbsView = Utils.findRequiredViewAsType(source, R.id.rl_tbsView, "field 'rl_tbsView'", RelativeLayout.class);
        finder.tv_download = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tv_download'", TextView.class);
        finder.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", ImageView.class);
        finder.progressBar_download = Utils.findRequiredViewAsType(source, R.id.progressBar_download, "field 'progressBar_download'", ProgressBar.class);
        finder.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MyX5WebView.class);
        viewBtnDown = Utils.findRequiredView(source, R.id.btn_down, "field 'btn_down' and method 'onClick'");
        finder.btn_down = Utils.castView(viewBtnDown, R.id.btn_down, "field 'btn_down'", BorderTextView.class);
        // The debouncing listener ignores taps that arrive while an earlier click is still
        // pending, so a rapid double tap reaches onClick only once.
        viewBtnDown.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                finder.onClick(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        ContractDetailsActivity finder = this.target;
        if (finder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        finder.mHintLayout = null;
        finder.rl_tbsView = null;
        finder.tv_download = null;
        finder.iv_state = null;
        finder.progressBar_download = null;
        finder.webView = null;
        finder.btn_down = null;

        viewBtnDown.setOnClickListener(null);
        viewBtnDown = null;


    }
}

/*
 * Binds the views of RealNameCountryActivity's layout to the activity's fields and sends taps on
 * five of them to the activity's single onClick. The constructor looks each view up under a root
 * view and stores it on the target; the five clickable views are also kept here so their listeners
 * can be removed later. unbind reverses both steps and may run only once, because it clears target
 * and a second call finds it null and throws.
 */
package com.pritevio.union.ui.face;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.pritevio.union.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RealNameCountryActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind, and also serves as the marker that unbind has not
     * yet run.
     */
    public RealNameCountryActivity target;

    /**
     * These five references exist only so unbind can detach the listeners set in the constructor;
     * the activity's own view fields are cleared separately.
     */
    public View viewIdCardFront;
    public View viewShowIdCardFront;
    public View viewIdCardBack;
    public View viewShowIdCardBack;
    public View viewCommit;

    @UiThread
    public RealNameCountryActivity_ViewBinding(RealNameCountryActivity target) {
        // Uses the window's decor view as the search root, so lookups cover the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RealNameCountryActivity_ViewBinding(final RealNameCountryActivity target, View source) {
        this.target = target;

        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
        // One lookup serves both the field and the listener; the description names both uses, so a
        // missing view reports both in ButterKnife's error.
        View view = Utils.findRequiredView(source, R.id.ivIdCardFront, "field 'ivIdCardFront' and method 'onClick'");
        target.ivIdCardFront = Utils.castView(view, R.id.ivIdCardFront, "field 'ivIdCardFront'", RelativeLayout.class);
        viewIdCardFront = view;
        // The debounced listener ignores a second tap that lands before its main-thread reset, so
        // a quick double tap reaches onClick once; all five listeners call the same onClick, which
        // must tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.linearLayoutShowFront = Utils.findRequiredViewAsType(source, R.id.linearLayoutShowFront, "field 'linearLayoutShowFront'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.showIvIdCardFront, "field 'showIvIdCardFront' and method 'onClick'");
        target.showIvIdCardFront = Utils.castView(view, R.id.showIvIdCardFront, "field 'showIvIdCardFront'", ImageView.class);
        viewShowIdCardFront = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivIdCardBack, "field 'ivIdCardBack' and method 'onClick'");
        target.ivIdCardBack = Utils.castView(view, R.id.ivIdCardBack, "field 'ivIdCardBack'", RelativeLayout.class);
        viewIdCardBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.linearLayoutShowBack = Utils.findRequiredViewAsType(source, R.id.linearLayoutShowBack, "field 'linearLayoutShowBack'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.showIvIdCardBack, "field 'showIvIdCardBack' and method 'onClick'");
        target.showIvIdCardBack = Utils.castView(view, R.id.showIvIdCardBack, "field 'showIvIdCardBack'", ImageView.class);
        viewShowIdCardBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layoutBg, "field 'layoutBg'", LinearLayout.class);
        // btn_commit gets a listener but no activity field, so viewCommit is the only reference to
        // it.
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RealNameCountryActivity target = this.target;
        // A second call fails loudly, because the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes it the one-time marker that the check above tests.
        this.target = null;

        target.etName = null;
        target.etIdCard = null;
        target.ivIdCardFront = null;
        target.linearLayoutShowFront = null;
        target.showIvIdCardFront = null;
        target.ivIdCardBack = null;
        target.linearLayoutShowBack = null;
        target.showIvIdCardBack = null;
        target.layoutBg = null;

        // Removing each listener drops the anonymous object that holds the activity, so the views
        // no longer keep it reachable.
        viewIdCardFront.setOnClickListener(null);
        viewIdCardFront = null;
        viewShowIdCardFront.setOnClickListener(null);
        viewShowIdCardFront = null;
        viewIdCardBack.setOnClickListener(null);
        viewIdCardBack = null;
        viewShowIdCardBack.setOnClickListener(null);
        viewShowIdCardBack = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}

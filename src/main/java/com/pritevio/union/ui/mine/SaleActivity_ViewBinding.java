/*
 * Binds SaleActivity's form: a radio group, number and price inputs, a person block and four text
 * views. It also wires two clickable views, the confirm button and radioPerson, whose clicks go
 * through a debouncing listener to target.onClick. Those two views are kept only in this binding
 * and are not assigned to any activity field. unbind clears the eight fields, detaches both
 * listeners and nulls target, so it can run only once.
 */
package com.pritevio.union.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritevio.union.R;

public class SaleActivity_ViewBinding implements Unbinder {
    public SaleActivity target;

    public View viewTvConfirm;
    public View viewRadioPerson;

    @UiThread
    public SaleActivity_ViewBinding(SaleActivity target) {
        // Uses the window's decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SaleActivity_ViewBinding(final SaleActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted field name if the id is absent or the view has another
        // type.
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", EditText.class);
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
        target.llPerson = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        viewTvConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // radioPerson gets a click listener, not a checked-change listener, so target.onClick runs
        // on every tap even when the choice stays the same.
        view = Utils.findRequiredView(source, R.id.radioPerson, "method 'onClick'");
        viewRadioPerson = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SaleActivity target = this.target;
        // Throws on a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioGroup = null;
        target.etNum = null;
        target.etPrice = null;
        target.llPerson = null;
        target.tvIntegral = null;
        target.tvTypeName = null;
        target.tvName = null;
        target.tvPhone = null;

        // Removes the listeners that capture target, using the views held since construction.
        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
        viewRadioPerson.setOnClickListener(null);
        viewRadioPerson = null;
    }
}

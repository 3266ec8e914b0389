/*
 * Base presenter that may hold a view. isEmpty goes through TextUtils.isEmpty, so both null and ""
 * count as empty.
 */
package com.pritevio.union.ui.face.presenter;

import android.text.TextUtils;

public class BasePresenterIml implements BaseContract.BasePresenter {
    BaseContract.BaseView view;

    /**
     * With this constructor, view stays null.
     */
    public BasePresenterIml() {
    }

    public BasePresenterIml(BaseContract.BaseView view) {
        this.view = view;
    }

    @Override
    public boolean isEmpty(String mess) {
        return TextUtils.isEmpty(mess);
    }

}

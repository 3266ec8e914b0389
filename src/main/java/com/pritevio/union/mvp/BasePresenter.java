/*
 * Base presenter holding the Android context and a view of any type. attachView sets both and
 * onDestroyPresenter clears both, so calls on the view should check isAttachView first.
 */
package com.pritevio.union.mvp;

import android.content.Context;
import android.os.Bundle;

public class BasePresenter<V> {

    protected Context mContext;
    protected V mView;
    // 注入 IView
    public void attachView(Context mContext, V view) {
        this.mContext = mContext;
        this.mView = view;
    }

    /**
     * Drops only the view; mContext stays until onDestroyPresenter.
     */
    public void detachView() {
        this.mView = null;
    }

    // 是否注册view
    public boolean isAttachView() {
        return this.mView != null;
    }

    protected void onCleared() {}

    public void onCreatePresenter(Bundle savedInstanceState) {}

    public void onSaveInstanceState(Bundle outState) {}

    public void onDestroyPresenter() {
        this.mContext = null;
        this.detachView();
    }

}

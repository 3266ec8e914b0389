package com.pritevio.union.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritevio.union.mvp.BasePresenter;
import com.pritevio.union.mvp.CreatePresenter;
import com.pritevio.union.mvp.PresenterStore;
import com.pritevio.union.mvp.PresenterVariable;

/**
 * A screen with presenters: those its {@link CreatePresenter} names are made before the screen's
 * hooks run, attached to the screen, put in its {@link PresenterVariable} fields and, the first
 * one, in {@link #mPresenter}; they are detached when the screen is destroyed.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends MyActivity {

    public P mPresenter;

    private PresenterStore mPresenterStore;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mPresenterStore = PresenterStore.create(this, this, savedInstanceState);
        mPresenter = (P) mPresenterStore.first();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenterStore.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        mPresenterStore.destroy();
        super.onDestroy();
    }
}

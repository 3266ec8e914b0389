package app.union.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritevio.union.base.MyActivity;
import com.pritevio.union.mvp.BasePresenter;
import com.pritevio.union.mvp.PresenterStore;

import app.common.TabItem;

/**
 * A page with presenters, made and attached (to the page as their view, with its activity as their
 * context) when the page is attached, before its hooks run; detached when it is destroyed. As in
 * {@link com.pritevio.union.base.BaseMvpActivity}, the first one is {@link #mPresenter}.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends TabItem<MyActivity> {

    public P mPresenter;

    private PresenterStore mPresenterStore;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenterStore = PresenterStore.create(requireActivity(), this, savedInstanceState);
        mPresenter = (P) mPresenterStore.first();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenterStore.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        mPresenterStore.destroy();
        super.onDestroy();
    }
}

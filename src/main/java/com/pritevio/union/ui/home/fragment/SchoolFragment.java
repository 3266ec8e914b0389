/*
 * Lists articles for one VarsBean in a pull-to-refresh list, fetched through ProductListPresenter,
 * with a hint layout covering the empty cases. initData reads the VarsBean from the fragment
 * arguments, and onResume calls loadData only while isLoaded() is false. A pull to refresh clears
 * the list before loading again, and without a VarsBean no request is made and the no-data hint
 * shows. showArticles appends rows from a successful response, showFailure ends the refresh and
 * may show the no-data hint, and a tap opens the article's page in BrowserActivity.
 */
package com.pritevio.union.ui.home.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import app.union.base.BaseMvpFragment;
import app.union.ui.HintLayoutHelper;
import app.union.ui.HintView;
import app.api.request.ApiUrls;
import app.api.response.Post;
import app.net.response.ApiResponse;
import com.pritevio.union.mvp.CreatePresenter;
import com.pritevio.union.mvp.PresenterVariable;
import app.scan.adapter.SchoolListAdapter;
import app.view.info.ProductListView;
import app.presenter.info.ProductListPresenter;
import app.util.ListUtils;
import com.pritevio.base.BaseAdapter;

import butterknife.BindView;

import com.pritevio.union.R;
import com.pritevio.union.http.response.VarsBean;
import com.pritevio.union.ui.mine.BrowserActivity;
import com.pritevio.union.widget.HintLayout;
import com.pritevio.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

@CreatePresenter(presenter = ProductListPresenter.class)
public class SchoolFragment extends BaseMvpFragment implements OnRefreshLoadMoreListener,
        BaseAdapter.OnItemClickListener, HintView, ProductListView {
    @BindView(R.id.rl_status_refresh)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mHintLayout)
    public HintLayout mHintLayout;
    @BindView(R.id.recyclerView)
    public WrapRecyclerView mRecyclerView;

    @PresenterVariable
    public ProductListPresenter presenter;

    public SchoolListAdapter adapter;
    /**
     * Null until initData reads it from the arguments; loadData sends no request while it is null.
     */
    public VarsBean vars;

    /**
     * Hides the hint and empties the list. Because showArticles appends, skipping this would place
     * the new rows after the old ones.
     */
    private void reload() {
        reset();
        adapter.clearData();
    }

    private void loadData() {
        // Without a VarsBean nothing is requested. finishRefresh() ends the refresh, and
        // showLoadingState() puts up the no-data hint.
        if (vars == null) {
            mRefreshLayout.finishRefresh();
            showLoadingState();
        } else {
            presenter.loadArticles(vars);
        }
    }

    public static SchoolFragment newInstance() {
        return newInstance(null);
    }

    public static SchoolFragment newInstance(VarsBean varsBean) {
        SchoolFragment fragment = new SchoolFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_data", varsBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        reload();
        loadData();
    }

    @Override
    public void showFailure(int page) {
        // Ends the refresh and shows the no-data hint only when nothing is listed, so rows already
        // shown stay visible. The page value plays no part in this.
        reset();
        mRefreshLayout.finishRefresh();
        if (ListUtils.isEmpty(adapter.getData())) {
            showLoadingState();
        }
    }

    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }

    @Override
    public void onResume() {
        // Loads only while isLoaded() reports false, instead of reloading on every resume.
        if (!isLoaded()) {
            loadData();
        }
        super.onResume();
    }

    @Override
    public void initData() {
        // getArguments() returns null for a fragment created without setArguments, so this relies
        // on construction through a newInstance factory. loadData depends on vars being set here.
        vars = (VarsBean) getArguments().getSerializable("intent_data");
        showDefaultHint();
    }

    @Override
    public void initView() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        adapter = new SchoolListAdapter(getAttachActivity());
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
        // With load-more off, onLoadMore runs only if the layout is set to allow it again.
        mRefreshLayout.setEnableLoadMore(false);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_base_data;
    }

    @Override
    public void showArticles(ApiResponse<List<Post>> response, int type) {
        // Rows are appended rather than replaced, so the list keeps old rows unless reload cleared
        // it first. A failed or empty response changes neither the list nor the hint here.
        if (response.isSuccess()) {
            if (!ListUtils.isEmpty(response.getData())) {
                adapter.addData(response.getData());
            }
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Post post = adapter.getItem(position);
        if (post != null) {
            // ARTICLES_DETAILS is filled with the post id first and the category id second, so its
            // placeholders must follow that order.
            BrowserActivity.start(getAttachActivity(), String.format(ApiUrls.ARTICLES_DETAILS, post.getId(),post.getCategoryId()));
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // No further page is fetched here; the layout gets finishLoadMore() after 1000 ms.
        postDelayed(() -> refreshLayout.finishLoadMore(), 1000);
    }

    @Override
    public void showIconTitleHint(@DrawableRes int iconResId, @StringRes int titleResId, View.OnClickListener listener) {
        HintLayoutHelper.showIconHintRes(this, iconResId, titleResId, listener);
    }

    @Override
    public void showIconTextHint(@DrawableRes int iconResId, String titleText, View.OnClickListener listener) {
        HintLayoutHelper.showIconHint(this, iconResId, titleText, listener);
    }

    @Override
    public void showCustomHint(Drawable icon, CharSequence text, View.OnClickListener listener) {
        HintLayoutHelper.showCustomHint(this, icon, text, listener);
    }

    /**
     * Despite its name, this shows the network-error hint with the listener attached.
     */
    @Override
    public void setClickListener(View.OnClickListener listener) {
        HintLayoutHelper.showNetworkError(this, listener);
    }

    @Override
    public void showButton(String text, View.OnClickListener listener) {
        HintLayoutHelper.showButton(this, text, listener);
    }

    @Override
    public void showEmpty(String text, View.OnClickListener listener) {
        HintLayoutHelper.showEmptyWithAction(this, text, listener);
    }

    @Override
    public void reset() {
        HintLayoutHelper.hideHint(this);
    }

    @Override
    public void showMessage(String message) {
        HintLayoutHelper.showEmpty(this, message);
    }

    @Override
    public void showMessageRes(@StringRes int messageResId) {
        HintLayoutHelper.showMessageRes(this, messageResId);
    }

    @Override
    public void showText(String message) {
        HintLayoutHelper.showButtonText(this, message);
    }

    /**
     * Puts up the loading hint; initData calls it before any data arrives.
     */
    @Override
    public void showDefaultHint() {
        HintLayoutHelper.showLoading(this);
    }

    @Override
    public void showRetryTextRes(@StringRes int resId) {
        HintLayoutHelper.showText(this, resId);
    }

    /**
     * Shows the no-data hint, not a loading one. loadData calls it without a VarsBean, and
     * showFailure calls it on an empty list.
     */
    @Override
    public void showLoadingState() {
        HintLayoutHelper.showNoData(this);
    }

    @Override
    public void showLoadingAnim(@RawRes int loadingAnim) {
        HintLayoutHelper.showAnimatedHint(this, loadingAnim);
    }
}

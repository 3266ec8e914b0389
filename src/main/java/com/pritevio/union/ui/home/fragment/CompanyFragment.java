/*
 * Shows one home tab as a pull-to-refresh list of posts loaded through ProductListPresenter with
 * the VarsBean passed in its arguments, and opens a post's detail page in BrowserActivity on tap.
 * newInstance stores the VarsBean under "intent_data", initData reads it back, and onResume starts
 * the first load when the base class reports nothing loaded yet. A refresh clears the adapter and
 * then requests again. Results arrive in showArticles, which appends rows, and errors arrive in
 * showFailure. Without a VarsBean no request is ever sent and the loading state is shown instead.
 */
package com.pritevio.union.ui.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritevio.union.R;
import com.pritevio.union.http.response.VarsBean;
import com.pritevio.union.ui.mine.BrowserActivity;
import com.pritevio.union.widget.HintLayout;
import com.pritevio.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.request.ApiUrls;
import app.api.response.Post;
import com.pritevio.base.BaseAdapter;
import app.net.response.ApiResponse;
import app.presenter.info.ProductListPresenter;
import app.scan.adapter.StatusListAdapter;
import app.union.base.BaseMvpFragment;
import com.pritevio.union.mvp.CreatePresenter;
import com.pritevio.union.mvp.PresenterVariable;
import app.union.ui.HintView;
import app.util.ListUtils;
import app.view.info.ProductListView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 公司列表
 */
@CreatePresenter(presenter = ProductListPresenter.class)
public class CompanyFragment extends BaseMvpFragment implements OnRefreshLoadMoreListener, BaseAdapter.OnItemClickListener, HintView, ProductListView {

    @BindView(R.id.recyclerView)
    public WrapRecyclerView mRecyclerView;
    @BindView(R.id.rl_status_refresh)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mHintLayout)
    public HintLayout mHintLayout;

    /**
     * Created in initView and holding the shown rows; showArticles appends to it and reload
     * empties it.
     */
    public StatusListAdapter adapter;
    /**
     * Request parameters read from the arguments in initData; null for a fragment made by
     * createEmpty, which makes loadData skip the request.
     */
    public VarsBean vars;

    @PresenterVariable
    public ProductListPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_list;
    }

    /**
     * Clears the list before a new request, because showArticles only appends; without this a
     * refresh would repeat the rows.
     */
    private void reload() {
        reset();
        adapter.clearData();
    }

    private void loadData() {
        // With no parameters there is nothing to ask for, so the refresh spinner is stopped here,
        // or it would stay open, and the loading state takes the list's place.
        if (vars == null) {
            mRefreshLayout.finishRefresh();
            showLoadingState();
            return;
        }

        presenter.loadArticles(vars);
    }

    /**
     * Stores null, so loadData never sends a request for this page.
     */
    public static CompanyFragment createEmpty() {
        return newInstance(null);
    }

    public static CompanyFragment newInstance(VarsBean vars) {
        CompanyFragment fragment = new CompanyFragment();
        Bundle bundle = new Bundle();
        // The key must match the one initData reads.
        bundle.putSerializable("intent_data", vars);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        reload();
        loadData();
    }

    @Override
    public void showFailure(int requestId) {
        reset();
        mRefreshLayout.finishRefresh();
        // Rows already shown stay visible after a failure; the loading state replaces the list
        // only when it is empty.
        if (ListUtils.isEmpty(adapter.getData())) showLoadingState();
    }

    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }

    @Override
    public void onResume() {
        // The first load waits until the page is resumed rather than happening at creation, and
        // runs only while isLoaded is false.
        if (!isLoaded()) loadData();
        super.onResume();
    }

    @Override
    public void initData() {
        vars = (VarsBean) getArguments().getSerializable("intent_data");
        showDefaultHint();
    }

    @Override
    public void initView() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        adapter = new StatusListAdapter(getAttachActivity());
        adapter.setOnItemClickListener(this);

        mRecyclerView.setAdapter(adapter);
        // Paging is off, so each refresh fetches all rows in one request.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void showArticles(ApiResponse<List<Post>> response, int requestId) {
        if (!response.isSuccess()) {
        } else if (ListUtils.isEmpty(response.getData())) {
        } else {
            adapter.addData(response.getData());
        }
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        Post entity = adapter.getItem(position);
        // The detail URL is made by formatting ApiUrls.ARTICLES_DETAILS with the post id first and
        // its category id second; a null item opens nothing.
        if (entity != null)
            BrowserActivity.start(getAttachActivity(), String.format(ApiUrls.ARTICLES_DETAILS, entity.getId(), entity.getCategoryId()));
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Load more is disabled in initView; if it fires anyway, the footer is simply closed after
        // 1000 ms with no request.
        postDelayed(() -> refreshLayout.finishLoadMore(), 1000);
    }
}

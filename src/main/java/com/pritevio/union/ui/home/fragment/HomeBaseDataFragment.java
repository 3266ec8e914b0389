/*
 * Lists base-data posts for one home tab as photo rows, loaded through ProductListPresenter with
 * the VarsBean given in the fragment arguments, and opens a post's detail page in BrowserActivity
 * when a row is tapped. newInstance puts the VarsBean under "intent_data" and initData reads it
 * back; onResume triggers the first load when isLoaded is false. A pull-to-refresh empties the
 * adapter before requesting again, showArticles appends the returned posts and showFailure handles
 * errors. A fragment without a VarsBean never sends a request and just shows the loading state.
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
import app.scan.adapter.PhotoListAdapter;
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
 * 基础数据列表
 */
@CreatePresenter(presenter = ProductListPresenter.class)
public class HomeBaseDataFragment extends BaseMvpFragment implements OnRefreshLoadMoreListener, BaseAdapter.OnItemClickListener, HintView, ProductListView {

    @BindView(R.id.recyclerView)
    public WrapRecyclerView mRecyclerView;
    @BindView(R.id.rl_status_refresh)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mHintLayout)
    public HintLayout mHintLayout;

    /**
     * Built in initView; showArticles adds to it and reload empties it.
     */
    public PhotoListAdapter adapter;
    /**
     * Request parameters from the arguments; null when made through createEmpty, in which case
     * loadData sends nothing.
     */
    public VarsBean vars;

    @PresenterVariable
    public ProductListPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_base_data;
    }

    /**
     * showArticles only appends, so the list is cleared before each new request to avoid repeated
     * rows.
     */
    private void reload() {
        reset();
        adapter.clearData();
    }

    private void loadData() {
        // Nothing to request without parameters: the spinner is closed here so it does not keep
        // spinning, and the loading state is shown.
        if (vars == null) {
            mRefreshLayout.finishRefresh();
            showLoadingState();
            return;
        }
        presenter.loadArticles(vars);
    }

    public static HomeBaseDataFragment createEmpty() {
        // Passing null means this page shows the loading state and never requests data.
        return newInstance(null);
    }

    public static HomeBaseDataFragment newInstance(VarsBean vars) {
        HomeBaseDataFragment fragment = new HomeBaseDataFragment();
        Bundle bundle = new Bundle();
        // Same key that initData reads back.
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
        // A failure keeps any rows already on screen; only an empty list is replaced by the
        // loading state.
        if (ListUtils.isEmpty(adapter.getData())) showLoadingState();
    }

    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }

    @Override
    public void onResume() {
        // The first request is sent when the page is resumed, and only while the base class
        // reports it unloaded.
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

        adapter = new PhotoListAdapter(getAttachActivity());
        adapter.setOnItemClickListener(this);

        mRecyclerView.setAdapter(adapter);
        // With paging off, every refresh brings the whole list in one request.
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
        // Builds the detail URL from ApiUrls.ARTICLES_DETAILS with the post id and then its
        // category id; nothing opens for a null item.
        if (entity != null)
            BrowserActivity.start(getAttachActivity(), String.format(ApiUrls.ARTICLES_DETAILS, entity.getId(), entity.getCategoryId()));
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Load more is switched off in initView; should it still fire, the footer closes after
        // 1000 ms and no data is requested.
        postDelayed(() -> refreshLayout.finishLoadMore(), 1000);
    }
}

/*
 * Shows the user's contracts in a pull-to-refresh list and opens the details screen for a tapped
 * entry. initView sets up the adapter, the refresh listener and the default hint. initData then
 * starts a request, and each pull-to-refresh calls initData again. The request callback fills the
 * adapter on success; when the request ends, it stops the refresh indicator and shows the hint
 * text if the adapter holds nothing.
 */
package com.pritevio.union.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritevio.union.R;
import com.pritevio.union.base.MyActivity;
import com.pritevio.union.http.response.ContractListBean;
import com.pritevio.union.widget.HintLayout;
import com.pritevio.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;

import com.pritevio.base.BaseAdapter;
import app.union.ui.HintView;
import app.api.request.UserApi;
import app.net.response.ApiResponse;
import app.ui.list.ContractAdapter;
import app.util.ContractDetailsLauncher;
import app.util.ListUtils;

import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import okhttp3.Call;

/**
 * @Comment 合同列表
 */
public class ContractListActivity extends MyActivity implements HintView, OnRefreshLoadMoreListener, BaseAdapter.OnItemClickListener {

    @BindView(R.id.hl_status_hint)
    public HintLayout mHintLayout;
    @BindView(R.id.rl_status_refresh)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_agreement_list)
    public WrapRecyclerView mRecyclerView;

    public ContractAdapter adapter;
    /**
     * Message shown when the list is empty. It is reset to the default on every load and replaced
     * by the server's message when a reply reports failure.
     */
    public String hintText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contract_list;
    }


    @Override
    public void initView() {
        adapter = new ContractAdapter(this);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Only pull-to-refresh is active, which is why onLoadMore is left empty.
        mRefreshLayout.setEnableLoadMore(false);

        showDefaultHint();
    }

    @Override
    public void initData() {
        hintText = "暂无合同";
        loadContracts();
    }

    /**
     * Used by both the first load and a refresh. There is no paging, so each successful call replaces
     * the whole list.
     */
    private void loadContracts() {
        UserApi.getContracts(this, new HttpCallback<ApiResponse<List<ContractListBean>>>(this) {
            @Override
            public void onEnd(Call call) {
                // onEnd runs after success and failure alike, so the refresh indicator is stopped
                // and the empty-hint decision is made here in every case.
                super.onEnd(call);
                reset();
                mRefreshLayout.finishRefresh();
                // show the empty hint when nothing was loaded
                if (ListUtils.isEmpty(adapter.getData())) {
                    showMessage(hintText);
                }
            }

            @Override
            public void onSucceed(ApiResponse<List<ContractListBean>> result) {
                // A reply that arrives but reports failure leaves the current list unchanged. Its
                // message becomes the empty hint that onEnd may then show.
                if (!result.isSuccess()) {
                    hintText = result.getMsg();
                    toast(result.getMsg());
                    return;
                }
                adapter.setData(result.getData());
            }
        });
    }

    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        initData();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // The bean at the tapped row's position is handed to the launcher, which starts the
        // details screen for that contract.
        ContractDetailsLauncher.startContractDetails(ContractListActivity.this, adapter.getItem(position));
    }
}

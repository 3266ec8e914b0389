/*
 * Shows one tab's paged list of trades, where the tab type comes from the "intent_type" argument,
 * and lets the user act on each row. The type picks the request (type 3 uses getMarketTrades,
 * every other type uses getMyTrades), is passed to the adapter, and decides which status call a
 * row button makes. Both loaders share the page field: refresh sets it to 1, each non-empty
 * response moves it forward, and load-more sends whatever value it holds. Row actions call the
 * server, then change the TransactionBean in place and redraw only that row. EventBus events
 * either reload the list (type 2 only) or mark one row as uploaded.
 */
package com.pritevio.union.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.pritevio.union.R;
import com.pritevio.union.http.response.TransactionBean;
import com.pritevio.union.model.event.BuyerEvent;
import com.pritevio.union.model.event.PaymentUploadSuccessEvent;
import com.pritevio.union.ui.mine.PaymentUploadListActivity;
import com.pritevio.union.ui.popup.ConfirmPopup;
import com.pritevio.union.widget.HintLayout;
import com.pritevio.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;

import app.union.ui.HintView;
import app.common.TabItem;
import app.api.request.UserApi;
import app.net.response.ApiResponse;
import com.pritevio.union.ui.mine.adapter.TransactionListAdapter;
import app.util.ListUtils;

import com.hjq.http.listener.HttpCallback;
import com.lxj.xpopup.XPopup;
import org.greenrobot.eventbus.EventBus;
import com.library.widget.recycler.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

public class TransactionFragment extends TabItem implements HintView, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.hl_status_hint)
    public HintLayout mHintLayout;
    @BindView(R.id.recyclerView)
    public WrapRecyclerView recyclerView;


    @BindView(R.id.rl_status_refresh)
    public SmartRefreshLayout mRefreshLayout;


    /**
     * Read from the "intent_type" argument in initView, with 1 as the default; the checks in this
     * class use the values 1, 2 and 3.
     */
    public int intentType;
    public TransactionListAdapter adapter;
    /**
     * The next page to request, starting at 1. It only increases after a successful, non-empty
     * response, so a failed or empty load-more asks for the same page again.
     */
    public int page = 1;
    /**
     * Also the threshold for the end of the list: any response shorter than this marks the list as
     * having no more data.
     */
    public int pageSize = 20;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_transaction;
    }

    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void buyerEvent(BuyerEvent event) {
        // Only type 2 lists reload when a BuyerEvent arrives; removeTransaction posts that event
        // after a row is taken off.
        if (intentType == 2) {
            onRefresh(mRefreshLayout);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paymentUploadSuccessEvent(PaymentUploadSuccessEvent e) {
        // Only the first row whose trade_option_id equals the event's id gets buyer status 4 and
        // is redrawn. If no row matches, nothing changes.
        for (int i = 0; i < adapter.getData().size(); i++) {
            TransactionBean transactionBean = adapter.getItem(i);
            if (transactionBean.getTrade_option_id().equals(e.trade_option_id)) {
                transactionBean.setBuyer_status(4);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * intentType must be read before the adapter is built, since the adapter takes it.
     */
    @Override
    public void initView() {
        intentType = getInt("intent_type", 1);
        adapter = new TransactionListAdapter(intentType);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        // The default hint is shown before the first request; onEnd replaces it with
        // showLoadingState if the list is still empty.
        showDefaultHint();
        loadData();

    }

    // Type 3 lists are loaded through their own request
    private void loadData() {
        if (intentType == 3) {
            loadTypedTransactions();

        } else {
            loadTransactions();
        }

    }

    private void loadTransactions() {
        UserApi.getMyTrades(this, intentType, page, pageSize, new HttpCallback<ApiResponse<List<TransactionBean>>>(this) {
            @Override
            public void onSucceed(ApiResponse<List<TransactionBean>> response) {
                super.onSucceed(response);
                reset();
                if (response.isSuccess()) {
                    // The first page replaces the list, later pages are appended
                    if (page == 1) {
                        adapter.setNewData(response.getData());
                    } else {
                        adapter.addData(response.getData());
                    }

                    // A short page ends the list. With pageSize 20, a response of 13 items calls
                    // finishRefreshWithNoMoreData on page 1 and finishLoadMoreWithNoMoreData later.
                    if (response.getData().size() < pageSize) {
                        if (page == 1) {
                            mRefreshLayout.finishRefreshWithNoMoreData();
                        } else {
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                    // Example: page 1 returns 20 items, so page becomes 2. Load-more then gets 0
                    // items, which is shorter than 20 and ends the list, while page stays 2.
                    if (!ListUtils.isEmpty(response.getData())) {
                        page++;
                    }

                }
            }

            @Override
            public void onEnd(Call call) {
                super.onEnd(call);
                // Both finish calls run after every request, whether it succeeded or failed, so
                // the refresh and load-more spinners always stop.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // This check reads the adapter's data, not the response, so a failed load-more
                // with rows already shown leaves them on screen.
                if (ListUtils.isEmpty(adapter.getData())) {
                    showLoadingState();
                }
            }
        });
    }

    private void loadTypedTransactions() {
        // Same paging and finish logic as loadTransactions; only the request differs.
        UserApi.getMarketTrades(this, intentType, page, pageSize, new HttpCallback<ApiResponse<List<TransactionBean>>>(this) {
            @Override
            public void onSucceed(ApiResponse<List<TransactionBean>> response) {
                super.onSucceed(response);
                reset();
                if (response.isSuccess()) {
                    // The first page replaces the list, later pages are appended
                    if (page == 1) {
                        adapter.setNewData(response.getData());
                    } else {
                        adapter.addData(response.getData());
                    }

                    // On page 1 a short result ends the refresh with no more data; on later pages
                    // it ends the load-more instead.
                    if (response.getData().size() < pageSize) {
                        if (page == 1) {
                            mRefreshLayout.finishRefreshWithNoMoreData();
                        } else {
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                    if (!ListUtils.isEmpty(response.getData())) {
                        page++;
                    }

                }
            }

            @Override
            public void onEnd(Call call) {
                super.onEnd(call);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                if (ListUtils.isEmpty(adapter.getData())) {
                    showLoadingState();
                }
            }
        });
    }



    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting page first makes the loader replace the list (setNewData) instead of appending
        // to it.
        page = 1;
        loadData();

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page was already moved forward by the last non-empty response, so this asks for the
        // following page.
        loadData();
    }

    private void confirmVoucher(int position) {
        new XPopup.Builder(getContext()).asCustom(
                new ConfirmPopup(getAttachActivity()).setMessage("", "请核对凭证是否正确？").setCancelText("取消").setConfirm("确定", new ConfirmPopup.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The voucher check only sends seller status 4 for type 1 lists; on other
                        // types, confirming the popup does nothing.
                        if (intentType == 1) {
                            updateSellerStatus(position, 4);
                        }
                    }
                }))
                .show();
    }

    private void confirmArbitration(int position) {
        new XPopup.Builder(getContext()).asCustom(
                new ConfirmPopup(getAttachActivity()).setMessage("", "是否对该交易申请仲裁？").setCancelText("取消").setConfirm("确定", new ConfirmPopup.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Arbitration sends status 2 through the seller call for type 1 and
                        // through the buyer call for every other type.
                        if (intentType == 1) {
                            updateSellerStatus(position, 2);
                        } else {
                            updateBuyerStatus(position, 2);
                        }
                    }
                }))
                .show();
    }

    private void removeTransaction(int position) {
        TransactionBean transactionBean = adapter.getItem(position);
        // On success the row at the position captured at click time is removed, and a BuyerEvent
        // is posted so that type 2 lists reload.
        UserApi.buyMarketTrade(this, transactionBean.getTrade_option_id(), new HttpCallback<ApiResponse<Void>>(this, true) {
            @Override
            public void onSucceed(ApiResponse<Void> response) {
                super.onSucceed(response);
                if (response.isSuccess()) {
                    adapter.remove(position);
                    EventBus.getDefault().post(new BuyerEvent());
                    if (ListUtils.isEmpty(adapter.getData())) {
                        showLoadingState();
                    }
                }
            }
        });
    }

    private void updateSellerStatus(int position, int status) {
        TransactionBean transactionBean = adapter.getItem(position);
        // The status is sent as a string; for example, 4 becomes "4".
        UserApi.changeSellerStatus(this, transactionBean.getTrade_option_id(), status + "", new HttpCallback<ApiResponse<Void>>(this, true) {
            @Override
            public void onSucceed(ApiResponse<Void> response) {
                super.onSucceed(response);
                if (response.isSuccess()) {
                    // Statuses 2, 3 and 4, and every status on a type 3 list, are written to the
                    // shared status field. Any other status goes to seller_status. The row is
                    // redrawn in both cases.
                    if (intentType == 3 || status == 2 || status == 3 || status == 4) {
                        transactionBean.setStatus(status);
                    } else {
                        transactionBean.setSeller_status(status);
                    }
                    adapter.notifyItemChanged(position);
                }
            }
        });
    }

    private void updateBuyerStatus(int position, int status) {
        TransactionBean transactionBean = adapter.getItem(position);
        UserApi.changeBuyerStatus(this, transactionBean.getTrade_option_id(), status + "", new HttpCallback<ApiResponse<Void>>(this, true) {
            @Override
            public void onSucceed(ApiResponse<Void> response) {
                super.onSucceed(response);
                if (response.isSuccess()) {
                    // Status 2, and every status on a type 3 list, goes to the shared status
                    // field; other values, such as the 3 from the cancel button, go to
                    // buyer_status.
                    if (intentType == 3 || status == 2) {
                        transactionBean.setStatus(status);
                    } else {
                        transactionBean.setBuyer_status(status);
                    }
                    adapter.notifyItemChanged(position);
                }
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter parameter hides the field of the same name, so the branches below use
        // this.adapter to read the row.
        if (view.getId() == R.id.tv_cancel) {
            // Cancel sends status 3 through the seller call for type 1 and through the buyer call
            // for every other type.
            if (intentType == 1) {
                updateSellerStatus(position, 3);
            } else {
                updateBuyerStatus(position, 3);
            }

        } else if (view.getId() == R.id.tv_verify) {
            confirmArbitration(position);
        } else if (view.getId() == R.id.tv_confirm) {
            confirmVoucher(position);
        } else if (view.getId() == R.id.tv_upload) {
            // The last argument is 0 for the upload button here and 1 for the view-uploads button
            // below; both open PaymentUploadListActivity for this row's trade_option_id.
            PaymentUploadListActivity.start(getAttachActivity(), this.adapter.getItem(position).getTrade_option_id(), 0);
        } else if (view.getId() == R.id.tv_look_upload) {
            PaymentUploadListActivity.start(getAttachActivity(), this.adapter.getItem(position).getTrade_option_id(), 1);
        } else if (view.getId() == R.id.tv_buyer) {
            removeTransaction(position);
        }
    }

    /**
     * Tapping a row itself does nothing; only the child buttons handled above have actions.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {}



    /**
     * Stores the tab type under "intent_type", which initView reads back, defaulting to 1 if it is
     * absent.
     */
    public static TransactionFragment newInstance(int tab) {
        TransactionFragment fragment = new TransactionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("intent_type", tab);
        fragment.setArguments(bundle);
        return fragment;
    }
}

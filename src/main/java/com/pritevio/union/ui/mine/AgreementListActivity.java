/*
 * Shows a pull-to-refresh list of numbered placeholder agreement lines, each with a copy action.
 * initView builds the adapter, wires the refresh layout, shows the loading hint and hides it again
 * one second later; initData then fills the first page. Refresh and load-more each wait one
 * second, then replace or append a ten-line page from buildAgreementTexts, whose numbering
 * continues from the adapter's current count. Every HintView method forwards to HintLayoutHelper,
 * which works on the layout returned by getHintLayout.
 */
package com.pritevio.union.ui.mine;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritevio.union.R;
import com.pritevio.union.base.MyActivity;
import com.pritevio.union.widget.HintLayout;
import com.pritevio.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.pritevio.base.BaseAdapter;
import app.union.ui.HintLayoutHelper;
import app.union.ui.HintView;
import app.ui.list.AgreementAdapter;
import app.util.DataFormatUtils;

import androidx.annotation.RawRes;

import java.util.ArrayList;
import java.util.List;

public class AgreementListActivity extends MyActivity
        implements HintView, OnRefreshLoadMoreListener, BaseAdapter.OnItemChildClickListener {

    @BindView(R.id.rv_agreement_list)
    public WrapRecyclerView mRecyclerView;
    @BindView(R.id.hl_status_hint)
    public HintLayout mHintLayout;
    @BindView(R.id.rl_status_refresh)
    public SmartRefreshLayout mRefreshLayout;

    /**
     * Created in initView. initData, both refresh callbacks and the copy handler all dereference
     * it, so none of them may run before initView.
     */
    public AgreementAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement_list;
    }

    @Override
    public void initView() {
        adapter = new AgreementAdapter(this);
        // Only clicks on a row's tv_copy child reach onItemChildClick.
        adapter.setOnItemChildClickListener(R.id.tv_copy, this);
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // The loading hint is cleared by reset after 1000 ms whether or not data has been set by
        // then.
        showDefaultHint();
        postDelayed(this::reset, 1000);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // After 1000 ms the next ten lines are appended, and finishLoadMore ends the footer's
        // loading state.
        postDelayed(() -> {
            adapter.addData(buildAgreementTexts());
            mRefreshLayout.finishLoadMore();
            toast("加载完成");
        }, 1000);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        postDelayed(() -> {
            // Clearing first makes buildAgreementTexts number from the emptied adapter, so a
            // refresh gives a new first page rather than continuing the sequence.
            adapter.clearData();
            adapter.setData(buildAgreementTexts());
            mRefreshLayout.finishRefresh();
            toast("刷新完成");
        }, 1000);
    }

    /**
     * {@link BaseAdapter.OnItemChildClickListener}
     */
    @Override
    public void onItemChildClick(RecyclerView recyclerView, View childView, int position) {
        // Only tv_copy is registered, so any other id falls through with no action.
        switch (childView.getId()) {
            case R.id.tv_copy:
                // Copies the row text returned by getItem(position).
                DataFormatUtils.copyText(adapter.getItem(position), this);
                break;
        }
    }

    private List<String> buildAgreementTexts() {
        List<String> agreementTexts = new ArrayList<>();
        for (int i = adapter.getDataCount();i < adapter.getDataCount()+10;i++){
            agreementTexts.add("我是第" + i + "条协议");
        }
        return agreementTexts;
    }

    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }

    @Override
    public void initData() {
        // Fills the first page and needs the adapter created in initView.
        adapter.setData(buildAgreementTexts());
    }

    @Override
    public void showIconTitleHint(@DrawableRes int imageRes, @StringRes int titleRes, View.OnClickListener listener) {
        HintLayoutHelper.showIconHintRes(this, imageRes, titleRes, listener);
    }

    @Override
    public void showIconTextHint(@DrawableRes int imageRes, String message, View.OnClickListener listener) {
        HintLayoutHelper.showIconHint(this, imageRes, message, listener);
    }

    @Override
    public void showCustomHint(Drawable drawable, CharSequence message, View.OnClickListener listener) {
        HintLayoutHelper.showCustomHint(this, drawable, message, listener);
    }

    /**
     * Shows the network-error hint with the listener as its action.
     */
    @Override
    public void setClickListener(View.OnClickListener listener) {
        HintLayoutHelper.showNetworkError(this, listener);
    }

    @Override
    public void showButton(String buttonText, View.OnClickListener listener) {
        HintLayoutHelper.showButton(this, buttonText, listener);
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
        // Shows the message through HintLayoutHelper's empty-state display.
        HintLayoutHelper.showEmpty(this, message);
    }

    @Override
    public void showMessageRes(@StringRes int strResId) {
        HintLayoutHelper.showMessageRes(this, strResId);
    }

    @Override
    public void showText(String buttonText) {
        HintLayoutHelper.showButtonText(this, buttonText);
    }

    @Override
    public void showDefaultHint() {
        // The default hint is the loading indicator.
        HintLayoutHelper.showLoading(this);
    }

    @Override
    public void showRetryTextRes(@StringRes int strResId) {
        HintLayoutHelper.showText(this, strResId);
    }

    @Override
    public void showLoadingState() {
        // Shows the no-data state.
        HintLayoutHelper.showNoData(this);
    }

    @Override
    public void showLoadingAnim(@RawRes int animResId) {
        HintLayoutHelper.showAnimatedHint(this, animResId);
    }
}

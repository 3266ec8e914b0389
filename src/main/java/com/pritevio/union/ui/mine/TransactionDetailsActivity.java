/*
 * Shows one option record passed in the "intent_data" extra: a signed total, its type name and a
 * list of trades for that record. initData reads the record and, only when it is present, fills
 * the header and requests page pageNum with pageSize rows. The response replaces the adapter's
 * data. The title bar's right action opens SaleActivity with the same record, a SaleSuccessEvent
 * closes this screen, and the hint methods all forward to HintLayoutHelper.
 */
package com.pritevio.union.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.pritevio.union.R;
import com.pritevio.union.base.MyActivity;
import com.pritevio.union.http.response.OptionBean;
import com.pritevio.union.http.response.TransactionBean;
import com.pritevio.union.model.event.SaleSuccessEvent;
import com.pritevio.union.widget.HintLayout;
import com.pritevio.widget.layout.WrapRecyclerView;
import com.hjq.http.listener.HttpCallback;
import com.library.widget.recycler.adapter.base.BaseQuickAdapter;

import app.union.ui.HintLayoutHelper;
import app.union.ui.HintView;
import app.net.response.ApiResponse;
import app.api.request.UserApi;
import com.pritevio.union.ui.mine.adapter.TransactionAdapter;
import app.util.ListUtils;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 交易详情
 */
public class TransactionDetailsActivity extends MyActivity implements BaseQuickAdapter.OnItemClickListener, HintView {
    
    @BindView(R.id.tvTotalIntegral)
    public TextView tvTotalIntegral;
    
    @BindView(R.id.recyclerView)
    public WrapRecyclerView recyclerView;
    @BindView(R.id.tv_type_name)
    public TextView tvTypeName;
    @BindView(R.id.mHintLayout)
    public HintLayout mHintLayout;
    
    public TransactionAdapter adapter;
    /**
     * Null when the extra is absent. In that case nothing loads, and onRightClick passes null on
     * to SaleActivity.
     */
    public OptionBean option;
    /**
     * pageNum stays 1 and no further page is requested here, so at most the first pageSize (20)
     * trades are shown.
     */
    public int pageNum = 1;
    public int pageSize = 20;
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_transaction_details;
    }
    
    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }
    
    @Override
    public void initView() {
        // Guarded because getTitleBar may return null. When a bar exists, its background is made
        // transparent.
        if (getTitleBar() != null)
            getTitleBar().setBackgroundColor(Color.TRANSPARENT);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TransactionAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }
    
    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }
    
    @Override
    public boolean isShowTitleBar() {
        return true;
    }
    
    @Override
    public void onRightClick(View v) {
        // Passes on the record read in initData.
        SaleActivity.start(this, option);
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saleSuccessEvent(SaleSuccessEvent event) {
        // Closes this screen once a SaleSuccessEvent arrives on the main thread.
        finish();
    }
    
    @Override
    public void initData() {
        option = (OptionBean) getIntent().getSerializableExtra("intent_data");
        if (option != null) {
            // A reckon of 1 gives a plus sign and any other value gives a minus. For example,
            // reckon 1 with number 50 shows "+50", and reckon 2 shows "-50".
            tvTotalIntegral.setText(String.format("%s%s", option.getReckon() == 1 ? "+" : "-", option.getNumber()));
            // tvTypeName keeps its layout text when the name is empty or null.
            if (!TextUtils.isEmpty(option.getType_name())) {
                tvTypeName.setText(option.getType_name());
            }
            // The request needs option, so it runs only inside this null check.
            loadTransactions();
        }
    }
    
    private void loadTransactions() {
        // Requests the trades for this record's user_option_id, one page of pageSize rows.
        UserApi.getTradeByOption(this, option.getUser_option_id(), pageNum, pageSize,
                new HttpCallback<ApiResponse<List<TransactionBean>>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<List<TransactionBean>> response) {
                        super.onSucceed(response);
                        hideHint();
                        if (response.isSuccess()) {
                            // setNewData replaces the whole list, since only the single page is
                            // loaded.
                            adapter.setNewData(response.getData());
                        }
                    }
            
                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                        // After each call ends, an adapter with no data leads to showLoadingState.
                        if (ListUtils.isEmpty(adapter.getData())) {
                            showLoadingState();
                        }
                    }
                });
    }
    
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    
    }
    
    /**
     * Stores the record under "intent_data", the key initData reads back with
     * getSerializableExtra.
     */
    public static void start(Context context, OptionBean option) {
        Intent intent = new Intent(context, TransactionDetailsActivity.class);
        intent.putExtra("intent_data", option);
        context.startActivity(intent);
    }
    
    @Override
    public void showButton(String text, View.OnClickListener listener) {
        HintLayoutHelper.showButton(this, text, listener);
    }
    
    public void showIconHint(@DrawableRes int resId, String hint, View.OnClickListener listener) {
        HintLayoutHelper.showIconHint(this, resId, hint, listener);
    }
    
    public void showIconHintRes(@DrawableRes int resId, @StringRes int hint, View.OnClickListener listener) {
        HintLayoutHelper.showIconHintRes(this, resId, hint, listener);
    }
    
    @Override
    public void showMessageRes(@StringRes int value) {
        HintLayoutHelper.showMessageRes(this, value);
    }
    
    public void showButtonText(String text) {
        HintLayoutHelper.showButtonText(this, text);
    }
    
    @Override
    public void showCustomHint(Drawable drawable, CharSequence hint, View.OnClickListener listener) {
        HintLayoutHelper.showCustomHint(this, drawable, hint, listener);
    }
    
    public void hideHint() {
        HintLayoutHelper.hideHint(this);
    }
    
    public void showNetworkError(View.OnClickListener listener) {
        HintLayoutHelper.showNetworkError(this, listener);
    }
    
    public void showEmpty(String message) {
        HintLayoutHelper.showEmpty(this, message);
    }
    
    public void showEmptyWithAction(String text, View.OnClickListener listener) {
        HintLayoutHelper.showEmptyWithAction(this, text, listener);
    }
    
    public void showText(@StringRes int startId) {
        HintLayoutHelper.showText(this, startId);
    }
    
    public void showLoading() {
        HintLayoutHelper.showLoading(this);
    }
    
    public void showNoData() {
        HintLayoutHelper.showNoData(this);
    }
    
    public void showAnimatedHint(@RawRes int resId) {
        HintLayoutHelper.showAnimatedHint(this, resId);
    }
}

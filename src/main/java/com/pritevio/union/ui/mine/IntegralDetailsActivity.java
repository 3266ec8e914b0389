/*
 * Shows a paged list of point records for one point type inside a pull-to-refresh list. initData
 * reads an optional OptionBean from the "intent_data" extra to fill the header and choose the
 * type, then loadData requests the page held in the page field. onRefresh resets that page to 1
 * while onLoadMore keeps it, and the success callback clears the adapter only for page 1 and
 * advances page after any non-empty result. The hint layout is set to its default state before the
 * first request and checked again after each one ends, and a SaleSuccessEvent closes the screen.
 */
package com.pritevio.union.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.http.listener.HttpCallback;
import com.pritevio.union.R;
import com.pritevio.union.base.MyActivity;
import com.pritevio.union.http.response.OptionBean;
import com.pritevio.union.model.event.SaleSuccessEvent;
import com.pritevio.union.widget.HintLayout;
import com.pritevio.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.pritevio.base.BaseAdapter;
import app.union.ui.HintView;
import app.union.ui.TitleBarHelper;
import app.net.response.ApiResponse;
import app.api.request.UserApi;
import app.api.response.OptionTypes;
import app.ui.list.IntegralDetailAdapter;
import app.util.ListUtils;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntegralDetailsActivity extends MyActivity implements BaseAdapter.OnItemClickListener, HintView, OnRefreshLoadMoreListener {
    @BindView(R.id.recyclerView)
    public WrapRecyclerView recyclerView;
    @BindView(R.id.mHintLayout)
    public HintLayout mHintLayout;
    @BindView(R.id.rl_status_refresh)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_top)
    public LinearLayout ll_top;
    @BindView(R.id.tv_type)
    public TextView tv_type;
    @BindView(R.id.tv_integral)
    public TextView tv_integral;

    public IntegralDetailAdapter adapter;
    public OptionBean optionBean;
    /**
     * Next page to request, counted from 1; loadData's callback moves it forward after a non-empty
     * page.
     */
    public int page = 1;
    public int pageSize = 20;
    /**
     * Type name passed to the adapter with every loaded page; stays null when no OptionBean
     * arrives.
     */
    public String name;
    /**
     * Point type sent to getPointDetail; keeps its default of 0 when the screen opens without an
     * OptionBean.
     */
    public int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_details;
    }

    @Override
    public void initView() {
        adapter = new IntegralDetailAdapter(this);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        showDefaultHint();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saleSuccessEvent(SaleSuccessEvent event) {
        finish();
    }

    @Override
    public void initData() {
        // Without this extra the header row is hidden and type and name keep their defaults.
        optionBean = (OptionBean) getIntent().getSerializableExtra("intent_data");
        if (optionBean!=null){
            name = optionBean.getName();
            tv_type.setText(name);
            tv_integral.setText(optionBean.getNumber());
            ll_top.setVisibility(View.VISIBLE);
            type = optionBean.getType();
        }else {
            ll_top.setVisibility(View.GONE);
        }

        loadData();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        TransactionDetailsActivity.start(this, adapter.getItem(position));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting before loading makes the success callback clear the adapter instead of
        // appending to it.
        page = 1;
        loadData();
    }

    private void loadData(){
        UserApi.getPointDetail(this,type, page, pageSize, new HttpCallback<ApiResponse<OptionTypes>>(this) {
            @Override
            public void onSucceed(ApiResponse<OptionTypes> result) {
                super.onSucceed(result);
                reset();
                if (result.isSuccess()) {
                    final List<OptionBean> options = result.getData()
                            .getOption();
                    if (page == 1) {
                        adapter.clearData(); //如果刷新需要清空
                    }
                    // The type list from each response and the current name are handed to the
                    // adapter before the new rows are added.
                    adapter.setTypeData(result.getData().getType(),name);
                    adapter.addData(options);
                    // A page shorter than pageSize means nothing follows: with pageSize 20, a
                    // first page of 7 rows ends the refresh with no more data, while 7 rows on
                    // page 3 ends the load-more instead.
                    if(options.size()<pageSize){
                        //已经没有更多数据
                        if(page==1){
                            mRefreshLayout.finishRefreshWithNoMoreData();
                        }else {
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    // page advances only on a non-empty result, so after an empty page the next
                    // load-more asks for the same page again.
                    if (!ListUtils.isEmpty(options)) {
                        page++;
                    }
                }
            }

            @Override
            public void onEnd(Call call) {
                super.onEnd(call);
                // Both finish calls run on every outcome, success or failure, so whichever gesture
                // started the request stops its indicator.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // If the list is still empty once the request ends, the hint layout is switched
                // through showLoadingState.
                if(ListUtils.isEmpty(adapter.getData())){
                    showLoadingState();
                }
            }
        });
    }

    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }

    @Override
    public void onRightClick(View v) {
        TitleBarHelper.onRightClickView(this, v);
    }

}

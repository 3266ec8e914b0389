/*
 * Lists the user's subscriptions page by page, with pull-to-refresh, load-more and a hint layout
 * for the loading and empty states. Every load goes through loadSubscribeList, which requests the
 * page held in pageNum. Refresh and a SubscribeEvent reset pageNum to 1 first, so the adapter's
 * data is replaced. Load-more keeps the current value, so its results are appended. Before
 * display, each record gets its type name from the type list in the same response, and the hint
 * methods all forward to HintLayoutHelper with this activity.
 */
package com.pritevio.union.ui.mine;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritevio.union.R;
import com.pritevio.union.base.MyActivity;
import com.pritevio.union.http.response.TypeDTO;
import com.pritevio.union.model.event.SubscribeEvent;
import com.pritevio.union.widget.HintLayout;
import com.hjq.http.listener.HttpCallback;
import com.library.widget.recycler.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.union.ui.HintLayoutHelper;
import app.union.ui.HintView;
import app.net.response.ApiResponse;
import app.api.request.UserApi;
import app.api.response.RechargeRecord;
import app.api.response.TransactionListData;
import app.ui.list.SubscribeAdapter;
import app.util.ListUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubscribeListActivity extends MyActivity
        implements com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener, HintView {
    
    
    @BindView(R.id.hl_status_hint)
    public HintLayout mHintLayout;
    
    @BindView(R.id.rl_status_refresh)
    public SmartRefreshLayout mRefreshLayout;
    
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    
    public SubscribeAdapter adapter;
    /**
     * Next page to request. It starts at 1 and advances only after a non-empty page arrives.
     */
    public int pageNum = 1;
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_subscribe_list;
    }
    
    @Override
    public void initView() {
        adapter = new SubscribeAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // The loading hint is shown before initData's first request. The first delivered response
        // hides it.
        showLoading();
        setOnClickListener(R.id.tv_subscribe);
    }
    
    /**
     * Runs on the main thread because it touches the adapter through loadSubscribeList. It resets
     * to the first page so a newly submitted entry appears.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SubscribeEvent(SubscribeEvent event) {
        pageNum = 1;
        loadSubscribeList();
    }
    
    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }
    
    @Override
    public void initData() {
        loadSubscribeList();
    }
    
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_subscribe) {
            startActivity(SubscribeActivity.class);
        }
    }
    
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests pageNum as it stands, which the last non-empty page already advanced. For
        // example, after pages 1 and 2 have loaded, this asks for page 3.
        loadSubscribeList();
    }
    
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        loadSubscribeList();
    }
    
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
    
    /**
     * 获取申购列表
     */
    private void loadSubscribeList() {
        // pageNum is read again inside the callback, so the replace-or-append choice uses its
        // value at the moment the response arrives.
        UserApi.getMySubscriptions(this, pageNum, new HttpCallback<ApiResponse<TransactionListData>>(this) {
            @Override
            public void onSucceed(ApiResponse<TransactionListData> response) {
                super.onSucceed(response);
                // Hides the hint on any delivered response, including one whose isSuccess is
                // false.
                hideHint();
                if (response.isSuccess()) {
                    List<RechargeRecord> records = fillTypeNames(response.getData());
                    // Page 1 replaces the list and later pages are appended.
                    if (pageNum == 1) {
                        adapter.setNewData(records);
                    } else {
                        adapter.addData(records);
                    }
                    // An empty page leaves pageNum as it is and ends the list, so no further
                    // load is offered until a refresh.
                    if (!ListUtils.isEmpty(response.getData().info)) {
                        pageNum++;
                        mRefreshLayout.setNoMoreData(false);
                
                    } else {
                        mRefreshLayout.setNoMoreData(true);
                    }
                }
            }
    
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                toast(R.string.http_response_error);
            }
    
            @Override
            public void onEnd(Call call) {
                super.onEnd(call);
                // Both finish calls are made so the indicator stops whichever gesture started the
                // load.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
        
                // The check uses the adapter's whole list. An empty later page therefore keeps the
                // earlier rows and shows no empty hint.
                if (ListUtils.isEmpty(adapter.getData())) {
                    showNoData();
                }
            }
        });
    }
    
    // Copies the matching type name onto each record
    private List<RechargeRecord> fillTypeNames(TransactionListData data) {
        // A nested loop over records and types. When several types share a value, the last one in
        // data.type wins. Records are changed in place, and the same info list is returned even
        // when it is null or empty.
        if (!ListUtils.isEmpty(data.info)) {
            for (RechargeRecord record : data.info) {
                for (TypeDTO typeDTO : data.type) {
                    // A record whose type matches nothing keeps its existing name.
                    if (record.type == typeDTO.type) {
                        record.name = typeDTO.name;
                    }
                }
            }
        }
        return data.info;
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

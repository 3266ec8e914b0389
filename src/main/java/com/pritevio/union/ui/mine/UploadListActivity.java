/*
 * Shows a pull-to-refresh list of IntegralListBean records fetched with UserPointIndexRequest, and
 * reports the list's state through mHintLayout. initData shows the loading hint and then calls
 * requestList. A pull-to-refresh or an IntegralInfoEvent runs requestList again. requestList
 * empties the adapter, fills it on a successful response, and in onEnd stops the refresh animation
 * and either hides the hint or shows the no-data hint. Each HintView method passes this activity
 * to a HintLayoutHelper call, which works on the layout returned by getHintLayout.
 */
package com.pritevio.union.ui.mine;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.http.EasyHttp;
import com.pritevio.union.R;
import com.pritevio.union.base.MyActivity;
import com.pritevio.union.http.response.IntegralListBean;
import com.pritevio.union.model.event.IntegralInfoEvent;
import com.pritevio.union.utils.LogUtils;
import com.pritevio.union.widget.HintLayout;
import com.pritevio.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.pritevio.base.BaseAdapter;
import app.union.ui.HintLayoutHelper;
import app.union.ui.HintView;
import app.net.request.UserPointIndexRequest;
import app.net.response.ApiResponse;
import app.ui.list.IntegralListAdapter;
import app.util.ListUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;

import com.hjq.http.listener.HttpCallback;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UploadListActivity extends MyActivity implements HintView, OnRefreshLoadMoreListener, BaseAdapter.OnItemClickListener, BaseAdapter.OnItemChildClickListener {


    @BindView(R.id.hl_status_hint)
    public HintLayout mHintLayout;
    @BindView(R.id.rl_status_refresh)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_agreement_list)
    public WrapRecyclerView mRecyclerView;

    /**
     * Created in initView. requestList and both click handlers dereference it, so none of them may
     * run before initView.
     */
    public IntegralListAdapter adapter;

    @Override
    public void initView() {

        adapter = new IntegralListAdapter(this);

        adapter.setOnItemClickListener(this);
        // Only clicks on the iv_photo child are routed to onItemChildClick, which is why its
        // switch handles that one id.
        adapter.setOnItemChildClickListener(R.id.iv_photo,this);
        mRecyclerView.setAdapter(adapter);

        //刷新
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        //禁止上拉加载更多
        mRefreshLayout.setEnableLoadMore(false);

    }

    /**
     * Runs on the main thread because requestList touches the adapter and the views. Each posted
     * IntegralInfoEvent triggers a full refetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void integralInfo(IntegralInfoEvent event) {
        LogUtils.debug("刷新列表");
        requestList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_list;
    }

    @Override
    public void onRightClick(View view) {
        startActivity(UploadAndEditActivity.class);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestList();
    }

    /**
     * Makes no request. It only calls mRefreshLayout.finishLoadMore() after 1000 ms.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        postDelayed(()->{mRefreshLayout.finishLoadMore();},1000);
    }

    @Override
    public void initData() {
        // Shows the loading hint first so the screen is not blank while the first request runs.
        // onEnd later replaces it.
        showDefaultHint();
        requestList();
    }


    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        IntegralListBean item = adapter.getItem(position);
        // Only records whose status is 2 open the editor. Taps on any other row do nothing.
        if (item.getStatus()==2){
            UploadAndEditActivity.start(this,adapter.getItem(position));
        }

    }


    @Override
    public void onItemChildClick(RecyclerView recyclerView, View childView, int position) {
        switch (childView.getId()){
            case R.id.iv_photo:
                previewImage(adapter.getItem(position).getPoint_img());
                break;
        }
    }


    private void requestList() {
        // The adapter is cleared before the request is sent. If the call fails, the list therefore
        // stays empty: onFail only logs, and onEnd then sees no data and shows the no-data hint.
        adapter.clearData();
        EasyHttp.get(this)
                .api(new UserPointIndexRequest())
                .request(new HttpCallback<ApiResponse<List<IntegralListBean>>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<List<IntegralListBean>> response) {
                        // If isSuccess is false, the adapter is left as cleared above, so the same
                        // empty-list path in onEnd follows.
                        if(response.isSuccess()){
                            adapter.setData(response.getData());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        LogUtils.debug(e.getMessage());
                    }

                    @Override
                    public void onEnd(Call call) {
                        // onEnd runs after both success and failure, so the refresh animation
                        // always stops and the hint always matches the adapter's final contents.
                        super.onEnd(call);
                        mRefreshLayout.finishRefresh();
                        if(!ListUtils.isEmpty(adapter.getData())){
                            reset();
                        }else {
                            // showLoadingState shows the no-data hint by calling
                            // HintLayoutHelper.showNoData.
                            showLoadingState();
                        }
                    }
                });
    }


    @Override
    public void showIconTitleHint(@DrawableRes int iconId, @StringRes int resId, View.OnClickListener listener) {
        HintLayoutHelper.showIconHintRes(this,iconId,resId,listener);
    }

    @Override
    public void showIconTextHint(@DrawableRes int iconId, String text, View.OnClickListener listener) {
        HintLayoutHelper.showIconHint(this,iconId,text,listener);
    }

    @Override
    public void showCustomHint(Drawable icon, CharSequence description, View.OnClickListener listener) {
        HintLayoutHelper.showCustomHint(this,icon,description,listener);
    }

    /**
     * This HintView method shows the network-error hint, passing the listener to
     * HintLayoutHelper.showNetworkError.
     */
    @Override
    public void setClickListener(View.OnClickListener listener) {
        HintLayoutHelper.showNetworkError(this,listener);
    }

    @Override
    public void showButton(String buttonText, View.OnClickListener listener) {
        HintLayoutHelper.showButton(this,buttonText,listener);
    }

    @Override
    public void showEmpty(String text, View.OnClickListener listener) {
        HintLayoutHelper.showEmptyWithAction(this,text,listener);
    }

    @Override
    public void reset() {
        HintLayoutHelper.hideHint(this);
    }

    @Override
    public void showMessage(String message) {
        HintLayoutHelper.showEmpty(this,message);
    }

    @Override
    public void showMessageRes(@StringRes int message) {
        HintLayoutHelper.showMessageRes(this,message);
    }

    @Override
    public void showText(String text) {
        HintLayoutHelper.showButtonText(this,text);
    }

    @Override
    public void showDefaultHint() {
        HintLayoutHelper.showLoading(this);
    }

    @Override
    public void showRetryTextRes(@StringRes int id) {
        HintLayoutHelper.showText(this,id);
    }

    @Override
    public void showLoadingState() {
        HintLayoutHelper.showNoData(this);
    }

    @Override
    public void showLoadingAnim(@RawRes int resId) {
        HintLayoutHelper.showAnimatedHint(this,resId);
    }


}

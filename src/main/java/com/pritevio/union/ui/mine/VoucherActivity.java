/*
 * Lists VoucherBean entries fetched through UserApi.getExcitationVerifications, with
 * pull-to-refresh. initView shows the loading hint and initData wires the refresh listener and the
 * adapter. requestVouchers runs on every onResume and on every pull, and a pull first clears the
 * adapter. onSucceed hides the hint and then either fills the adapter or stores and toasts the
 * response message. onEnd stops the refresh and, if the list is empty, shows that message as the
 * empty hint. Tapping an entry with status 0 or 2 opens VoucherDetailsActivity with the bean under
 * "intent_data".
 */
package com.pritevio.union.ui.mine;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritevio.union.R;
import com.pritevio.union.base.MyActivity;
import com.pritevio.union.http.response.VoucherBean;
import com.pritevio.union.widget.HintLayout;
import com.pritevio.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.pritevio.base.BaseAdapter;
import app.union.ui.HintLayoutHelper;
import app.union.ui.HintView;
import app.api.request.UserApi;
import app.net.response.ApiResponse;
import app.ui.list.VoucherListAdapter;
import app.util.ListUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;

import com.hjq.http.listener.HttpCallback;

import java.util.List;

import okhttp3.Call;

public class VoucherActivity extends MyActivity implements OnRefreshLoadMoreListener, BaseAdapter.OnItemClickListener, HintView {

    @BindView(R.id.mHintLayout)
    public HintLayout mHintLayout;
    @BindView(R.id.rl_status_refresh)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    public WrapRecyclerView mRecyclerView;

    /**
     * Created in initData. onRefresh, requestVouchers and onItemClick all use it, so they depend
     * on initData having run first.
     */
    public VoucherListAdapter adapter;
    /**
     * Holds the msg of the last unsuccessful response; null before any and after a successful one,
     * so an empty list after a later successful response shows no older text.
     */
    public String errorMessage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_voucher;
    }

    @Override
    public void initData() {
        //刷新
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        //禁止上拉加载更多
        mRefreshLayout.setEnableLoadMore(false);
        adapter = new VoucherListAdapter(this);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);


    }

    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }

    @Override
    public void initView() {
        // The loading hint stays up until the first onSucceed calls reset, or until onEnd replaces
        // it with the empty hint.
        showDefaultHint();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Only a pull clears the list. A refetch from onResume keeps the old rows until setData
        // replaces them, so after an unsuccessful or failed call those rows stay visible.
        adapter.clearData();
        requestVouchers();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Makes no request. It only calls finishLoadMore() on the refresh layout after 1000 ms.
        postDelayed(() -> refreshLayout.finishLoadMore(),1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches every time the screen returns to the foreground, for example after
        // VoucherDetailsActivity finishes following a successful submit.
        requestVouchers();
    }

    private void requestVouchers() {
        UserApi.getExcitationVerifications(this,new HttpCallback<ApiResponse<List<VoucherBean>>>(this){
            @Override
            public void onSucceed(ApiResponse<List<VoucherBean>> response) {
                super.onSucceed(response);
                // The hint is hidden for any response, successful or not. onEnd may show it again
                // if the list turns out empty.
                reset();
                if(response.isSuccess()){
                    errorMessage = null;
                    adapter.setData(response.getData());
                }else {
                    errorMessage = response.getMsg();
                    toast(response.getMsg());
                }
            }

            @Override
            public void onFail(Exception e) {
                // A network failure leaves errorMessage unchanged. An empty list after a failure
                // therefore shows the previous response's message, or null if there was none.
                super.onFail(e);
            }

            @Override
            public void onEnd(Call call) {
                super.onEnd(call);

                mRefreshLayout.finishRefresh();

                // For example, a successful response with an empty list sets errorMessage to null,
                // so showMessage(null) shows the empty hint without response text.
                if (ListUtils.isEmpty(adapter.getData())){
                    showMessage(errorMessage);
                }



            }
        });

    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        VoucherBean voucherBean = adapter.getData().get(position);
        // Only entries with status 0 or 2 open the details screen. Taps on entries with other
        // statuses are ignored.
        if(voucherBean.getStatus() == 0||voucherBean.getStatus() == 2){
            Intent intent = new Intent(this, VoucherDetailsActivity.class);
            // The key "intent_data" must match the one VoucherDetailsActivity.initData reads with
            // getSerializableExtra, or that screen gets a null voucher.
            intent.putExtra("intent_data",voucherBean);
            startActivity(intent);
        }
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

    @Override
    public void setClickListener(View.OnClickListener listener) {
        // This HintView method shows the network-error hint, passing the listener to
        // HintLayoutHelper.showNetworkError.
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
        // Shows the given text as the empty-state hint. onEnd uses this method to show
        // errorMessage.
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

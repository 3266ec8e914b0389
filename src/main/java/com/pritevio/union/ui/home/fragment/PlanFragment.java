/*
 * Shows the signed-in user's plans in a pull-to-refresh list, with a hint layout standing in when
 * the list is empty. On every resume it either offers login or calls loadPlans, and a pull to
 * refresh clears the list before calling loadPlans again. The request callback replaces the
 * adapter's data on success or stores the failure code and message, and onEnd then picks the hint
 * from the stored message. Tapping a row opens PlanDetailsActivity with that plan, and the
 * HintView methods hand off to HintLayoutHelper with this fragment.
 */
package com.pritevio.union.ui.home.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import app.common.TabItem;
import com.pritevio.union.base.UserManager;
import app.union.ui.HintLayoutHelper;
import app.union.ui.HintView;
import app.api.request.UserApi;
import app.net.response.ApiResponse;
import app.scan.adapter.PlanListAdapter;
import app.util.ListUtils;
import com.pritevio.base.BaseAdapter;

import butterknife.BindView;

import com.pritevio.union.R;
import com.pritevio.union.http.response.PlanBean;
import com.pritevio.union.http.response.VarsBean;
import com.pritevio.union.ui.face.RealNameActivity;
import com.pritevio.union.ui.home.PlanDetailsActivity;
import com.pritevio.union.ui.login.LoginActivity;
import com.pritevio.union.widget.HintLayout;
import com.pritevio.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.hjq.http.listener.HttpCallback;

import java.util.List;

import okhttp3.Call;

public class PlanFragment extends TabItem implements OnRefreshLoadMoreListener,
        BaseAdapter.OnItemClickListener, HintView {

    @BindView(R.id.rl_status_refresh)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mHintLayout)
    public HintLayout mHintLayout;
    @BindView(R.id.recyclerView)
    public WrapRecyclerView mRecyclerView;

    /**
     * Stays null until initView assigns it, and reload, the loadPlans callback and onItemClick all
     * dereference it.
     */
    public PlanListAdapter adapter;
    /**
     * These hold the code and message of the last failed response. A later successful response
     * clears the message, not the code.
     */
    public int errorCode;
    public String errorMessage;

    /**
     * Hides any hint and empties the list, so the list stays blank until the new answer arrives.
     */
    private void reload() {
        reset();
        adapter.clearData();
    }

    private void loadPlans() {
        // Each answer replaces the list, so a reload on resume does not repeat the plans.
        UserApi.getPlans(this, new HttpCallback<ApiResponse<List<PlanBean>>>(this) {
            @Override
            public void onSucceed(ApiResponse<List<PlanBean>> response) {
                // The hint is hidden first so an earlier message or loading hint does not stay
                // over the new rows; onEnd can put one back if the list is still empty.
                reset();
                if (response.isSuccess()) {
                    errorMessage = null;
                    adapter.setData(response.getData());
                } else {
                    // checkRealName later compares this stored code against two values.
                    errorCode = response.getCode();
                    errorMessage = response.getMsg();
                    // The server message is toasted now and also kept in errorMessage for onEnd to
                    // show as the hint.
                    toast(response.getMsg());
                }
            }

            @Override
            public void onEnd(Call call) {
                // The refresh is ended here in onEnd rather than in onSucceed.
                super.onEnd(call);
                mRefreshLayout.finishRefresh();
                // With nothing listed, the stored failure message becomes the hint text; when none
                // is held (after a success, or before any failed answer) the no-data hint shows.
                if (ListUtils.isEmpty(adapter.getData())) {
                    if (errorMessage == null) showLoadingState();
                    else showMessage(errorMessage);
                }
            }
        });
    }

    /**
     * Opens RealNameActivity only when the stored failure code is 10002 or 10003. A success does
     * not clear errorCode, so a code from an earlier failure still counts.
     */
    private void checkRealName() {
        if (errorCode == 10002 || errorCode == 10003) {
            startActivity(RealNameActivity.class);
        }
    }

    public static PlanFragment newInstance() {
        return newInstance(null);
    }

    /**
     * Stores the VarsBean in the arguments under "intent_data". The no-argument factory passes
     * null, which a Bundle accepts as a Serializable value.
     */
    public static PlanFragment newInstance(VarsBean varsBean) {
        PlanFragment fragment = new PlanFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_data", varsBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Returns the opposite of the base class answer, inverting whatever status bar setting
        // TabItem gives by default.
        return !super.isStatusBarEnabled();
    }

    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }

    @Override
    public void onResume() {
        // Login is checked on every resume, not only the first. A user who logs in through the
        // hint's action and returns therefore gets the plans fetched.
        if (!UserManager.getIsLogin(getAttachActivity())) {
            showEmpty("点击登录", view -> startActivity(LoginActivity.class));
        } else {
            loadPlans();
        }
        super.onResume();
    }

    @Override
    public void initData() {
        // The loading hint shows until the first loadPlans answer hides it in onSucceed.
        showDefaultHint();
    }

    @Override
    public void initView() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // With load-more switched off, onLoadMore runs only if the layout is set to allow it
        // again.
        mRefreshLayout.setEnableLoadMore(false);
        adapter = new PlanListAdapter(getAttachActivity());
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plan;


    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing first means onEnd's empty-list check sees only the new answer. For example, a
        // failed refresh leaves zero rows, so the stored failure message becomes the hint.
        reload();
        loadPlans();
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // A null item is skipped rather than opening the details screen with nothing.
        PlanBean bean = adapter.getItem(position);
        if (bean != null) {
            Intent intent = new Intent(getAttachActivity(), PlanDetailsActivity.class);
            // The plan is passed under the same "intent_data" key the factories use for their
            // arguments.
            intent.putExtra("intent_data", bean);
            startActivity(intent);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // No further page is fetched here; the layout gets finishLoadMore() after 1000 ms.
        postDelayed(() -> refreshLayout.finishLoadMore(), 1000);
    }

    @Override
    public void showIconTitleHint(@DrawableRes int iconResId, @StringRes int titleResId, View.OnClickListener listener) {
        HintLayoutHelper.showIconHintRes(this, iconResId, titleResId, listener);
    }

    @Override
    public void showIconTextHint(@DrawableRes int iconResId, String titleText, View.OnClickListener listener) {
        HintLayoutHelper.showIconHint(this, iconResId, titleText, listener);
    }

    @Override
    public void showCustomHint(Drawable icon, CharSequence text, View.OnClickListener listener) {
        HintLayoutHelper.showCustomHint(this, icon, text, listener);
    }

    /**
     * Despite its name, this shows the network-error hint with the listener attached.
     */
    @Override
    public void setClickListener(View.OnClickListener listener) {
        HintLayoutHelper.showNetworkError(this, listener);
    }

    @Override
    public void showButton(String text, View.OnClickListener listener) {
        HintLayoutHelper.showButton(this, text, listener);
    }

    @Override
    public void showEmpty(String text, View.OnClickListener listener) {
        HintLayoutHelper.showEmptyWithAction(this, text, listener);
    }

    /**
     * Hides whatever hint is showing. Both reload and the loadPlans callback rely on it to clear
     * old messages.
     */
    @Override
    public void reset() {
        HintLayoutHelper.hideHint(this);
    }

    /**
     * Shows the message as an empty-state hint; onEnd uses it for a stored failure message.
     */
    @Override
    public void showMessage(String message) {
        HintLayoutHelper.showEmpty(this, message);
    }

    @Override
    public void showMessageRes(@StringRes int messageResId) {
        HintLayoutHelper.showMessageRes(this, messageResId);
    }

    @Override
    public void showText(String message) {
        HintLayoutHelper.showButtonText(this, message);
    }

    @Override
    public void showDefaultHint() {
        HintLayoutHelper.showLoading(this);
    }

    @Override
    public void showRetryTextRes(@StringRes int resId) {
        HintLayoutHelper.showText(this, resId);
    }

    /**
     * Shows the no-data hint, not a loading one; onEnd calls it when the list is empty and no
     * failure message is held.
     */
    @Override
    public void showLoadingState() {
        HintLayoutHelper.showNoData(this);
    }

    @Override
    public void showLoadingAnim(@RawRes int loadingAnim) {
        HintLayoutHelper.showAnimatedHint(this, loadingAnim);
    }
}

/*
 * Shows the option log between a sender and a user: the user's avatar, name and phone at the top
 * and their option entries in a pull-to-refresh list. start puts the two ids and a page type into
 * the Intent, and initData reads them, picks the title and loads. Each load, whether the first or
 * one from a pull, calls UserApi.getOptionLog and sets the adapter data on success. When a request
 * ends, the refresh stops, the user header is shown, and an empty list switches to the
 * loading-state hint.
 */
package com.pritevio.union.ui.person;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritevio.union.R;
import com.pritevio.union.base.MyActivity;
import com.pritevio.union.http.response.UserBean;
import com.pritevio.union.widget.HintLayout;
import com.pritevio.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;

import com.pritevio.base.BaseAdapter;
import app.union.ui.HintView;
import app.net.response.ApiResponse;
import app.api.request.UserApi;
import app.api.response.OptionUserData;
import app.imageload.ImageUtils;
import app.ui.invite.InviteDetailsAdapter;
import app.util.ListUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.hjq.http.listener.HttpCallback;

import okhttp3.Call;

public class InviteDetailsActivity extends MyActivity implements HintView, OnRefreshListener, BaseAdapter.OnItemClickListener {


    @BindView(R.id.mHintLayout)
    public HintLayout mHintLayout;
    /**
     * Only pull-to-refresh is used; load more is turned off in initView.
     */
    @BindView(R.id.rl_status_refresh)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    public WrapRecyclerView mRecyclerView;
    @BindView(R.id.iv_photo)
    public ImageView iv_photo;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_phone)
    public TextView tv_phone;
    @BindView(R.id.ll_user)
    public LinearLayout ll_user;

    public InviteDetailsAdapter adapter;
    public String sendUserId;
    public String userId;
    /**
     * Only the title depends on this; loading does not use it.
     */
    public int pageType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_details;
    }

    @Override
    public void initView() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setEnableLoadMore(false);

        adapter = new InviteDetailsAdapter(this);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
        // The default hint stays until reset() runs in a later onSucceed.
        showDefaultHint();
    }

    @Override
    public void initData() {
        // The keys match the static launcher start. pageType 1 gives the title "我的提交". Any other
        // value, including the default 0, gives "我的推荐".
        sendUserId = getIntent().getStringExtra("intent_data");
        userId = getIntent().getStringExtra("intent_type");
        pageType = getIntent().getIntExtra("intent_num", 0);
        setTitle(pageType==1?"我的提交":"我的推荐");
        loadDetails();

    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull reloads with the same two ids; there is no paging.
        loadDetails();
    }

    private void loadDetails() {
        UserApi.getOptionLog(this, sendUserId, userId, new HttpCallback<ApiResponse<OptionUserData>>(this) {
            @Override
            public void onSucceed(ApiResponse<OptionUserData> apiResponse) {
                // reset() runs for every response that reaches onSucceed, before isSuccess is
                // checked.
                reset();
                if (apiResponse.isSuccess()) {
                    adapter.setData(apiResponse.getData().getOption());
                    UserBean user = apiResponse.getData().getUser();
                    // The header is filled only when a user came back; otherwise the views keep
                    // what they showed before.
                    if (user!=null){
                        ImageUtils.loadRoundedUrlWithPlaceholder(iv_photo, user.getAvatar(), 4, R.drawable.icon_default_head);
                        tv_name.setText(user.user_nickname);
                        tv_phone.setText(user.mobile);
                    }
                }
            }

            // Runs when the request ends, after its result callback, so the refresh animation
            // stops and the header becomes visible whichever way the request went.
            @Override
            public void onEnd(Call call) {
                super.onEnd(call);
                mRefreshLayout.finishRefresh();
                ll_user.setVisibility(View.VISIBLE);
                // Checking the adapter rather than the response also covers failed requests: with
                // nothing loaded yet, the hint still appears.
                if (ListUtils.isEmpty(adapter.getData())) {
                    showLoadingState();
                }
            }
        });
    }

    /**
     * pageType 1 selects the "我的提交" title.
     */
    public static void start(Context context, String sendUserId, String userId,int pageType) {
        Intent intent = new Intent(context, InviteDetailsActivity.class);
        intent.putExtra("intent_data", sendUserId);
        intent.putExtra("intent_type", userId);
        intent.putExtra("intent_num", pageType);
        context.startActivity(intent);
    }

    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }
}

/*
 * Loads the unread messages when the screen's data is set up, and hands the returned list to the
 * adapter. A response without data passes a null list on. On failure the base callback's onFail
 * runs first, then a click listener is set. That listener repeats the first load: it shows the
 * default hint and sends the request again, so every retry takes the same path as the first load.
 */
package com.pritevio.union.ui.person;

import com.hjq.http.listener.HttpCallback;
import com.pritevio.union.R;
import com.pritevio.union.base.MyActivity;
import com.pritevio.union.widget.HintLayout;
import com.pritevio.widget.layout.WrapRecyclerView;

import app.api.request.UserApi;
import app.api.response.MessageListData;
import app.net.response.ApiResponse;
import app.ui.invite.InviteNewAdapter;
import app.util.ListUtils;

/**
 * The new messages (InviteActivity's ll_msg): the messages not read yet, by their senders.
 */
public class InviteNewActivity extends MyActivity {

    public HintLayout mHintLayout;
    public WrapRecyclerView mRecyclerView;
    public InviteNewAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_new;
    }

    @Override
    public void initView() {
        mHintLayout = findViewById(R.id.mHintLayout);
        mRecyclerView = findViewById(R.id.recyclerView);
        adapter = new InviteNewAdapter(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        showDefaultHint();
        loadMessages();
    }

    private void loadMessages() {
        UserApi.getUnreadMessages(this, new HttpCallback<ApiResponse<MessageListData>>(this) {

            @Override
            public void onSucceed(ApiResponse<MessageListData> apiResponse) {
                reset();
                MessageListData data = apiResponse.getData();
                // A null data object gives the adapter null; the emptiness check below then reads
                // the adapter's own list rather than the response.
                adapter.setData(data == null ? null : data.getMessage());
                if (ListUtils.isEmpty(adapter.getData())) {
                    showLoadingState();
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // The request error hint, whose button asks again.
                setClickListener(v -> {
                    showDefaultHint();
                    loadMessages();
                });
            }
        });
    }

    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }
}

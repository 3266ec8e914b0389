/*
 * Looks up users by the mobile text typed in, returns the tapped result as a PersonEvent, and
 * closes. A search starts from the keyboard's search action or the search button. Results fill
 * SearchPersonAdapter, and the bound HintLayout shows a state when the list is still empty after a
 * request.
 */
package com.pritevio.union.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.shape.view.ShapeEditText;
import com.pritevio.union.R;
import com.pritevio.union.base.MyActivity;
import com.pritevio.union.http.response.SearchBean;
import com.pritevio.union.model.event.PersonEvent;
import com.pritevio.union.widget.HintLayout;
import com.pritevio.widget.layout.WrapRecyclerView;

import app.union.ui.HintView;
import com.pritevio.union.ui.mine.adapter.SearchPersonAdapter;
import app.util.ListUtils;
import app.api.request.UserApi;
import app.net.response.ApiResponse;
import com.hjq.http.listener.HttpCallback;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

import okhttp3.Call;

public class SearchPersonActivity extends MyActivity implements HintView {

    @BindView(R.id.mHintLayout)
    public HintLayout mHintLayout;
    @BindView(R.id.recyclerView)
    public WrapRecyclerView recyclerView;
    @BindView(R.id.et_search)
    public ShapeEditText etSearch;

    public SearchPersonAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchPersonActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_person;
    }

    @Override
    public void initData() {
        adapter = new SearchPersonAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // Posts the whole SearchBean; SaleActivity's personEvent is one receiver.
            EventBus.getDefault().post(new PersonEvent(adapter.getItem(position)));
            finish();
        });
    }

    @Override
    public void initView() {
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true consumes the search action; other actions fall through to default
            // handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchPerson();
                return true;
            }
            return false;
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_search) {
            searchPerson();
        }
    }

    private void searchPerson() {
        // Trimmed, so whitespace-only input counts as empty.
        String mobile = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            toast("请输入手机号");
            return;
        }
        hideKeyboard();
        requestSearch(mobile);
    }

    private void requestSearch(String mobile) {
        UserApi.searchUsers(this, mobile, new HttpCallback<ApiResponse<List<SearchBean>>>(this, true) {
            @Override
            public void onSucceed(ApiResponse<List<SearchBean>> response) {
                // reset() runs before the new data is shown. A failed business result keeps the
                // previous list.
                reset();
                if (response.isSuccess()) {

                    adapter.setNewData(response.getData());
                }
            }

            @Override
            public void onEnd(Call call) {
                super.onEnd(call);
                // Runs after success or failure, so both an empty result and a failed request with
                // no earlier data end in showLoadingState.
                if (ListUtils.isEmpty(adapter.getData())){
                    showLoadingState();
                }
            }
        });
    }

    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }
}

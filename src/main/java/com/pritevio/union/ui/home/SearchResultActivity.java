/*
 * Shows the point-list results for one ID number and reloads them on pull-down refresh or on an
 * IntegralListEvent. start packs the list, the ID and a type into intent extras. initView reads
 * the type for the title and the adapter, and initData reads the list and the ID. Reloads ask the
 * presenter with the ID only, showPoints replaces the shown rows, and a VerifyStateEvent closes
 * the screen.
 */
package com.pritevio.union.ui.home;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.pritevio.union.R;
import app.union.ui.HintView;
import com.pritevio.union.base.BaseMvpActivity;
import app.net.response.ApiResponse;
import com.pritevio.union.http.response.PointListBean;
import com.pritevio.union.model.event.IntegralListEvent;
import com.pritevio.union.model.event.VerifyStateEvent;
import com.pritevio.union.mvp.CreatePresenter;
import app.scan.adapter.PointListAdapter;
import app.presenter.info.PointListPresenter;
import app.view.info.PointListView;
import com.pritevio.union.widget.HintLayout;
import com.pritevio.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@CreatePresenter(presenter = PointListPresenter.class)
public class SearchResultActivity extends BaseMvpActivity<PointListPresenter> implements HintView, OnRefreshListener, PointListView {

    @BindView(R.id.rv_scan_list)
    public WrapRecyclerView mRecyclerView;

    @BindView(R.id.hl_status_hint)
    public HintLayout mHintLayout;
    @BindView(R.id.rl_status_refresh)
    public SmartRefreshLayout mRefreshLayout;

    public PointListAdapter adapter;


    //搜索时的身份证号
    public String searchId;

    //首次查询 或 再次查询
    public int searchType;

    /**
     * The list received from the intent, shown until the first reload replaces it.
     */
    public List<PointListBean> pointList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_result;
    }

    /**
     * data is cast to Serializable, so the list passed in must be Serializable at runtime. The
     * extras keys are read back in initView and initData.
     */
    public static void start(Context context, List<PointListBean> data, String searchId, int type) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("pointListBean", (Serializable) data);
        intent.putExtra("id", searchId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // Type 2, as sent by ScanImageAgainActivity, gets the "again" title; any other value,
        // including the default 0 when the extra is missing, gets the "first" title.
        searchType = getIntent().getIntExtra("type", 0);
        if (searchType == 2) {
            getTitleBar().setTitle(R.string.scan_image_again);
        } else {
            getTitleBar().setTitle(R.string.scan_image_first);
        }
        adapter = new PointListAdapter(this);
        // The adapter gets the same type so its rows match the search kind.
        adapter.setType(searchType);
        mRecyclerView.setAdapter(adapter);

        mRefreshLayout.setOnRefreshListener(this);
        // Only pull-down refresh is offered, because the whole list comes back in one request.
        mRefreshLayout.setEnableLoadMore(false);
    }


    /**
     * Runs on the main thread, so the presenter is always called from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void IntegralListEvent(IntegralListEvent event) {
        loadPoints();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void VerifyStateEvent(VerifyStateEvent event) {
        // A change in verification state closes the results screen.
        finish();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadPoints();
    }

    private void loadPoints() {
        // A reload searches by ID only, with empty name and OCR text.
        mPresenter.searchPoints(searchId, "", "");
    }

    @Override
    public void showPoints(ApiResponse<List<PointListBean>> response) {
        if (response.isSuccess()) {
            // The reloaded results take the place of the rows shown.
            adapter.setData(response.getData());
        } else {
            toast(response.getMsg());
        }
    }

    @Override
    public void showLoadError() {
        // Stops the refresh spinner after a failed load.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public HintLayout getHintLayout() {
        // Supplies the status layout that HintView uses for hints.
        return mHintLayout;
    }

    @Override
    public void initData() {
        // Uses the adapter created in initView, so initView must run first.
        pointList = (List<PointListBean>) getIntent().getSerializableExtra("pointListBean");
        // The ID read here is the one every later reload searches with.
        searchId = getIntent().getStringExtra("id");

        adapter.setData(pointList);
    }
}

/*
 * On each onResume and on each RealNameSuccessEvent or FaceEvent, loadInfo either shows a log-in
 * hint or asks UserApi.getUserInfo for ContractData. On success, showInfo fills the setting bars
 * and hands a merged contract list to ContractAdapter, whose item clicks go to
 * ContractDetailsLauncher. stateText turns the identity record's two status numbers into a string
 * resource.
 */
package com.pritevio.union.ui.home.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pritevio.base.BaseAdapter;
import com.pritevio.union.R;
import com.pritevio.union.base.UserManager;
import com.pritevio.union.http.response.ContractListBean;
import com.pritevio.union.model.event.FaceEvent;
import com.pritevio.union.model.event.RealNameSuccessEvent;
import com.pritevio.union.ui.MainActivity;
import com.pritevio.union.ui.login.LoginActivity;
import com.pritevio.union.widget.HintLayout;
import com.pritevio.union.widget.SettingBar;
import com.pritevio.widget.layout.WrapRecyclerView;
import com.hjq.http.listener.HttpCallback;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import app.api.request.UserApi;
import app.api.response.AutonymInfo;
import app.api.response.ContractData;
import app.api.response.StationInfo;
import app.common.TabItem;
import app.net.response.ApiResponse;
import app.ui.list.ContractAdapter;
import app.util.ContractDetailsLauncher;

/**
 * Tab 1 "用户": the member's identity state, station and contracts (api/user/Info/index), read
 * again whenever the tab is shown and when a real-name or face check has finished; a contract
 * opens its details. Logged out, a tap on the hint opens the log-in screen.
 */
public class PersonFragment extends TabItem<MainActivity> implements BaseAdapter.OnItemClickListener {

    private HintLayout mHintLayout;
    private SettingBar mNameBar;
    private SettingBar mStateBar;
    private SettingBar mStationBar;
    private SettingBar mNumberBar;
    private SettingBar mCodeBar;
    /**
     * Filled by showInfo; onItemClick reads positions from it, so item order is the merged list's
     * order.
     */
    private ContractAdapter mAdapter;

    public static PersonFragment newInstance() {
        return new PersonFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person;
    }

    @Override
    protected void initView() {
        mHintLayout = findViewById(R.id.hl_person_hint);
        mNameBar = findViewById(R.id.sb_person_name);
        mStateBar = findViewById(R.id.sb_person_state);
        mStationBar = findViewById(R.id.sb_person_station);
        mNumberBar = findViewById(R.id.sb_person_number);
        mCodeBar = findViewById(R.id.sb_person_code);
        WrapRecyclerView recyclerView = findViewById(R.id.rv_person_contract);
        mAdapter = new ContractAdapter(getAttachActivity());
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made on screens opened from this tab, such as
        // a completed login.
        loadInfo();
    }

    /** After a real-name submit the identity state has changed. */
    @Subscribe
    public void realNameSuccess(RealNameSuccessEvent event) {
        loadInfo();
    }

    /** After a face check (identity or contract signing) the state and contracts have changed. */
    @Subscribe
    public void faceEventMsg(FaceEvent event) {
        loadInfo();
    }

    private void loadInfo() {
        if (!UserManager.getIsLogin(getAttachActivity())) {
            // Logged out, no request is sent; the hint's click opens LoginActivity, and the next
            // resume of the tab runs this check again.
            showEmpty(getString(R.string.person_login), view -> startActivity(LoginActivity.class));
            return;
        }
        // Only onSucceed is overridden here; a failed request is left to HttpCallback's own
        // handling.
        UserApi.getUserInfo(this, new HttpCallback<ApiResponse<ContractData>>(this) {
            @Override
            public void onSucceed(ApiResponse<ContractData> result) {
                reset();
                showInfo(result.getData());
            }
        });
    }

    private void showInfo(ContractData data) {
        // With no identity record the name shows "-" and stateText gives the not-verified text.
        AutonymInfo autonym = data.getAutonym();
        mNameBar.setRightText(autonym == null || TextUtils.isEmpty(autonym.name) ? "-" : autonym.name);
        mStateBar.setRightText(getString(stateText(autonym)));
        StationInfo info = data.getInfo();
        // Without station info the three station bars keep whatever they showed before.
        if (info != null) {
            mStationBar.setRightText(info.getPstationName() + " " + info.getStationName());
            mNumberBar.setRightText(info.getNumber());
            mCodeBar.setRightText(info.getCode());
        }
        // A new list every time: personal contracts first, then system contracts. Either part may
        // be null and is then skipped, so the adapter can receive an empty list.
        List<ContractListBean> contracts = new ArrayList<>();
        if (data.getContract() != null) contracts.addAll(data.getContract());
        if (data.getSystemContract() != null) contracts.addAll(data.getSystemContract());
        mAdapter.setData(contracts);
    }

    /**
     * The identity record's state as RealNameActivity tells it: status 1 under review, 2 rejected,
     * 3 or 4 passed, where live_status then tells the face check (3 or 4 passed, 1 under review,
     * 2 failed, else still to do); no record: not verified.
     */
    private static int stateText(AutonymInfo autonym) {
        if (autonym == null) return R.string.person_state_none;
        switch (autonym.status) {
            case 1:
                return R.string.person_state_review;
            case 2:
                return R.string.person_state_rejected;
            case 3:
            case 4:
                // For example, status 3 with live_status 1 gives the review text, the same string
                // status 1 uses; status 4 with live_status 0 gives the face-check-to-do text.
                if (autonym.live_status == 3 || autonym.live_status == 4) return R.string.person_state_passed;
                if (autonym.live_status == 1) return R.string.person_state_review;
                if (autonym.live_status == 2) return R.string.person_state_face_failed;
                return R.string.person_state_face;
            // Any status outside 1 to 4, such as 0, reads as not verified.
            default:
                return R.string.person_state_none;
        }
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        ContractListBean bean = mAdapter.getItem(position);
        // A null item at the tapped position is ignored.
        if (bean != null) {
            ContractDetailsLauncher.startContractDetails(getAttachActivity(), bean);
        }
    }
}

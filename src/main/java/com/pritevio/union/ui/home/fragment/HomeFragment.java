/*
 * Builds the home page: it fetches the home index through UserApi, keeps the widgets marked for
 * display as IndexChildBean entries, and turns every entry after the first two into a page in a
 * ViewPager linked to a SlidingTabLayout. When skipNotice is false it also asks ShopInfoPresenter
 * for app info; showInfo then builds an update dialog and, after that closes or when there is
 * none, shows the note dialog and the phone picker. Pull-to-refresh is only enabled while no tabs
 * exist, and a refresh clears both lists before fetching the index again.
 */
package com.pritevio.union.ui.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.pritevio.union.R;
import com.pritevio.union.http.response.IndexChildBean;
import com.pritevio.union.http.response.VarsBean;
import com.pritevio.union.utils.LogUtils;
import com.pritevio.union.widget.HintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.request.UserApi;
import app.api.response.AppVersionData;
import app.api.response.HomeConfig;
import app.api.response.SelectablePhone;
import app.api.response.TypedNote;
import com.pritevio.base.BaseDialog;
import app.net.response.ApiResponse;
import app.presenter.info.ShopInfoPresenter;
import app.scan.adapter.TabPagerAdapter;
import app.ui.common.PopupDialog;
import com.pritevio.union.ui.dialog.MergeDialog;
import com.pritevio.union.ui.dialog.AgreementDialog;
import app.union.base.BaseMvpFragment;
import app.common.TabItem;
import com.pritevio.union.mvp.CreatePresenter;
import app.union.ui.HintView;
import app.update.UpdateDialog;
import app.util.ListUtils;
import app.util.SerialCopyUtils;
import app.view.info.ShopInfoView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;

/**
 * 首页
 */
@CreatePresenter(presenter = ShopInfoPresenter.class)
public class HomeFragment extends BaseMvpFragment<ShopInfoPresenter> implements OnRefreshListener, HintView, ShopInfoView
        , com.flyco.tablayout.listener.OnTabSelectListener, ViewPager.OnPageChangeListener, PopupDialog.OnDismissListener {

    @BindView(R.id.tabLayout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager mViewPager;
    @BindView(R.id.rl_status_refresh)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mHintLayout)
    public HintLayout mHintLayout;

    /**
     * Widgets kept by addDisplayItem, in the order bindIndex visits them; entries 0 and 1 never
     * become tabs.
     */
    public List<IndexChildBean> indexChildren = new ArrayList<>();
    /**
     * Pages made by buildTabs, one for each indexChildren entry from position 2 on.
     */
    public ArrayList<TabItem> fragments = new ArrayList<>();

    public TabPagerAdapter pagerAdapter;
    /**
     * Read from the arguments in initData; true stops the app info request.
     */
    public boolean skipNotice;
    /**
     * Text of the app info message; showNoteDialog does nothing while it is empty.
     */
    public String note;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    private void resetIndex() {
        // Both lists are cleared because addDisplayItem and buildTabs only append; without this a
        // refresh would repeat every tab.
        reset();
        indexChildren.clear();
        fragments.clear();
    }

    private void loadIndex() {
        UserApi.getHomeIndex(getAttachActivity(), new com.hjq.http.listener.HttpCallback<ApiResponse<HomeConfig>>(this) {
            @Override
            public void onSucceed(ApiResponse<HomeConfig> response) {
                if (response.isSuccess()) {
                    bindIndex(response);

                    // With at least one entry the tabs are built and pull-to-refresh is turned
                    // off; only onEnd turns it back on, and only when the list is still empty.
                    if (!ListUtils.isEmpty(indexChildren)) {
                        mRefreshLayout.setEnableRefresh(false);
                        buildTabs(indexChildren);
                    }
                }
            }

            @Override
            public void onEnd(Call call) {
                // Runs after both success and failure, so the spinner always stops; an empty list,
                // from a failed request or from no widget passing addDisplayItem, enables refresh
                // again and shows the loading state as the way to retry.
                super.onEnd(call);
                mRefreshLayout.finishRefresh();
                if (ListUtils.isEmpty(indexChildren)) {
                    mRefreshLayout.setEnableRefresh(true);
                    showLoadingState();
                }
            }
        });
    }

    private void setupTabs() {
        tabLayout.setIndicatorColor(getColor(R.color.redF30011));
        tabLayout.setTextUnselectColor(getColor(R.color.textColor));
        tabLayout.setTextSelectColor(getColor(R.color.textColor));
        tabLayout.setTextBold(1);
        tabLayout.setOnTabSelectListener(this);
        tabLayout.setIndicatorHeight(3);
        tabLayout.setIndicatorWidth(12);
    }

    public static HomeFragment createEmpty() {
        return newInstance(false);
    }

    private void showNoteDialog() {
        // Shows nothing while no note has arrived, so the phone notice can appear alone.
        if (TextUtils.isEmpty(note)) return;

        new AgreementDialog.Builder(getAttachActivity())
                .setMessage(note)
                .setCancelable(false)
                .setListener(new AgreementDialog.OnListener() {
                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                    }
                })
                .show();
    }

    private void showPhoneNotice() {
        // The note dialog, if any, comes first; the phone picker is then made with a fixed list,
        // and its listener toasts the chosen number.
        showNoteDialog();
        List<SelectablePhone> data = new ArrayList<>();
        data.add(new SelectablePhone("13800000001"));
        data.add(new SelectablePhone("13800000002"));
        data.add(new SelectablePhone("13800000003"));
        data.add(new SelectablePhone("13800000004"));
        data.add(new SelectablePhone("13800000005"));
        new MergeDialog(getAttachActivity(), data).setListener(value -> this.toast("使用" + value.phone));
    }

    public static HomeFragment newInstance(boolean skipNotice) {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("intent_data", skipNotice);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onTabReselect(int position) {
        LogUtils.log("当前位置点击: ");
    }

    private void bindIndex(ApiResponse<HomeConfig> response) {
        // The fixed order of these calls sets the tab order: if only Headline, BannerAds, Service
        // and Videos pass addDisplayItem, Headline and BannerAds are left out, Service becomes the
        // first tab and Videos the second.
        addDisplayItem(response.getData().getWidgets().getHeadline());
        addDisplayItem(response.getData().getWidgets().getBannerAds());
        addDisplayItem(response.getData().getWidgets().getMediaReport());
        addDisplayItem(response.getData().getWidgets().getService());
        addDisplayItem(response.getData().getWidgets().getPressConference());
        addDisplayItem(response.getData().getWidgets().getVideos());
        addDisplayItem(response.getData().getWidgets().getDocument());
        addDisplayItem(response.getData().getWidgets().getBusinessSystem());
        addDisplayItem(response.getData().getWidgets().getPoliticsNews());
        addDisplayItem(response.getData().getWidgets().getTrendsNews());
        addDisplayItem(response.getData().getWidgets().getOverallChange());
    }

    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }

    @Override
    public void onDismiss() {
        // Called when the update dialog closes; the phone notice follows 800 ms later.
        postDelayed(() -> showPhoneNotice(), 800);
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void initData() {
        // True skips loadInfo, so showInfo, the note and the phone notice are never reached; after
        // the first run it is true, as the page's views are made again each time it comes back
        // into the pager, where loadIndex runs again on new lists (the pages keep the old ones).
        skipNotice = getArguments().getBoolean("intent_data");
        if (!skipNotice) { mPresenter.loadInfo(); getArguments().putBoolean("intent_data", true); }
        indexChildren = new ArrayList<>(); fragments = new ArrayList<>(); loadIndex();
    }

    @Override
    public void initView() {
        // Refresh is the only gesture used; load more is switched off.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setEnableLoadMore(false);
        mViewPager.addOnPageChangeListener(this);
        setupTabs();
    }

    /**
     * 前两项不作为tab
     * 其余各项作为tab生成Fragment
     */
    private void buildTabs(List<IndexChildBean> children) {
        //深度复制数据，删除操作不影响原数据
        List<IndexChildBean> titleItems = new ArrayList<>();
        for (int i = 0; i < children.size(); i++)
            titleItems.add((IndexChildBean) SerialCopyUtils.deepCopy(children.get(i)));

        // Pages start at entry 2: the third entry gets the whole children list for
        // HomePageFragment, the fourth a CompanyFragment, the fifth a SchoolFragment and any later
        // one a HomeBaseDataFragment, each with its own VarsBean. With 7 entries this makes 5
        // pages.
        for (int i = 2; i < children.size(); i++) {
            VarsBean vars = children.get(i).getVars();
            if (i == 2)
                fragments.add(HomePageFragment.newInstance(true, children));
            else if (i == 3)
                fragments.add(CompanyFragment.newInstance(vars));
            else if (i == 4)
                fragments.add(SchoolFragment.newInstance(vars));
            else
                fragments.add(HomeBaseDataFragment.newInstance(vars));
        }

        //删除前两项数据
        Iterator<IndexChildBean> iterator = titleItems.iterator();
        int i = 0;
        // Drops the first two copies so titles line up with the pages: title k belongs to children
        // entry k + 2, and with fewer than two entries the loop stops early.
        while (iterator.hasNext() && i < 2) {
            iterator.next();
            iterator.remove();
            i++;
        }

        List<String> titles = new ArrayList<>();
        for (IndexChildBean tab : titleItems) titles.add(tab.getTitle());

        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments, titles);
        for (TabItem item : fragments)
            pagerAdapter.addFragment(item);

        pagerAdapter.setLazyMode(true);
        mViewPager.setAdapter(pagerAdapter);

        // The tab layout takes its titles from the pager's adapter, so it is linked only after
        // setAdapter.
        tabLayout.setViewPager(mViewPager);
        tabLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        resetIndex();
        loadIndex();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onTabSelect(int position) {
        // Tab taps and page swipes both set the current tab, keeping the two in step.
        tabLayout.setCurrentTab(position);
    }

    @Override
    public void onPageSelected(int position) {
        tabLayout.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void addDisplayItem(IndexChildBean item) {
        // An entry is kept only when display is 1 and its vars have a non-empty category_id and
        // limit; a widget with display 0 or an empty limit is dropped, and every later widget
        // moves up one position.
        if (item == null) return;

        if (item.getDisplay() == 1) {
            VarsBean vars = item.getVars();
            if (vars == null
                    || TextUtils.isEmpty(vars.getCategory_id())
                    || TextUtils.isEmpty(vars.getLimit())) return;
            indexChildren.add(item);
        }
    }

    @Override
    public void showInfo(ApiResponse<AppVersionData> response) {

        // The note is stored before any dialog is made, since showPhoneNotice reads it later.
        TypedNote message = response.getData().getMessage();
        if (message != null) note = message.note;

        // With a non-empty app version list an UpdateDialog is made; if it has a dialog, the phone
        // notice waits for onDismiss, otherwise, and whenever there is no update, it is shown at
        // once.
        if (response.isSuccess() && !ListUtils.isEmpty(response.getData().getAppVersion())) {
            UpdateDialog updateDialog = new UpdateDialog(getAttachActivity(), response.getData().getAppVersion());
            if (updateDialog.getDialog() != null) updateDialog.getDialog().setDismissListener(this);
            else showPhoneNotice();
        } else showPhoneNotice();
    }

    @Override
    public void showInfoFailure() {
    }
}

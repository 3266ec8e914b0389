/*
 * Shows three TransactionFragment pages under a sliding tab strip and opens on the page given by
 * the "intent_type" extra. start and startWithType build that intent. initView reads the extra and
 * sets up the tabs before the pager. The pager and the tabs then mirror each other's selection
 * through onPageSelected and onTabSelect.
 */
package com.pritevio.union.ui.mine;

import android.content.Context;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.pritevio.union.R;
import com.pritevio.union.base.MyActivity;
import com.pritevio.union.ui.mine.fragment.TransactionFragment;
import com.pritevio.union.utils.LogUtils;

import com.flyco.tablayout.listener.OnTabSelectListener;

import app.common.TabItem;
import app.scan.adapter.TabPagerAdapter;
import app.util.ResourceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TransactionActivity extends MyActivity implements ViewPager.OnPageChangeListener, OnTabSelectListener {
    
    @BindView(R.id.tabLayout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager mViewPager;
    
    /**
     * Index of the initial page, 0 when the extra is missing. The three pages use indexes 0 to 2.
     */
    public int intentType;
    public String[] titles = {"我的售卖", "我的购买", "市场"};
    public TabPagerAdapter pagerAdapter;
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_transaction;
    }
    
    @Override
    public void initView() {
        intentType = getInt("intent_type", 0);
        initTabLayout();
        initViewPager();
    }
    
    @Override
    public void initData() {
        
    }
    
    /**
     * 初始化标签列表
     */
    private void initTabLayout() {
        tabLayout.setIndicatorColor(ResourceUtils.getColor(R.color.redF30011));
        tabLayout.setTextUnselectColor(ResourceUtils.getColor(R.color.textColor));
        tabLayout.setTextSelectColor(ResourceUtils.getColor(R.color.textColor));
        tabLayout.setTextBold(2); // tl_textBold BOTH
        tabLayout.setOnTabSelectListener(this);
        tabLayout.setTabSpaceEqual(true);
        tabLayout.setIndicatorHeight(3f);
        tabLayout.setIndicatorWidth(12f);
    }
    
    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        List<TabItem> items = new ArrayList<>();
        // The arguments 1 to 3 follow the order of titles, so the page at index n holds
        // newInstance(n + 1).
        items.add(TransactionFragment.newInstance(1));
        items.add(TransactionFragment.newInstance(2));
        items.add(TransactionFragment.newInstance(3));
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), items, Arrays.asList(titles));
        for (TabItem item : items) {
            pagerAdapter.addFragment(item);
        }
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(this);
        // The pager gets its adapter before setViewPager, which reads the pages and titles from
        // it.
        tabLayout.setViewPager(mViewPager);
        // Applied last, so the initial page is selected only after both the tabs and the pager are
        // set up.
        mViewPager.setCurrentItem(intentType);
    }
    
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    
    @Override
    public void onPageSelected(int position) {
        tabLayout.setCurrentTab(position);
    }
    
    @Override
    public void onPageScrollStateChanged(int state) {
    }
    
    public static void start(Context context) {
        startWithType(context, 0);
    }
    
    /**
     * type becomes intentType, the index of the page shown first.
     */
    public static void startWithType(Context context, int type) {
        Intent intent = new Intent(context, TransactionActivity.class);
        intent.putExtra("intent_type", type);
        context.startActivity(intent);
    }
    
    @Override
    public void onTabReselect(int position) {
        LogUtils.log("当前位置点击: ");
    }
    
    @Override
    public void onTabSelect(int position) {
        tabLayout.setCurrentTab(position);
        
    }
}

/*
 * Onboarding screen: GuideAdapter supplies the pages to a ViewPager, and the PageIndicatorView
 * follows that pager. The enter button is shown only while the pager rests on the last page and is
 * hidden as soon as that page is dragged. Clicking it opens MainActivity and closes this screen.
 */
package com.pritevio.union.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.pritevio.union.aop.SingleClick;
import app.ui.guide.GuideAdapter;

import com.pritevio.union.R;
import com.pritevio.union.base.MyActivity;
import com.rd.PageIndicatorView;

/**
 * 引导页
 */
public class GuideActivity extends MyActivity implements ViewPager.OnPageChangeListener {

    public ViewPager viewPager;

    public PageIndicatorView indicatorView;
    public GuideAdapter adapter;

    public View completeButton;

    @Override
    public int getLayoutId() {
        return R.layout.guide_activity;
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return false;
    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.vp_guide_pager);
        indicatorView = findViewById(R.id.pv_guide_indicator);

        // 设置点击监听
        setOnClickListener(completeButton = findViewById(R.id.btn_guide_complete));

        indicatorView.setViewPager(viewPager);
    }

    @Override
    public void initData() {
        adapter = new GuideAdapter();
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // With 3 pages the last index is 2; dragging while the current item is 2 gives a positive
        // pixel offset, so the button hides until the pager settles.
        if (viewPager.getCurrentItem() == adapter.getCount() - 1 && positionOffsetPixels > 0) {
            // 滚动到最后一个不能再滚动，隐藏进入按钮
            completeButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Visibility is decided only once scrolling stops, so a swipe that comes back to the last
        // page shows the button again.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // 如果是空闲状态就显示进入按钮
            completeButton.setVisibility(viewPager.getCurrentItem() == adapter.getCount() - 1 ?
                    View.VISIBLE : View.INVISIBLE);
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // 进入主页
        if (view == completeButton) {
            startActivity(MainActivity.class);
            // Finishing removes the guide from the back stack, so Back from MainActivity does not
            // return here.
            finish();
        }
    }

}

/*
 * Main screen hosting four tab fragments in a lazily loading ViewPager driven by a
 * BottomNavigationView. Selecting a navigation item moves the pager. The GuideEvent and
 * RealNameEvent subscribers switch tabs by selecting navigation items, so their tab changes also
 * pass through onNavigationItemSelected. The bottom bar is hidden while the soft keyboard is open,
 * and key presses go to the current fragment first. A double Back sends the task to the background
 * and then finishes all activities.
 */
package com.pritevio.union.ui;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import app.common.TabItem;
import com.pritevio.base.BaseFragmentAdapter;
import app.helper.KeyboardWatcher;
import app.update.ActivityStackManager;
import app.update.DoubleClickHelper;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pritevio.union.R;
import com.pritevio.union.base.MyActivity;
import com.pritevio.union.model.event.GuideEvent;
import com.pritevio.union.model.event.LogoutEvent;
import com.pritevio.union.model.event.RealNameEvent;
import com.pritevio.union.ui.home.fragment.HomeFragment;
import com.pritevio.union.ui.home.fragment.MeFragment;
import com.pritevio.union.ui.home.fragment.PersonFragment;
import com.pritevio.union.ui.home.fragment.PlanFragment;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public final class MainActivity extends MyActivity implements KeyboardWatcher.SoftKeyboardStateListener,
        BottomNavigationView.OnNavigationItemSelectedListener {

    public ViewPager viewPager;
    public BottomNavigationView bottomNavigation;
    public BaseFragmentAdapter<TabItem> fragmentAdapter;

    /**
     * Read from the intent_data extra and handed to HomeFragment; false when the extra is absent.
     */
    public boolean fromIntent;

    public static void launch(Context context) {
        launch(context, false);
    }

    public static void launch(Context context, boolean fromIntent) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TASK works only together with NEW_TASK; with both set, any activities already in
        // the task are dropped, so MainActivity becomes its root.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("intent_data", fromIntent);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_activity;
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return false;
    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.vp_home_pager);
        bottomNavigation = findViewById(R.id.bv_home_navigation);

        fromIntent = getIntent().getBooleanExtra("intent_data",false);
        // 注册软键盘显示或隐藏的监听
        KeyboardWatcher.with(this).setListener(this);

    }

    @Override
    public void initData() {
        fragmentAdapter = new BaseFragmentAdapter<>(this);
        // The order of addition fixes page indexes 0 to 3, which onNavigationItemSelected and
        // selectTab both hard-code; adding or reordering tabs means changing all three places.
        fragmentAdapter.addFragment(HomeFragment.newInstance(fromIntent));
        fragmentAdapter.addFragment(PersonFragment.newInstance());
        fragmentAdapter.addFragment(PlanFragment.newInstance());
        fragmentAdapter.addFragment(MeFragment.newInstance());
        fragmentAdapter.setLazyMode(true);
        viewPager.setAdapter(fragmentAdapter);
        // A null tint list makes the items show their icons' own colours instead of a tint.
        bottomNavigation.setItemIconTintList(null);
        // 设置底部按钮选中监听
        bottomNavigation.setOnNavigationItemSelectedListener(this);
        disableItemLongClick();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GuideEvent(GuideEvent event) {
        // An event delivered before initView has assigned the views is ignored.
        if (viewPager != null) {
            selectTab(event);
        }
    }

    private void selectTab(GuideEvent event) {
        // Posted so the selection runs after the current message on the main thread;
        // setSelectedItemId calls onNavigationItemSelected, so position 2 selects home_plan and
        // the pager moves to item 2, while positions outside 0 to 3 change nothing.
        post(() -> {
            int position = event.position;
            if (position == 0) {
                //首页
                bottomNavigation.setSelectedItemId(R.id.menu_home);
            } else if (position == 1) {
                //用户
                bottomNavigation.setSelectedItemId(R.id.home_person);
            } else if (position == 2) {
                //计划
                bottomNavigation.setSelectedItemId(R.id.home_plan);
            } else if (position == 3) {
                //我的
                bottomNavigation.setSelectedItemId(R.id.home_me);
            }
        });
    }


    /** The main screen stays open on a real-name check: {@link #RealName} shows the person tab. */
    @Override
    public void realName(RealNameEvent event) {
    }

    /** The main screen stays open on a logout; its tabs read the login state again. */
    @Override
    public void logOut(LogoutEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RealName(RealNameEvent event) {
        if (viewPager != null) {
            // After 500 ms the person item is selected, which through onNavigationItemSelected
            // shows pager item 1.
            postDelayed(() -> {
                //用户
                bottomNavigation.setSelectedItemId(R.id.home_person);
            }, 500L);
        }
    }

    @Override
    public void onSoftKeyboardClosed() {
        bottomNavigation.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSoftKeyboardOpened(int height) {
        // GONE also removes the bar from layout, unlike INVISIBLE, so it takes no space while the
        // keyboard is up.
        bottomNavigation.setVisibility(View.GONE);
    }

    /**
     * {@link BottomNavigationView.OnNavigationItemSelectedListener}
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        //首页
        int itemId = item.getItemId();
        if (itemId == R.id.menu_home) {
            viewPager.setCurrentItem(0);
            return true;
        }
        //用户
        if (itemId == R.id.home_person) {
            viewPager.setCurrentItem(1);
            return true;
        }
        if (itemId == R.id.home_plan) {
            viewPager.setCurrentItem(2);
            return true;
        }
        //我的
        if (itemId == R.id.home_me) {
            viewPager.setCurrentItem(3);
            return true;
        }
        // Unmatched ids also return true, so the tapped item is still shown as selected while the
        // page stays where it was.
        return true;
    }

    @Override
    public void onBackPressed() {
        // The first press only shows the exit hint; a second press that DoubleClickHelper counts
        // as a double click leaves the app.
        if (DoubleClickHelper.isOnDoubleClick()) {
            // With false, the task moves back only when this activity is the task root, which
            // launch arranges by clearing the task.
            moveTaskToBack(false);
            // Activities are finished 300 ms later, after the task has already gone to the
            // background.
            postDelayed(() -> ActivityStackManager.getInstance().finishAllActivities(), 300L);
            return;
        }
        toast(R.string.home_exit_hint);
    }

    @Override
    public void onDestroy() {
        // Detaching the adapter and the selection listener before super.onDestroy drops the
        // pager's and the navigation bar's references to the fragments and to this activity.
        viewPager.setAdapter(null);
        bottomNavigation.setOnNavigationItemSelectedListener(null);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 将按键事件交给当前 Fragment 处理
        if (fragmentAdapter.getCurrentFragment().onKeyDown(keyCode, event)) {
            // The current fragment returned true, so the key counts as consumed and the activity's
            // default handling is skipped.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void disableItemLongClick() {
        Menu menu = bottomNavigation.getMenu();
        // Child 0 of the BottomNavigationView holds the item views, and each item view is found by
        // its menu item id.
        ViewGroup bottom = (ViewGroup) (bottomNavigation.getChildAt(0));
        // A long-click listener that returns true consumes the press, so no tooltip pops up for
        // any of the items.
        for (int i = 0; i < menu.size(); i++) {
            //去掉长按的提示
            bottom.findViewById(menu.getItem(i).getItemId()).setOnLongClickListener(v -> true);
        }
    }
}

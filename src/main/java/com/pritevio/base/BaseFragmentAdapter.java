package com.pritevio.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a ViewPager, added one by one. Only the page on screen is resumed, so a page that
 * loads when it resumes loads when it is first shown; in lazy mode the pager also keeps no more
 * than one page on each side, instead of every page.
 */
public class BaseFragmentAdapter<F extends Fragment> extends FragmentPagerAdapter {

    private final List<F> mFragmentSet = new ArrayList<>();

    private F mCurrentFragment;
    private ViewPager mViewPager;
    private boolean mLazyMode = true;

    public BaseFragmentAdapter(FragmentActivity activity) {
        this(activity.getSupportFragmentManager());
    }

    public BaseFragmentAdapter(FragmentManager manager) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public F getItem(int position) {
        return mFragmentSet.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentSet.size();
    }

    public void addFragment(F fragment) {
        mFragmentSet.add(fragment);
    }

    /**
     * The page on screen.
     */
    public F getCurrentFragment() {
        return mCurrentFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (getCurrentFragment() != object) {
            mCurrentFragment = (F) object;
        }
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        super.startUpdate(container);
        if (container instanceof ViewPager) {
            mViewPager = (ViewPager) container;
            refreshLazyMode();
        }
    }

    public void setLazyMode(boolean lazy) {
        mLazyMode = lazy;
        refreshLazyMode();
    }

    private void refreshLazyMode() {
        if (mViewPager == null) {
            return;
        }
        if (mLazyMode) {
            // lazy: only the pages beside the current one are kept made
            mViewPager.setOffscreenPageLimit(1);
        } else {
            mViewPager.setOffscreenPageLimit(getCount());
        }
    }
}

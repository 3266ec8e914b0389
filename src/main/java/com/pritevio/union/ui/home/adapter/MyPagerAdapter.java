package com.pritevio.union.ui.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.pritevio.base.BaseFragmentAdapter;
import app.common.TabItem;

import java.util.List;

/**
 * Pager adapter that takes its page count from the tab item list and each page title from a
 * parallel string list at the same index.
 */
public class MyPagerAdapter extends BaseFragmentAdapter {
    private List<TabItem> mFragments;
    List<String> indexChildBeans;

    public MyPagerAdapter(@NonNull FragmentManager fm, List<TabItem> fragments, List<String> indexChildBeans) {
        super(fm);
        mFragments = fragments;
        this.indexChildBeans = indexChildBeans;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // indexChildBeans must hold at least getCount() entries, or this lookup throws
        // IndexOutOfBoundsException.
        return indexChildBeans.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}

/*
 * A pager adapter built on BaseFragmentAdapter that takes its page count from a TabItem list and
 * each tab title from a parallel string list. Both lists are held by reference.
 */
package app.scan.adapter;

import androidx.fragment.app.FragmentManager;

import androidx.annotation.Nullable;

import app.common.TabItem;
import com.pritevio.base.BaseFragmentAdapter;

import java.util.List;

public class TabPagerAdapter extends BaseFragmentAdapter<TabItem> {

    private List<TabItem> fragments;
    private List<String> titles;


    public TabPagerAdapter(FragmentManager fm, List<TabItem> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed by the same position as the pages, so the titles list needs at least
        // as many entries as there are fragments, or get throws.
        return titles.get(position);
    }
}

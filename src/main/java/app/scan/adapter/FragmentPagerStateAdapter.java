/*
 * Feeds a ViewPager2 from a list of TabItem pages through FragmentStateAdapter. The page count and
 * each page come straight from the list, which is held by reference and not copied, so later
 * changes to that list change what the pager reports.
 */
package app.scan.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import androidx.annotation.NonNull;

import app.common.TabItem;

import java.util.List;

public class FragmentPagerStateAdapter extends FragmentStateAdapter {

    private List<TabItem> fragments;


    public FragmentPagerStateAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<TabItem> fragments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance for that position rather than creating a new one. This
        // compiles only because TabItem is a Fragment type.
        return fragments.get(position);
    }
}

package app.scan.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import e.b.i0;

import app.common.TabItem;

import java.util.List;

/**
 * Serves fragments from a list supplied by the caller rather than building new ones.
 */
public class FragmentPagerStateAdapter extends FragmentStateAdapter {

    private List<TabItem> fragments;


    public FragmentPagerStateAdapter(@i0 FragmentManager fragmentManager, @i0 Lifecycle lifecycle, List<TabItem> fragments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @i0
    @Override
    public Fragment createFragment(int position) {
        // Returns the list's own instance; position runs up to getItemCount() - 1, the size of the
        // list.
        return fragments.get(position);
    }
}

/*
 * Puts two pages in a ViewPager through BaseFragmentAdapter in lazy mode. Each page records its
 * tag in LOADS whenever it resumes before counting as loaded. The test checks that only the shown
 * page loads at first, that the neighbouring page is added but not loaded, and that moving away
 * and back loads each page exactly once.
 */
package com.pritevio.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.pritevio.union.base.MyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.common.TabItem;

/** Tab pages that load what they show when they are first shown, as the home tabs do. */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentAdapterTest {

    /**
     * The test sets the activity's content itself, putting the pager in after the activity is
     * built.
     */
    public static class TabsActivity extends MyActivity {
        @Override
        protected int getLayoutId() {
            return 0;
        }
    }

    /**
     * LOADS is static so that every page writes to one list; the test clears it first because its
     * contents would otherwise survive between tests.
     */
    static final List<String> LOADS = new ArrayList<>();

    public static class Page extends TabItem<TabsActivity> {
        @Override
        protected int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void onResume() {
            // the home pages' pattern: load on resume until the page counts as loaded
            if (!isLoaded()) LOADS.add(getTag());
            // The check runs before super.onResume, so a tag is recorded only for a resume in
            // which the page was not yet loaded.
            super.onResume();
        }
    }

    @Test
    public void aPageLoadsWhenFirstShownAndOnlyOnce() {
        LOADS.clear();
        TabsActivity activity = Robolectric.buildActivity(TabsActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        // Pages are attached to the container by its view id, so the pager needs one before the
        // adapter is set.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        BaseFragmentAdapter<TabItem<?>> adapter = new BaseFragmentAdapter<>(activity);
        Page first = new Page();
        Page second = new Page();
        adapter.addFragment(first);
        adapter.addFragment(second);
        // Lazy mode is switched on before the adapter reaches the pager, so the first pages are
        // created under it.
        adapter.setLazyMode(true);
        pager.setAdapter(adapter);
        // Fragment transactions and the pager's layout run only when the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        // One record: the first page loaded while the second, though added, did not.
        assertEquals(1, LOADS.size());
        assertSame(first, adapter.getCurrentFragment());
        assertTrue("the next page is made beside it", second.isAdded());
        assertFalse("but not loaded", second.isLoaded());

        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Returning to page 0 must not reload it; LOADS grows only by the second page's first
        // showing, giving 2.
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(first, adapter.getCurrentFragment());
        assertEquals(2, LOADS.size());
        assertTrue(second.isLoaded());
    }
}

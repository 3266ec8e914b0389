/*
 * Exercises the agreement list screen, whose data arrives on the main looper after a delay and
 * whose refresh layout pages by ten. The first load gives ten rows, load-more appends ten more
 * (20), and refresh drops back to the first ten. aLittleLater advances the looper clock after each
 * step, so the delayed answer and the closing of the header or footer have both run before
 * anything is asserted.
 */
package com.pritevio.union.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pritevio.union.R;
import com.pritevio.union.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.util.DataFormatUtils;

@RunWith(RobolectricTestRunner.class)
public class AgreementListActivityTest {

    /** The screen answers after 1 s; the refresh layout then closes its header or footer. */
    private static void aLittleLater() {
        // Three seconds covers the one-second answer plus the refresh layout closing. A shorter
        // idle could assert before the adapter has changed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void theAgreementsAreListedLoadedOnAndRefreshed() {
        AgreementListActivity activity = Robolectric.buildActivity(AgreementListActivity.class).setup().get();
        aLittleLater();
        assertEquals(10, activity.adapter.getDataCount());
        assertTrue(Ui.texts(activity.mRecyclerView).contains("我是第0条协议"));

        activity.mRefreshLayout.autoLoadMore();
        aLittleLater();
        assertEquals("加载完成", ShadowToast.getTextOfLatestToast());
        // Rows are numbered from 0, so after one load-more the twentieth item, at index 19,
        // carries the number 19.
        assertEquals(20, activity.adapter.getDataCount());
        assertEquals("我是第19条协议", activity.adapter.getItem(19));

        activity.mRefreshLayout.autoRefresh();
        aLittleLater();
        assertEquals("刷新完成", ShadowToast.getTextOfLatestToast());
        // Refresh replaces the rows rather than adding to them: the count is back to 10 and index
        // 9 is again the last row.
        assertEquals(10, activity.adapter.getDataCount());
        assertEquals("我是第9条协议", activity.adapter.getItem(9));
    }

    @Test
    public void aRowsTextIsCopied() {
        AgreementListActivity activity = Robolectric.buildActivity(AgreementListActivity.class).setup().get();
        aLittleLater();
        // findViewByPosition(2) only finds a view once the looper has laid out the rows. It gives
        // the third row, whose copy button puts that row's text into DataFormatUtils.
        Ui.click(activity.mRecyclerView.getLayoutManager().findViewByPosition(2).findViewById(R.id.tv_copy));
        assertEquals("我是第2条协议", DataFormatUtils.getCopyText());
    }
}

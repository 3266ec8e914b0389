/*
 * Checks the plan tab on the main screen. A member sees the seeded plans, and leaving the tab and
 * coming back shows them again without duplicates. A plan row opens PlanDetailsActivity carrying
 * that plan. Logged out, the list stays empty and the hint's login text starts LoginActivity.
 */
package com.pritevio.union.ui.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.pritevio.union.Backend;
import com.pritevio.union.R;
import com.pritevio.union.Ui;
import com.pritevio.union.http.response.PlanBean;
import com.pritevio.union.ui.MainActivity;
import com.pritevio.union.ui.home.PlanDetailsActivity;
import com.pritevio.union.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The plan tab inside the main screen, on the stand-in's seed plans. */
@RunWith(RobolectricTestRunner.class)
public class PlanFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;
    private PlanFragment plans;

    @Before
    public void setUp() {
        Backend.useIn(app);
    }

    private void openTab() {
        main = Ui.mainOnTab(R.id.home_plan).get();
        // Valid only after mainOnTab has selected the plan tab.
        plans = (PlanFragment) main.fragmentAdapter.getCurrentFragment();
    }

    @Test
    public void aMemberSeesThePlansOnceEachTimeTheTabShows() {
        Backend.newMember(app);
        openTab();
        Backend.await(() -> plans.adapter.getDataCount() > 0);
        List<String> texts = Ui.texts(plans.getView());
        assertTrue(texts.toString(), texts.contains("节能激励计划") && texts.contains("回收激励计划"));

        // Switching to the me tab and back may give a new fragment, so it is fetched again before
        // waiting.
        Ui.click(main.findViewById(R.id.home_me));
        Ui.click(main.findViewById(R.id.home_plan));
        plans = (PlanFragment) main.fragmentAdapter.getCurrentFragment();
        Backend.await(() -> plans.adapter.getDataCount() > 0);
        // Waiting for the refresh to end as well as for data means the count is taken after any
        // reload. Exactly 2 shows the reload replaced the list instead of appending to it.
        Backend.await(() -> !plans.mRefreshLayout.isRefreshing());
        assertEquals(2, plans.adapter.getDataCount());
    }

    @Test
    public void aPlanOpensItsDetails() {
        Backend.newMember(app);
        openTab();
        Backend.await(() -> plans.adapter.getDataCount() > 0);
        Ui.click(plans.mRecyclerView.getChildAt(0));
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(PlanDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The PlanBean in intent_data must carry the same title as the adapter's first item.
        assertEquals(plans.adapter.getItem(0).getTitle(), ((PlanBean) details.getSerializableExtra("intent_data")).getTitle());
    }

    @Test
    public void loggedOutTheTabAsksToLogIn() {
        openTab();
        assertTrue(Ui.texts(plans.mHintLayout).contains("点击登录"));
        // Logged out, no plans are loaded into the adapter.
        assertEquals(0, plans.adapter.getDataCount());
        Ui.tap(plans.mHintLayout, "点击登录");
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}

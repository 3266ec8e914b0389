package com.pritevio.union.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.pritevio.union.Backend;
import com.pritevio.union.R;
import com.pritevio.union.Ui;
import com.pritevio.union.model.event.GuideEvent;
import com.pritevio.union.model.event.RealNameEvent;
import com.pritevio.union.ui.home.fragment.HomeFragment;
import com.pritevio.union.ui.home.fragment.MeFragment;
import com.pritevio.union.ui.home.fragment.PersonFragment;
import com.pritevio.union.ui.home.fragment.PlanFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void setUp() {
        Backend.useIn(app);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Tab order follows the pager: home 0, person 1, plan 2, me 3, as the event tests below
     * confirm for indices 1 and 2.
     */
    @Test
    public void theBottomBarSwitchesBetweenTheFourTabs() {
        assertTrue(main.fragmentAdapter.getCurrentFragment() instanceof HomeFragment);
        Ui.click(main.findViewById(R.id.home_person));
        assertTrue(main.fragmentAdapter.getCurrentFragment() instanceof PersonFragment);
        Ui.click(main.findViewById(R.id.home_plan));
        assertTrue(main.fragmentAdapter.getCurrentFragment() instanceof PlanFragment);
        Ui.click(main.findViewById(R.id.home_me));
        assertTrue(main.fragmentAdapter.getCurrentFragment() instanceof MeFragment);
        Ui.click(main.findViewById(R.id.menu_home));
        assertTrue(main.fragmentAdapter.getCurrentFragment() instanceof HomeFragment);
        assertEquals(R.id.menu_home, main.bottomNavigation.getSelectedItemId());
    }

    @Test
    public void aGuideEventSelectsItsTab() {
        // The event's number is a pager index: 2 selects the plan item on the bar and page 2 in
        // the pager.
        EventBus.getDefault().post(new GuideEvent(2));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.home_plan, main.bottomNavigation.getSelectedItemId());
        assertEquals(2, main.viewPager.getCurrentItem());
    }

    @Test
    public void aRealNameEventSwitchesToThePersonTabHalfASecondLater() {
        // The two idles bracket a 500 ms delay: after 400 ms the pager is still on 0, and the
        // further 100 ms brings the switch to index 1.
        EventBus.getDefault().post(new RealNameEvent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(0, main.viewPager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, main.viewPager.getCurrentItem());
        assertEquals(R.id.home_person, main.bottomNavigation.getSelectedItemId());
    }

    /**
     * The first back only shows the hint toast; a second back soon after finishes the screen once
     * 300 ms have run.
     */
    @Test
    public void backTwiceLeavesTheApp() {
        main.onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(main.isFinishing());
    }

    /**
     * After three seconds the first press no longer counts, so the second press acts as a first
     * one again and the screen stays open.
     */
    @Test
    public void aBackAfterTheHintHasGoneOnlyShowsTheHintAgain() {
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(main.isFinishing());
    }
}

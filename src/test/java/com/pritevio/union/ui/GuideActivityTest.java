/*
 * Walks the guide's three pages. It checks that the complete button is hidden on the first page
 * and shown on the last. Tapping the button then starts the main screen and finishes the guide.
 */
package com.pritevio.union.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.pritevio.union.R;
import com.pritevio.union.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theLastGuidePageLeadsIntoTheApp() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // The button starts out invisible rather than gone, while the first of the three pages is
        // showing.
        assertEquals(3, guide.adapter.getCount());
        assertEquals(View.INVISIBLE, guide.completeButton.getVisibility());

        // Index 2 is the last page; the jump is made without animation.
        guide.viewPager.setCurrentItem(2, false);
        // The page-state callback is called directly with the idle state, and the looper idle that
        // follows runs anything the callback posted.
        guide.onPageScrollStateChanged(androidx.viewpager.widget.ViewPager.SCROLL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, guide.completeButton.getVisibility());

        Ui.click(guide.findViewById(R.id.btn_guide_complete));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}

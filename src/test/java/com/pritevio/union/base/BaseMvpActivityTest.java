/*
 * Checks on the about screen that its presenter is attached while the screen runs, is detached
 * once the screen is paused, stopped and destroyed, and is the same object throughout.
 */
package com.pritevio.union.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.pritevio.union.ui.mine.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.presenter.info.ShopInfoPresenter;

@RunWith(RobolectricTestRunner.class)
public class BaseMvpActivityTest {

    @Test
    public void theNamedPresenterIsMadeAttachedAndDetachedWithTheScreen() {
        ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class).setup();
        AboutActivity activity = controller.get();
        ShopInfoPresenter presenter = activity.mPresenter;
        assertTrue(presenter.isAttachView());

        // Running the full teardown sequence is what must detach the view, so any answer arriving
        // afterwards finds no screen.
        controller.pause().stop().destroy();
        assertFalse("a late answer finds no screen", presenter.isAttachView());
        assertSame(presenter, activity.mPresenter);
    }
}

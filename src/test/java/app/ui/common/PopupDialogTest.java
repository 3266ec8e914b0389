/*
 * Checks PopupDialog made directly or through PopupBuilder. Content is placed inside the dialog's
 * rootLayout, new content replaces the old, and tapping rootLayout dismisses the dialog once
 * cancel-outside is on.
 */
package app.ui.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The in-window dialog that the update prompt and the home tab's popups are built on. */
@RunWith(RobolectricTestRunner.class)
public class PopupDialogTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own started activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void aDialogMadeOnTheContextShowsTheContentSetOnIt() {
        TextView content = new TextView(activity);
        PopupDialog dialog = new PopupDialog(activity);

        dialog.setContentView(content);
        dialog.show();

        assertTrue(dialog.isShowing());
        // The content's parent is rootLayout, so content is wrapped by that layout instead of
        // filling the window directly.
        assertSame(dialog.rootLayout, content.getParent());
    }

    @Test
    public void newContentTakesThePlaceOfTheShownContent() {
        TextView first = new TextView(activity);
        TextView second = new TextView(activity);
        PopupDialog dialog = new PopupDialog.PopupBuilder(activity).setContentView(first).build();
        dialog.show();

        dialog.setContentView(second);

        assertSame(dialog.rootLayout, second.getParent());
        // The old content is detached, so it could be added to another parent without an error.
        assertNull(first.getParent());
    }

    @Test
    public void aTapOutsideDismissesOnceCancelOutsideIsTurnedOn() {
        PopupDialog dialog = new PopupDialog.PopupBuilder(activity).setContentView(new TextView(activity))
                .setTouchCancelable(false).build();
        dialog.setCancelOutside(true);
        dialog.show();

        // A click on rootLayout stands for a tap outside the content.
        dialog.rootLayout.performClick();
        // Two seconds of looper time let posted or delayed dismissal work finish before isShowing
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertFalse(dialog.isShowing());
    }
}

/*
 * Checks that replacing the content of a BaseDialog after create() takes effect when it is shown:
 * the second view ends up under the dialog_root container, and the first view has no parent.
 */
package com.pritevio.union.widget;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.pritevio.union.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The in-window dialog that MergeDialog and the update prompt are built on. */
@RunWith(RobolectricTestRunner.class)
public class BaseDialogTest {

    @Test
    public void aViewSetOnACreatedDialogIsTheOneShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View first = new TextView(activity);
        View second = new TextView(activity);
        BaseDialog dialog = new BaseDialog.Builder(activity).setContentView(first).create();

        // The content is replaced after create() and before show(), which is the order being
        // checked.
        dialog.setContentView(second);
        dialog.show();

        assertSame(activity.findViewById(R.id.dialog_root), second.getParent());
        assertNull(first.getParent());
    }
}

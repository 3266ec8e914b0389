/*
 * Tests the inviter's new-messages path. One invitation submit gives the inviter an unread
 * message, so the list shows its header with the unread dot. Tapping the message entry starts the
 * new-messages screen, which lists a row naming the invited member, and opening that screen marks
 * the stored message read.
 */
package com.pritevio.union.ui.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.pritevio.union.Backend;
import com.pritevio.union.R;
import com.pritevio.union.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InviteNewActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theNewMessagesAreListed() {
        String inviter = Backend.newMember(app);
        String invited = Backend.newMember(app);
        Invites.submit(invited, Invites.codeOf(inviter), "5");
        Invites.actAs(inviter);
        InviteActivity list = Robolectric.buildActivity(InviteActivity.class).setup().get();
        // The header appears only once the asynchronous load has come back, so the test waits for
        // it before checking the dot.
        Backend.await(() -> list.layoutHead.getVisibility() == View.VISIBLE);
        assertEquals("the unread dot", View.VISIBLE, list.tvRed.getVisibility());

        Ui.click(list.findViewById(R.id.ll_msg));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(InviteNewActivity.class.getName(), next.getComponent().getClassName());
        InviteNewActivity activity = Robolectric.buildActivity(InviteNewActivity.class, next).setup().get();
        Backend.await(() -> activity.adapter.getDataCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();

        List<String> row = Ui.texts(activity.mRecyclerView.getChildAt(0));
        // The row's last text is a date of the form four digits, dash, two digits, dash, two
        // digits.
        assertTrue(row.toString(), row.contains(invited) && row.get(row.size() - 1).matches("\\d{4}-\\d{2}-\\d{2}"));
        // get(0) is the inviter's only message, the one from the submit above.
        assertTrue("now read", Backend.server().store().messages(Invites.member(inviter).id).get(0).read);
    }
}

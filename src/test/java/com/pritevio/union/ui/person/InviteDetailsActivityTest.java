/*
 * Robolectric tests of the invite details screen. An inviter opens the invitation list, taps the
 * one row, and the details screen lists that invited member's submissions, newest first, with
 * amounts shown to two decimals. A member who is neither party and opens the same record by its
 * ids gets a refusal toast and the empty hint. The members and records live in the backend store
 * that Backend.server() exposes. Whose requests go out is set by the token header from
 * Invites.actAs, so each test orders its actAs calls around the submits.
 */
package com.pritevio.union.ui.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.pritevio.union.Backend;
import com.pritevio.union.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InviteDetailsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void anInvitedMembersRecordsAreListed() {
        String inviter = Backend.newMember(app);
        String invited = Backend.newMember(app);
        // Two submissions by the same invited member under one code: the list expects them as one
        // row, the details screen as two records.
        Invites.submit(invited, Invites.codeOf(inviter), "5");
        Invites.submit(invited, Invites.codeOf(inviter), "7.25");
        // Invites.submit left the invited member's token in the header, so the inviter must be
        // made the requester before the list loads.
        Invites.actAs(inviter);
        InviteActivity list = Robolectric.buildActivity(InviteActivity.class).setup().get();
        // The list loads asynchronously. Idling the main looper afterwards lets the RecyclerView
        // lay out its rows, so that getChildAt(0) returns a view.
        Backend.await(() -> list.adapter.getDataCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();

        Ui.click(list.mRecyclerView.getChildAt(0));
        // Robolectric records the started intent instead of launching it. The details screen is
        // then built from that intent, so it receives the extras the list put in.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(InviteDetailsActivity.class.getName(), next.getComponent().getClassName());
        InviteDetailsActivity activity = Robolectric.buildActivity(InviteDetailsActivity.class, next).setup().get();
        Backend.await(() -> activity.adapter.getDataCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();

        List<String> texts = Ui.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("我的推荐") && texts.contains(invited));
        // Newest first: the 7.25 submission is on top, and the earlier "5" shows as "5.00".
        assertEquals("7.25", Ui.texts(activity.mRecyclerView.getChildAt(0)).get(0));
        assertEquals("5.00", Ui.texts(activity.mRecyclerView.getChildAt(1)).get(0));
        // The row's third text is the record's status, "pending confirmation".
        assertEquals("待确认", Ui.texts(activity.mRecyclerView.getChildAt(1)).get(2));
    }

    @Test
    public void anotherMembersRecordsAreRefused() {
        String stranger = Backend.newMember(app);
        String inviter = Backend.newMember(app);
        String invited = Backend.newMember(app);
        Invites.submit(invited, Invites.codeOf(inviter), "5");
        Invites.actAs(stranger);
        // The intent is built by hand with the extras the list would send: the inviter's id as
        // intent_data and the invited member's id as intent_type, both as strings.
        Intent intent = new Intent(app, InviteDetailsActivity.class)
                .putExtra("intent_data", String.valueOf(Invites.member(inviter).id))
                .putExtra("intent_type", String.valueOf(Invites.member(invited).id));
        InviteDetailsActivity activity = Robolectric.buildActivity(InviteDetailsActivity.class, intent).setup().get();

        // The refusal comes from the server's answer, so the test waits until a toast exists
        // before reading it.
        Backend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("无权查看该记录", ShadowToast.getTextOfLatestToast());
        assertTrue(Ui.texts(activity.getWindow().getDecorView()).contains("暂无数据"));
    }
}

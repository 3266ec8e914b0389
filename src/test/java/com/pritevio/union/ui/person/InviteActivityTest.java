/*
 * Tests the invite screen against the test backend. It covers the list of members who used my
 * code, with its search box, and copying my own code. It also covers the dialog that opens when
 * the clipboard holds a code as the screen opens. Invites sets up codes and invitations, and
 * DataFormatUtils.getCopyText reads back the text the app copied.
 */
package com.pritevio.union.ui.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.pritevio.union.Backend;
import com.pritevio.union.R;
import com.pritevio.union.Ui;
import com.pritevio.union.http.response.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import app.util.DataFormatUtils;

@RunWith(RobolectricTestRunner.class)
public class InviteActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private InviteActivity openList() {
        InviteActivity activity = Robolectric.buildActivity(InviteActivity.class).setup().get();
        // The screen counts as ready once its head layout shows, and the tests wait for that
        // before reading the list.
        Backend.await(() -> activity.layoutHead.getVisibility() == View.VISIBLE);
        return activity;
    }

    private static String rows(RecyclerView list) {
        // Idles the main looper first so a search applied by setText has updated the list before
        // its rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each visible row becomes its list of texts on its own line, so the result can be
            // searched for a phone or compared whole.
            texts.append(Ui.texts(list.getChildAt(i))).append('\n');
        }
        return texts.toString();
    }

    @Test
    public void invitedMembersAreListedAndSearched() {
        String inviter = Backend.newMember(app);
        String first = Backend.newMember(app);
        String second = Backend.newMember(app);
        // Two new members submit the inviter's code, with "5" and "8" as the last argument; actAs
        // then switches the app to the inviter, whose list is opened.
        Invites.submit(first, Invites.codeOf(inviter), "5");
        Invites.submit(second, Invites.codeOf(inviter), "8");
        Invites.actAs(inviter);

        InviteActivity activity = openList();
        String all = rows(activity.mRecyclerView);
        assertTrue(all, all.contains(first) && all.contains(second));

        ((EditText) activity.findViewById(R.id.etSearch)).setText(second.substring(5));
        // The search text set above is the second member's phone from its sixth character on, a
        // part the first member's phone is expected not to share.
        String found = rows(activity.mRecyclerView);
        assertTrue(found, found.contains(second));
        assertFalse(found, found.contains(first));

        ((EditText) activity.findViewById(R.id.etSearch)).setText("");
        // Clearing the search must give back exactly the first listing, rows and order alike.
        assertEquals("clearing the search brings everyone back", all, rows(activity.mRecyclerView));
    }

    @Test
    public void myInviteCodeIsCopied() {
        String me = Backend.newMember(app);
        InviteActivity activity = openList();
        // With no invitations the hint layout shows 暂无数据.
        assertTrue("no one invited yet", Ui.texts(activity.mHintLayout).contains("暂无数据"));

        Ui.click(activity.findViewById(R.id.ll_copy));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Ui.texts(dialog.getWindow().getDecorView()).contains(Invites.codeOf(me)));
        Ui.click(dialog.findViewById(R.id.btn_commit));

        // Confirming the dialog puts my code in the copy text and closes the dialog.
        assertEquals(Invites.codeOf(me), DataFormatUtils.getCopyText());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aCopiedCodeOpensItsMember() {
        String inviter = Backend.newMember(app);
        Backend.newMember(app);
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(android.content.ClipData.newPlainText("text", Invites.codeOf(inviter)));

        // The inviter's code is on the clipboard before the screen opens; the half second on the
        // main looper and the wait give the lookup time to open the dialog.
        InviteActivity activity = openList();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Backend.await(() -> activity.inviteDialog != null && activity.inviteDialog.isShowing());
        List<String> texts = Ui.texts(activity.inviteDialog.getContentView());
        assertTrue(texts.toString(), texts.contains(inviter) && texts.contains("查看"));
        // After the lookup the copied code is gone from the copy text, so the same code is looked
        // up only once.
        assertEquals("the code is looked up once", "", DataFormatUtils.getCopyText());

        Ui.click(activity.inviteDialog.getContentView().findViewById(R.id.btn_commit));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(InviteLookActivity.class.getName(), next.getComponent().getClassName());
        // The dialog's button opens InviteLookActivity with the found member as a UserBean and the
        // code as "intent_type", and closes the dialog.
        assertEquals(inviter, ((UserBean) next.getSerializableExtra("intent_data")).mobile);
        assertEquals(Invites.codeOf(inviter), next.getStringExtra("intent_type"));
        assertFalse(activity.inviteDialog.isShowing());
    }

    @Test
    public void aCodeThatFindsNoOneShowsNothing() {
        Backend.newMember(app);
        DataFormatUtils.copyText("没有这个码", app);

        InviteActivity activity = openList();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // This wait polls only the wall clock, a fixed second that gives the unknown code's lookup
        // time to finish; then there must be no dialog and no toast.
        long end = System.currentTimeMillis() + 1000;
        Backend.await(() -> System.currentTimeMillis() > end);
        assertNull(activity.inviteDialog);
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}

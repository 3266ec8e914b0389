/*
 * Tests of the screen where a member enters points under someone else's invite code. open() builds
 * the intent as InviteActivity does: a UserBean for the code's owner plus the code. submit() types
 * a number and taps commit, and submissionsBy() counts the stored submissions a member made. The
 * tests cover a stored submission with a message to the inviter, an empty number refused on the
 * device, the member's own code refused by the server, the open invitation list reloading after a
 * submit, and the delete mark's confirm dialog.
 */
package com.pritevio.union.ui.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.pritevio.union.Backend;
import com.pritevio.union.R;
import com.pritevio.union.Ui;
import com.pritevio.union.http.response.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Model;

@RunWith(RobolectricTestRunner.class)
public class InviteLookActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The screen as InviteActivity opens it for the member a copied code belongs to. */
    private InviteLookActivity open(String owner) {
        // Only the mobile and the nickname are filled in; the screen shows the mobile, as the
        // first test checks.
        UserBean user = new UserBean();
        user.mobile = owner;
        user.user_nickname = Invites.member(owner).nickname;
        Intent intent = new Intent(app, InviteLookActivity.class)
                .putExtra("intent_data", user).putExtra("intent_type", Invites.codeOf(owner));
        return Robolectric.buildActivity(InviteLookActivity.class, intent).setup().get();
    }

    private static void submit(InviteLookActivity activity, String number) {
        ((EditText) activity.findViewById(R.id.etIntegral)).setText(number);
        Ui.click(activity.findViewById(R.id.btn_commit));
    }

    private static long submissionsBy(String phone) {
        int id = Invites.member(phone).id;
        // The count runs over every stored submission, filtered by the member's numeric id, so a
        // zero proves that no request reached the store.
        return Backend.server().store().optionSubmits().stream().filter(o -> o.userId == id).count();
    }

    @Test
    public void pointsAreSubmittedUnderTheCode() {
        String inviter = Backend.newMember(app);
        // No actAs here: the assertion on userId relies on the member created last being the one
        // whose token the requests carry.
        String me = Backend.newMember(app);
        InviteLookActivity activity = open(inviter);
        assertTrue(Ui.texts(activity.getWindow().getDecorView()).contains(inviter));

        submit(activity, "12.5");
        // A successful submit finishes the screen; the answer arrives asynchronously, hence the
        // wait.
        Backend.await(activity::isFinishing);

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        List<Model.OptionSubmit> mine = Backend.server().store().optionSubmits();
        // The newest submission is the last one in the store's list.
        Model.OptionSubmit last = mine.get(mine.size() - 1);
        assertEquals(Invites.member(me).id, last.userId);
        assertEquals(Invites.member(inviter).id, last.sendUserId);
        // setScale(2) puts the stored value at two decimals, so "12.5" compares as "12.50"
        // whatever scale the store kept; it would throw if more than two decimals needed rounding.
        assertEquals("12.50", last.number.setScale(2).toPlainString());
        // Exactly one message is stored for the inviter, whose id is the submission's sendUserId.
        assertEquals("the inviter hears of it", 1, Backend.server().store().messages(last.sendUserId).size());
    }

    @Test
    public void anEmptyNumberIsRefused() {
        String inviter = Backend.newMember(app);
        String me = Backend.newMember(app);
        InviteLookActivity activity = open(inviter);

        // The empty number is refused before any request is sent, so the toast is there at once,
        // without a wait.
        submit(activity, "");

        assertEquals("请输入积分", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(0, submissionsBy(me));
    }

    @Test
    public void myOwnCodeIsRefusedWithTheServersWord() {
        String me = Backend.newMember(app);
        InviteLookActivity activity = open(me);

        submit(activity, "3");
        // This refusal comes from the server, so unlike the empty case the test has to wait for
        // the toast.
        Backend.await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("不能使用自己的邀请码", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(0, submissionsBy(me));
    }

    @Test
    public void aSubmitReloadsTheInvitationList() {
        String inviter = Backend.newMember(app);
        String me = Backend.newMember(app);
        String invited = Backend.newMember(app);
        Invites.actAs(me);
        InviteActivity list = Robolectric.buildActivity(InviteActivity.class).setup().get();
        // The list starts empty, as me has no invitations yet.
        Backend.await(() -> Ui.texts(list.mHintLayout).contains("暂无数据"));

        // Invites.submit switches the header to the invited member; the actAs on the next line
        // switches it back to me before me submits under the inviter's code.
        Invites.submit(invited, Invites.codeOf(me), "2");
        Invites.actAs(me);
        submit(open(inviter), "4");

        // The list was opened before either submit and is not rebuilt, so the new row can only
        // come from the reload that the submit triggers.
        Backend.await(() -> list.adapter.getDataCount() == 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(Ui.texts(list.mRecyclerView).contains(invited));
    }

    @Test
    public void theDeleteMarkAsksThenCloses() {
        String inviter = Backend.newMember(app);
        InviteLookActivity activity = open(inviter);

        // Cancel closes the dialog and keeps the screen; a second tap on the mark and then confirm
        // finishes the screen.
        Ui.click(activity.findViewById(R.id.ivRedOut));
        assertTrue(activity.dialog.isShowing());
        Ui.click(activity.dialog.getContentView().findViewById(R.id.tv_cancel));
        assertFalse(activity.dialog.isShowing());
        assertFalse(activity.isFinishing());

        Ui.click(activity.findViewById(R.id.ivRedOut));
        Ui.click(activity.dialog.getContentView().findViewById(R.id.tv_confirm));
        assertTrue(activity.isFinishing());
    }
}

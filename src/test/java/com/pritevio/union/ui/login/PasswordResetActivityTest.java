/*
 * Drives the password reset screen under Robolectric. Each test starts it with a phone and an SMS
 * code in the intent, types both password fields and taps commit through open, then reads the
 * latest toast and whether the activity is finishing. The second test runs against the test
 * backend: it makes a fresh member and gets their real code, so a wrong code is refused before the
 * right one is accepted, and the new password is then used to log in.
 */
package com.pritevio.union.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;

import com.pritevio.union.Backend;
import com.pritevio.union.R;
import com.pritevio.union.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasswordResetActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns as soon as the click is handled, before any network answer arrives. Callers that
     * expect a server reply must wait for it themselves with Backend.await.
     */
    private PasswordResetActivity open(String phone, String code, String password1, String password2) {
        Intent intent = new Intent(app, PasswordResetActivity.class).putExtra("phone", phone).putExtra("code", code);
        PasswordResetActivity reset = Robolectric.buildActivity(PasswordResetActivity.class, intent).setup().get();
        Ui.type(reset, R.id.et_password_reset_password1, password1);
        Ui.type(reset, R.id.et_password_reset_password2, password2);
        Ui.click(reset.findViewById(R.id.btn_password_reset_commit));
        return reset;
    }

    @Test
    public void theTwoEntriesMustMatch() {
        // The two entries differ only in letter case, so this checks that the comparison is
        // case-sensitive and that the screen stays open.
        PasswordResetActivity reset = open("13800000000", "123456", "fresh789", "Fresh789");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(reset.isFinishing());
    }

    @Test
    public void theNewPasswordGoesWithThePhoneAndCodeTheScreenWasStartedWith() {
        String phone = Backend.newMember(app);
        String code = Backend.smsCode(app, phone);
        // Picks a code sure to differ from the real one. If the real code is 000000 the wrong one
        // is 000001; otherwise it is 000000.
        PasswordResetActivity refused = open(phone, code.equals("000000") ? "000001" : "000000", "fresh789", "fresh789");
        Backend.await(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refused.isFinishing());

        PasswordResetActivity reset = open(phone, code, "fresh789", "fresh789");
        Backend.await(reset::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        // The last step logs in through the backend helper with the new password, tying the reset
        // to the account the screen was started for.
        Backend.logIn(app, phone, "fresh789");
    }
}

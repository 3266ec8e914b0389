/*
 * Covers PasswordForgetActivity. Logged out, it is reached from the login screen, the phone is
 * typed by hand, and a new password set with the SMS code replaces the old one: the old password
 * is refused and the new one logs in. When a member is logged in, the phone field is filled with
 * their mobile and locked, and passwords that do not match are refused before the activity
 * finishes.
 */
package com.pritevio.union.ui.login;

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
import com.pritevio.union.base.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasswordForgetActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aNewPasswordSetWithTheSmsCodeLogsIn() {
        // newMember leaves a member logged in, so the user is cleared first to make the phone
        // field editable. Backend.useIn then applies before the login screen is built.
        String phone = Backend.newMember(app);
        UserManager.clearUser(app);
        Backend.useIn(app);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Ui.click(login.findViewById(R.id.tv_login_forget));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PasswordForgetActivity.class.getName(), started.getComponent().getClassName());

        PasswordForgetActivity forget = Robolectric.buildActivity(PasswordForgetActivity.class, started).setup().get();
        EditText phoneField = forget.findViewById(R.id.et_password_forget_phone);
        assertTrue("logged out: the phone is typed", phoneField.isEnabled());
        phoneField.setText(phone);
        Ui.click(forget.findViewById(R.id.cv_password_forget_countdown));
        // The countdown button becomes disabled once the code request has been answered.
        Backend.await(() -> !forget.findViewById(R.id.cv_password_forget_countdown).isEnabled());

        Ui.type(forget, R.id.et_password_forget_code, Backend.server().store().lastCode(phone));
        Ui.type(forget, R.id.et_password_reset_password1, "fresh789");
        Ui.type(forget, R.id.et_password_reset_password2, "fresh789");
        Ui.click(forget.findViewById(R.id.btn_password_forget_commit));
        // The activity finishes only after the reset succeeded.
        Backend.await(forget::isFinishing);

        // The old password is expected to fail with the server's message; toastOf also asserts
        // that the login screen stayed open.
        assertEquals("手机号或密码错误", toastOf(Ui.logIn(null, phone, "secret12")));
        LoginActivity again = Ui.logIn(null, phone, "fresh789");
        assertTrue(again.isFinishing());
        assertTrue(UserManager.getIsLogin(app));
        assertEquals(phone, UserManager.getMobile(app));
    }

    @Test
    public void aLoggedInMembersPhoneIsFilledAndLockedAndMismatchedPasswordsAreRefused() {
        String phone = Backend.newMember(app);
        // Still logged in from newMember, so the phone field shows the member's mobile and is
        // disabled.
        PasswordForgetActivity forget = Robolectric.buildActivity(PasswordForgetActivity.class).setup().get();
        EditText phoneField = forget.findViewById(R.id.et_password_forget_phone);
        assertEquals(phone, phoneField.getText().toString());
        assertFalse(phoneField.isEnabled());

        Ui.type(forget, R.id.et_password_forget_code, "123456");
        Ui.type(forget, R.id.et_password_reset_password1, "fresh789");
        Ui.type(forget, R.id.et_password_reset_password2, "fresh780");
        Ui.click(forget.findViewById(R.id.btn_password_forget_commit));
        // The two passwords differ only in their last character, and that alone is refused with a
        // toast while the screen stays open.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(forget.isFinishing());
    }

    /**
     * Asserts the login did not finish before returning the latest toast, so the returned message
     * belongs to a failed attempt.
     */
    private static String toastOf(LoginActivity login) {
        assertFalse(login.isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }
}

package com.pritevio.union.ui.login;

import static com.pritevio.union.ui.login.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pritevio.union.R;
import com.pritevio.union.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasswordResetActivityTest {

    @Test
    public void theTwoEntriesMustMatch() {
        PasswordResetActivity reset = Robolectric.buildActivity(PasswordResetActivity.class).setup().get();
        type(reset, R.id.et_password_reset_password1, "fresh789");
        type(reset, R.id.et_password_reset_password2, "Fresh789");
        Ui.click(reset.findViewById(R.id.btn_password_reset_commit));
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(reset.isFinishing());

        type(reset, R.id.et_password_reset_password2, "fresh789");
        Ui.click(reset.findViewById(R.id.btn_password_reset_commit));
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(reset.isFinishing());
    }
}

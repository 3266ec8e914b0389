/*
 * Covers LoginActivity and RegisterActivity. A correct password stores the member's id, mobile and
 * token as the backend holds them, and a later member-only request succeeds with that token. A
 * wrong password shows the server's message and stays logged out. The commit button waits for both
 * fields, and a malformed phone is refused. Registration with the SMS code read from the backend's
 * store creates the member and passes the phone and password back to the login fields, while a
 * wrong code creates nobody.
 */
package com.pritevio.union.ui.login;

import static com.pritevio.union.PointsFixture.REVIEWER;
import static com.pritevio.union.PointsFixture.REVIEWER_PASSWORD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.EditText;

import com.hjq.http.listener.HttpCallback;
import com.pritevio.union.Backend;
import com.pritevio.union.R;
import com.pritevio.union.Ui;
import com.pritevio.union.base.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.api.request.UserApi;
import app.api.response.ContractData;
import app.net.response.ApiResponse;
import server.Model;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theRightPasswordSavesTheMemberAndItsTokenGoesOnLaterRequests() {
        Backend.useIn(app);
        LoginActivity login = Ui.logIn(null, REVIEWER, REVIEWER_PASSWORD);

        assertTrue(login.isFinishing());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The expected id and token come from the backend's store, so the saved values must match
        // what the server issued to this member.
        Model.Member member = Backend.server().store().memberByPhone(REVIEWER);
        assertTrue(UserManager.getIsLogin(app));
        assertEquals(String.valueOf(member.id), UserManager.getUserId(app));
        assertEquals(REVIEWER, UserManager.getMobile(app));
        assertEquals(Backend.server().store().tokenOf(member.id), UserManager.getUserToken(app));

        // a call only a member may make
        Backend.Answer<ApiResponse<ContractData>> answer = Backend.answer((owner, listener) -> UserApi.getUserInfo(owner,
                new HttpCallback<ApiResponse<ContractData>>(listener) {
                }));
        assertTrue(answer.result.isSuccess());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStaysLoggedOut() {
        Backend.useIn(app);
        LoginActivity login = Ui.logIn(null, REVIEWER, "wrong-one");

        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(UserManager.getIsLogin(app));
    }

    @Test
    public void theLoginButtonWaitsForBothFieldsAndAWrongPhoneIsRefusedOnTheSpot() {
        // Built without Backend.useIn. The test only exercises how the button is enabled and the
        // phone check made before it finishes.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Ui.type(login, R.id.et_login_phone, REVIEWER);
        // The button stays disabled until both the phone and password fields have text.
        assertFalse("the password is empty", login.findViewById(R.id.btn_login_commit).isEnabled());
        Ui.type(login, R.id.et_login_password, REVIEWER_PASSWORD);
        assertTrue(login.findViewById(R.id.btn_login_commit).isEnabled());

        // A seven-digit phone is refused with a toast, and the activity stays open.
        Ui.type(login, R.id.et_login_phone, "1390000");
        Ui.click(login.findViewById(R.id.btn_login_commit));
        assertEquals("手机号输入不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aNewAccountRegisteredWithTheSmsCodeFillsTheLoginFields() {
        Backend.useIn(app);
        // Builds an 11-digit number from "137" and eight zero-padded digits of nanoTime, so it is
        // unlikely to match an existing member. For example, nanoTime 123456789012 gives 56789012
        // and so 13756789012.
        String phone = "137" + String.format("%08d", System.nanoTime() % 100_000_000);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Ui.click(login.findViewById(R.id.tv_login_register));
        // Register is started for a result, which is handed back to login later through
        // receiveResult.
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(RegisterActivity.class.getName(), started.intent.getComponent().getClassName());

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, started.intent).setup().get();
        Ui.type(register, R.id.et_register_phone, phone);
        Ui.click(register.findViewById(R.id.cv_register_countdown));
        // The countdown button becomes disabled once the code request has been answered.
        Backend.await(() -> !register.findViewById(R.id.cv_register_countdown).isEnabled());
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());

        // The code is read from the backend's store, where the last code sent to this phone is
        // kept.
        Ui.type(register, R.id.et_register_code, Backend.server().store().lastCode(phone));
        Ui.type(register, R.id.et_register_password1, "newpass1");
        Ui.type(register, R.id.et_register_password2, "newpass1");
        Ui.click(register.findViewById(R.id.btn_register_commit));
        Backend.await(register::isFinishing);

        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(phone, Backend.server().store().memberByPhone(phone).phone);
        // Passing register's result code and intent back to login is what fills login's phone and
        // password fields.
        shadowOf(login).receiveResult(started.intent, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        assertEquals(phone, ((EditText) login.findViewById(R.id.et_login_phone)).getText().toString());
        assertEquals("newpass1", ((EditText) login.findViewById(R.id.et_login_password)).getText().toString());
    }

    @Test
    public void aWrongSmsCodeRegistersNobody() {
        Backend.useIn(app);
        String phone = "136" + String.format("%08d", System.nanoTime() % 100_000_000);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Ui.type(register, R.id.et_register_phone, phone);
        Ui.click(register.findViewById(R.id.cv_register_countdown));
        Backend.await(() -> !register.findViewById(R.id.cv_register_countdown).isEnabled());
        String code = Backend.server().store().lastCode(phone);

        // Chooses a six-digit code that is sure to differ from the one that was sent.
        Ui.type(register, R.id.et_register_code, code.equals("000000") ? "111111" : "000000");
        Ui.type(register, R.id.et_register_password1, "newpass1");
        Ui.type(register, R.id.et_register_password2, "newpass1");
        Ui.click(register.findViewById(R.id.btn_register_commit));
        // Waits for the server's rejection toast. After it, the activity must still be open and no
        // member may exist for the phone.
        Backend.await(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(register.isFinishing());
        assertNull(Backend.server().store().memberByPhone(phone));
    }
}

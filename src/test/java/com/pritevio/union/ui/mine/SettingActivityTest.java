/*
 * Covers the settings screen. Logging out clears the saved session, posts a LogoutEvent and
 * finishes settings, while the main screen underneath stays open and shows its logged-out view.
 * Backend calls then fail with "请先登录". The same button then offers login, and after logging in it
 * offers logout again. A second test checks that each settings entry starts its screen.
 */
package com.pritevio.union.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hjq.http.listener.HttpCallback;
import com.pritevio.union.Backend;
import com.pritevio.union.R;
import com.pritevio.union.Ui;
import com.pritevio.union.base.UserManager;
import com.pritevio.union.model.event.LogoutEvent;
import com.pritevio.union.ui.MainActivity;
import com.pritevio.union.ui.login.LoginActivity;
import com.pritevio.union.ui.login.PasswordForgetActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.api.request.UserApi;
import app.api.response.ContractData;
import app.net.response.ApiResponse;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** A screen that listens for the logout. */
    public static class Listener {
        /**
         * Set by EventBus when a LogoutEvent is posted while this listener is registered; null
         * means no logout was heard.
         */
        LogoutEvent heard;

        @Subscribe
        public void logOut(LogoutEvent event) {
            heard = event;
        }
    }

    @Test
    public void logOutClosesTheScreenOverTheMainScreenThenLogInAgain() {
        String phone = Backend.newMember(app);
        UserManager.setGuideShown(app, true);
        ActivityController<MainActivity> main = Ui.mainOnTab(R.id.home_me);
        Ui.click(main.get().fragmentAdapter.getCurrentFragment().getView().findViewById(R.id.setting));
        // Paused as if covered by settings, and resumed later so the me tab redraws for the
        // logged-out state.
        main.pause();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TextView button = setting.findViewById(R.id.tv_logout);
        assertEquals("退出登录", button.getText().toString());

        Listener listener = new Listener();
        // Registered only around the click, so the listener hears just this logout. EventBus's
        // default posting mode delivers on the posting thread before post returns.
        EventBus.getDefault().register(listener);
        Ui.click(button);
        EventBus.getDefault().unregister(listener);
        assertNotNull(listener.heard);
        assertFalse(UserManager.getIsLogin(app));
        assertEquals("", UserManager.getUserToken(app));
        assertEquals("", UserManager.getMobile(app));
        assertTrue(setting.isFinishing());
        // Only settings finishes; the main screen stays open for the user to log in again.
        assertFalse(main.get().isFinishing());
        main.resume();
        assertTrue(Ui.texts(main.get().fragmentAdapter.getCurrentFragment().getView()).contains("请登录/注册您的账户"));

        // the server root was cleared with the account: saved again, as a user would
        Backend.useIn(app);
        // With the token cleared, a member-only call fails with the server's login-required
        // message.
        assertEquals("请先登录", memberCallFailure());

        // A fresh settings screen in the logged-out state labels the button "登录", and tapping it
        // starts LoginActivity.
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        button = controller.get().findViewById(R.id.tv_logout);
        assertEquals("登录", button.getText().toString());
        Ui.click(button);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());

        LoginActivity login = Ui.logIn(started, phone, "secret12");
        Backend.await(login::isFinishing);

        // Pausing and resuming lets the screen read the login state again, so the button shows
        // "退出登录" once more.
        controller.pause().resume();
        assertEquals("退出登录", button.getText().toString());
        assertEquals(phone, UserManager.getMobile(app));
    }

    @Test
    public void theEntriesOpenTheirScreens() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("debug build: the server address shows", View.VISIBLE, setting.findViewById(R.id.domainBar).getVisibility());
        assertEquals(HttpUrlActivity.class.getName(), opened(setting.findViewById(R.id.domainBar)));
        assertEquals(AboutActivity.class.getName(), opened(setting.findViewById(R.id.aboutBar)));
        assertEquals(AccountManageActivity.class.getName(), opened(setting.findViewById(R.id.accountBar)));

        AccountManageActivity account = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        assertEquals(PasswordForgetActivity.class.getName(), opened(account.findViewById(R.id.changePwdBar)));
    }

    /**
     * Each call takes the next started activity, so checks must run in click order, one entry at a
     * time.
     */
    private String opened(View entry) {
        Ui.click(entry);
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Runs getUserInfo through Backend.answer and returns the message of the failure it recorded.
     * The empty anonymous subclass only ties the callback type to the listener.
     */
    private String memberCallFailure() {
        return Backend.answer((owner, listener) -> UserApi.getUserInfo(owner, new HttpCallback<ApiResponse<ContractData>>(listener) {
        })).failure.getMessage();
    }
}

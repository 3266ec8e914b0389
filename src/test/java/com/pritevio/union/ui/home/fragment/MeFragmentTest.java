/*
 * Checks the "me" tab on the main screen. Logged out, the login and member entries start
 * LoginActivity while settings opens directly. A member sees their name and masked phone, and each
 * entry opens its own screen. On a member's first visit a guide appears whose next button moves to
 * the person tab, and it is shown only once. Ui.mainOnTab builds the main screen on a chosen tab,
 * and assertOpens clicks one entry and checks the single intent that click started.
 */
package com.pritevio.union.ui.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.pritevio.union.Backend;
import com.pritevio.union.R;
import com.pritevio.union.Ui;
import com.pritevio.union.base.UserManager;
import com.pritevio.union.ui.MainActivity;
import com.pritevio.union.ui.face.RealNameActivity;
import com.pritevio.union.ui.login.LoginActivity;
import com.pritevio.union.ui.mine.ContractListActivity;
import com.pritevio.union.ui.mine.MyIntegralActivity;
import com.pritevio.union.ui.mine.SettingActivity;
import com.pritevio.union.ui.mine.SubscribeListActivity;
import com.pritevio.union.ui.mine.TransactionActivity;
import com.pritevio.union.ui.mine.VoucherActivity;
import com.pritevio.union.ui.person.InviteActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The "me" tab inside the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;
    private MeFragment me;

    @Before
    public void setUp() {
        Backend.useIn(app);
    }

    private void openTab() {
        // The tab is read from the adapter's current fragment, so this relies on mainOnTab having
        // already selected the me tab.
        main = Ui.mainOnTab(R.id.home_me).get();
        me = (MeFragment) main.fragmentAdapter.getCurrentFragment();
    }

    /**
     * Each call consumes one started intent. A click that started nothing would leave next null
     * and fail with a NullPointerException instead of a clear message.
     */
    private void assertOpens(int entry, Class<? extends Activity> screen) {
        Ui.click(me.getView().findViewById(entry));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loggedOutTheEntriesLeadToTheLogIn() {
        openTab();
        List<String> texts = Ui.texts(me.getView());
        // Logged out, the header shows the login prompt and a dash where member values go.
        assertTrue(texts.toString(), texts.contains("请登录/注册您的账户") && texts.contains("-"));
        assertOpens(R.id.tvLogin, LoginActivity.class);
        assertOpens(R.id.ivIntegral, LoginActivity.class);
        assertOpens(R.id.realBar, LoginActivity.class);
        assertOpens(R.id.setting, SettingActivity.class);
    }

    @Test
    public void aMemberSeesTheirNameAndPhoneAndEveryEntryOpensItsScreen() {
        String phone = Backend.newMember(app);
        // Marks the guide as already shown, so its overlay does not appear over the entries this
        // test clicks.
        UserManager.setGuideShown(app, true);
        openTab();
        List<String> texts = Ui.texts(me.getView());
        assertTrue(texts.toString(), texts.contains(UserManager.getUserName(app)));
        // The mask keeps the first three characters and everything from index 8 on. For an
        // 11-digit number such as 13900001234, that gives 139*****234.
        assertTrue(texts.toString(), texts.contains(phone.substring(0, 3) + "*****" + phone.substring(8)));
        assertFalse(me.tvLogin.isShown());

        assertOpens(R.id.realBar, RealNameActivity.class);
        assertOpens(R.id.ivIntegral, MyIntegralActivity.class);
        assertOpens(R.id.my_contract, ContractListActivity.class);
        assertOpens(R.id.rlInvite, InviteActivity.class);
        assertOpens(R.id.rlSubscribe, SubscribeListActivity.class);
        assertOpens(R.id.rlTransaction, TransactionActivity.class);
        assertOpens(R.id.rlVoucher, VoucherActivity.class);
        assertOpens(R.id.setting, SettingActivity.class);
    }

    @Test
    public void theFirstVisitOfAMemberShowsTheGuideWhoseNextLeadsToThePersonTab() {
        Backend.newMember(app);
        openTab();
        // Idling runs the posted work that shows the guide overlay before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Ui.texts(main.getWindow().getDecorView()).contains("完成实名认证后才能办理业务"));

        // Next removes the guide and selects the person tab. Coming back to the me tab must not
        // bring the guide back.
        Ui.click(main.findViewById(R.id.tv_next));
        assertNull(main.findViewById(R.id.tv_next));
        assertEquals(R.id.home_person, main.bottomNavigation.getSelectedItemId());
        assertTrue(main.fragmentAdapter.getCurrentFragment() instanceof PersonFragment);

        Ui.click(main.findViewById(R.id.home_me));
        assertNull("shown once only", main.findViewById(R.id.tv_next));
    }
}

/*
 * Checks the about screen in three ways: the version texts it shows, the update check that a tap
 * on the version bar starts against the test backend, and UpdateDialog's answer when the version
 * list has no default Android entry. Ui.texts collects the strings shown in a view tree. Each
 * assertion passes that list as its message, so a failure prints what was on screen.
 */
package com.pritevio.union.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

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

import java.util.Collections;
import java.util.List;

import app.api.response.AppVersion;
import app.update.UpdateDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void showsTheVersion() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        List<String> texts = Ui.texts(activity.getWindow().getDecorView());
        // Using texts.toString() as the message lists every collected string when the check fails.
        assertTrue(texts.toString(), texts.contains("关于我们"));
        assertTrue(texts.toString(), texts.contains("当前版本: 2.1.0"));
        assertTrue(texts.toString(), texts.contains("2.1.0版本"));
    }

    @Test
    public void theUpdateCheckShowsTheServersReleaseNotes() {
        // Binds the app to the test backend before the screen is built, so the update check that
        // the tap starts reaches it. The first test needs no backend because it only reads local
        // text.
        Backend.useIn(app);
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        View window = activity.getWindow().getDecorView();

        Ui.click(activity.findViewById(R.id.versionBar));
        // The update dialog appears asynchronously. The release-notes view tvHtml existing is the
        // sign that the server's answer has been shown.
        Backend.await(() -> activity.findViewById(R.id.tvHtml) != null);

        List<String> texts = Ui.texts(window);
        assertTrue(texts.toString(), texts.contains("新版本：新增激励计划与凭证上传。"));
        assertTrue(texts.toString(), texts.contains("立即更新"));
        // The same update check also leaves the server's agreement note in UserManager, where it
        // is read back here.
        assertEquals("the agreement note comes with it", "请您在使用前仔细阅读《用户服务协议》，了解我们如何收集和使用您的个人信息。",
                UserManager.getAgreementNote(app));
    }

    @Test
    public void aVersionListWithoutADefaultAndroidEntryIsTheLatest() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The only entry is for iOS, marked default and with a higher version. The dialog must
        // ignore it, find no Android default, toast that the app is up to date, and show no notes
        // view.
        AppVersion ios = new AppVersion();
        ios.app = "com.pritevio.union";
        ios.version = "2.2.0";
        ios.type = 1;
        ios.is_default = 1;
        ios.platform = "ios";

        // The dialog is built directly with the list instead of through a tap, so no backend is
        // involved.
        new UpdateDialog(activity, Collections.singletonList(ios), true);

        assertEquals("已经是最新版本了", ShadowToast.getTextOfLatestToast());
        assertNull(activity.findViewById(R.id.tvHtml));
    }
}

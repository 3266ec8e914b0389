/*
 * Checks what MyApplication's startup leaves in the HTTP client's shared config. With no saved
 * root, the server is the built-in root, and setRootUrl switches it at once. The "unique" header
 * carries a 64-character device id that stays the same when the application starts again.
 */
package com.pritevio.union;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hjq.http.EasyConfig;
import com.pritevio.union.base.MyApplication;
import com.pritevio.union.base.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.request.ApiUrls;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startUpConfiguresTheHttpClientWithTheSavedServerRoot() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // This holds only because no root has been saved yet in this test's application.
        assertEquals("no root saved: the built-in one", ApiUrls.ROOT, EasyConfig.getInstance().getServer().getHost());

        // Saving a root also reconfigures the live client, since the next line reads the host
        // right away without a restart.
        UserManager.setRootUrl(app, "http://127.0.0.1:8080/");
        assertEquals("http://127.0.0.1:8080/", EasyConfig.getInstance().getServer().getHost());
    }

    @Test
    public void theDeviceIdIsMadeOnceAndKeptAcrossStarts() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        String unique = EasyConfig.getInstance().getHeaders().get("unique");
        // The device id sent as a header is 64 characters long and matches the id stored by
        // UserManager.
        assertEquals(64, unique.length());
        assertEquals(unique, UserManager.getDeviceId(app));

        // Running onCreate again stands for a second start; the header must be the same id read
        // back, not a new one.
        app.onCreate();
        assertEquals(unique, EasyConfig.getInstance().getHeaders().get("unique"));
    }
}

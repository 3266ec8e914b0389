/*
 * Tests the in-app browser screen against the test backend. open starts the activity with a url
 * extra and idles the main looper. engineLoads then plays, in order, what a real engine would send
 * for a page: a history entry, page started, full progress, the title read from the backend over
 * OkHttp, and page finished. This lets the screen update its title, progress bar and hint.
 * pressBack sends a complete back key press to test history navigation and finishing, and a failed
 * load is fed through onReceivedError to reach the retry hint.
 */
package com.pritevio.union.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.pritevio.union.Backend;
import com.pritevio.union.R;
import com.pritevio.union.Ui;
import com.pritevio.union.widget.HintLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Robolectric's WebView loads no page: it keeps the history of the addresses it is given. What the
 * browser engine would report of a page (started, progress, the title of the page the backend
 * serves, finished, or a load error) the test hands to the screen's clients as the engine would.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private String root;

    @Before
    public void setUp() {
        // root is the backend's base address. Page paths are appended right after it.
        root = Backend.useIn(app);
    }

    private BrowserActivity open(String url) {
        Intent intent = new Intent(app, BrowserActivity.class).putExtra("url", url);
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        // Idles so that work posted during setup, such as the first load and the loading hint, has
        // run before the test reads the views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void pressBack(BrowserActivity activity) {
        // A down followed by an up, as in a real key press, so the screen sees a complete press
        // whichever event it acts on. The looper is then idled so that a goBack or finish has
        // taken effect.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the engine reports of a page it loads from the backend. */
    private static void engineLoads(WebView web, String url) throws IOException {
        ShadowWebView shadow = shadowOf(web);
        // The history entry is pushed before the callbacks, so getUrl and the back history already
        // include this page when the screen reacts.
        shadow.pushEntryToHistory(url);
        shadow.getWebViewClient().onPageStarted(web, url, null);
        // Reports full progress. The first test then asserts that the progress bar is gone.
        shadow.getWebChromeClient().onProgressChanged(web, 100);
        shadow.getWebChromeClient().onReceivedTitle(web, titleOf(url));
        shadow.getWebViewClient().onPageFinished(web, url);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fetches the page from the backend and returns the text of its first title element, so the
     * title the screen shows is the one the server serves. The non-greedy group stops at the first
     * closing tag, and a title broken over lines is not matched, which fails the assertion.
     */
    private static String titleOf(String url) throws IOException {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            Matcher title = Pattern.compile("<title>(.*?)</title>").matcher(response.body().string());
            assertTrue(title.find());
            return title.group(1);
        }
    }

    @Test
    public void readsAnArticlePage() throws IOException {
        String url = root + "portal/Article/details/id/1/cid/1.html";
        BrowserActivity activity = open(url);
        WebView web = activity.findViewById(R.id.wv_browser_view);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        HintLayout hint = activity.findViewById(R.id.hl_browser_hint);
        // Right after open and before any engine callback, the hint is still showing its loading
        // state.
        assertTrue("loading", hint.isShowing());

        engineLoads(web, url);
        assertTrue(Ui.texts(activity.getWindow().getDecorView()).contains("平台年度服务报告发布"));
        assertEquals("the page is done: no progress bar", View.GONE, activity.findViewById(R.id.pb_browser_progress).getVisibility());
        assertFalse("nor the loading hint", hint.isShowing());
    }

    @Test
    public void backGoesThroughThePagesHistoryThenLeaves() throws IOException {
        BrowserActivity activity = open(root + "portal/Article/details/id/1/cid/1.html");
        WebView web = activity.findViewById(R.id.wv_browser_view);
        engineLoads(web, root + "portal/Article/details/id/1/cid/1.html");
        // a link on the page opens the next one in the same view
        web.loadUrl(root + "portal/Article/details/id/2/cid/1.html");
        engineLoads(web, root + "portal/Article/details/id/2/cid/1.html");
        assertTrue(Ui.texts(activity.getWindow().getDecorView()).contains("会员服务中心完成升级"));

        pressBack(activity);
        // The first back returns to the first page inside the same view, and the screen stays
        // open.
        assertEquals(root + "portal/Article/details/id/1/cid/1.html", web.getUrl());
        assertFalse(activity.isFinishing());

        pressBack(activity);
        assertTrue("the first page: back leaves the screen", activity.isFinishing());
    }

    @Test
    public void aFailedPageOffersARetry() {
        String url = root + "portal/Article/details/id/1/cid/1.html";
        BrowserActivity activity = open(url);
        WebView web = activity.findViewById(R.id.wv_browser_view);
        HintLayout hint = activity.findViewById(R.id.hl_browser_hint);

        // Passes an error code and description as the engine would. The screen is expected to
        // switch the hint to its failure text.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR_CONNECTION_REFUSED", url);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hint.isShowing());
        assertTrue(Ui.texts(hint).toString(), Ui.texts(hint).contains("服务器请求失败，请点击重试"));

        // The retry control is taken to be the hint's last child, so this depends on the order of
        // the hint layout's children.
        Ui.click(hint.getChildAt(hint.getChildCount() - 1));
        // The shadow counts reloads of the same view separately from new loadUrl calls.
        assertEquals("a click on the hint reloads the page", 1, shadowOf(web).getReloadInvocations());
    }
}

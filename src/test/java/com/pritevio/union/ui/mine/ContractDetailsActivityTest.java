/*
 * Tests the contract details screen in the ways it is opened: from a row of the contract list, and
 * through the face-check launcher with a contract id. The document is shown in a platform WebView,
 * taken from the screen's web wrapper, that loads the bundled index.html viewer with the
 * contract's address as its query. Status is shown as an icon and as a download action in the
 * title bar. The tests create a member on the test backend, sometimes sign a contract through the
 * API, and then check the loaded url, the countdown on the sign button (driven by the looper), the
 * downloaded file and the intent for the signing screen.
 */
package com.pritevio.union.ui.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.pritevio.union.Backend;
import com.pritevio.union.R;
import com.pritevio.union.TradeFixture;
import com.pritevio.union.Ui;
import com.pritevio.union.http.response.ContractListBean;
import com.pritevio.union.ui.face.PathActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

import app.util.CacheManager;
import app.util.ContractDetailsLauncher;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class ContractDetailsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The contract in the list's row, opened as a tap on the row opens it. */
    private ContractDetailsActivity openFromList(int row) {
        // openList waits until the list has rows, so findViewByPosition below finds a laid-out
        // row.
        ContractListActivity list = ContractListActivityTest.openList();
        Ui.click(list.mRecyclerView.getLayoutManager().findViewByPosition(row));
        // The tap only records the started intent; the details screen is built from that intent
        // here.
        return Robolectric.buildActivity(ContractDetailsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** X5 has no core here, so it shows the page in the system web view it falls back to. */
    private static WebView page(ContractDetailsActivity activity) {
        // The cast holds only while getView returns a platform WebView, which the shadow calls
        // below need.
        return (WebView) activity.webView.getView();
    }

    @Test
    public void aContractShowsItsDocumentAndItsStatus() throws IOException {
        Backend.newMember(app);
        ContractDetailsActivity activity = openFromList(0);

        ContractListBean contract = activity.contractListBean;
        // The viewer asset is loaded with the contract's content appended after "?", so the viewer
        // gets the document address in its query.
        assertEquals("file:///android_asset/index.html?" + contract.getContent(), shadowOf(page(activity)).getLastLoadedUrl());
        // A shadow WebView never opens the asset, so this checks that index.html ships with the
        // app and is not empty.
        try (InputStream viewer = app.getAssets().open("index.html")) {
            assertTrue(viewer.available() > 0);
        }
        // status 1: waiting for the member's signature, no download yet
        assertEquals(View.VISIBLE, activity.iv_state.getVisibility());
        // getCreatedFromResId tells which drawable was set on the status icon.
        assertEquals(R.drawable.icon_contract_check_ing, shadowOf(activity.iv_state.getDrawable()).getCreatedFromResId());
        // An empty right title means no download action is offered yet.
        assertEquals("", activity.getTitleBar().getRightTitle().toString());
    }

    @Test
    public void aSignedContractIsDownloadedToAFile() throws IOException {
        TradeFixture.Member member = TradeFixture.appMember(Backend.newMember(app));
        // Reads the member's first contract code straight from the backend's store instead of
        // through the app.
        String code = Backend.server().store().contracts(member.id).get(0).code;
        // Signs the contract through the API as the signing screen would. The TradeFixture.JPEG
        // bytes are sent as the sign part named sign.png.
        Backend.call(member.token, "api/user/contract/signing", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("id", code)
                .addFormDataPart("sign", "sign.png", RequestBody.create(TradeFixture.JPEG, MediaType.get("image/png"))).build());
        ContractDetailsActivity activity = openFromList(1); // newest first: the first contract is last
        assertEquals(code, activity.contractListBean.code);
        assertEquals(View.GONE, activity.iv_state.getVisibility());
        // A signed contract hides the status icon and offers download in the title bar.
        assertEquals("下载", activity.getTitleBar().getRightTitle().toString());

        Ui.click(activity.getTitleBar().getRightView());
        // The download finishes asynchronously, and its toast is the signal that it is done.
        Backend.await(() -> "合同下载成功".equals(ShadowToast.getTextOfLatestToast()));
        String address = activity.contractListBean.getContent();
        // The file is saved in CacheManager's registered dir 888 under the last path segment of
        // the contract address. For example, .../upload/contract/a.pdf would be saved as a.pdf.
        File file = new File(CacheManager.getInstance().getRegisteredDir(888), address.substring(address.lastIndexOf('/') + 1));
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(address).build()).execute()) {
            // Compares the saved file byte for byte with what the server serves at the same
            // address.
            assertArrayEquals(served.body().bytes(), Files.readAllBytes(file.toPath()));
        }
    }

    @Test
    public void afterTheFaceCheckSigningOpensWhenTheCountdownEnds() throws IOException {
        Backend.newMember(app);
        File face = new File(app.getCacheDir(), "face.jpg");
        Files.write(face.toPath(), TradeFixture.JPEG);
        // Opens details as the face flow does, with contract id "3" and the face photo's path. The
        // screen then fetches the contract from the server by id, which is why the url is awaited.
        ContractDetailsLauncher.startFaceContractDetails(Robolectric.buildActivity(Activity.class).setup().get(), true, "3", face.getPath());
        ContractDetailsActivity activity = Robolectric.buildActivity(ContractDetailsActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        Backend.await(() -> shadowOf(page(activity)).getLastLoadedUrl() != null);
        assertTrue(shadowOf(page(activity)).getLastLoadedUrl().endsWith("/upload/contract/plan-energy-saving.pdf"));

        // the web engine reports the page shown
        shadowOf(page(activity)).getWebViewClient().onPageFinished(page(activity), shadowOf(page(activity)).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.btn_down.getVisibility());
        // Once the page reports finished, the countdown starts at five seconds, and the button is
        // not clickable while it runs.
        assertEquals("签名(5s)", activity.btn_down.getText().toString());
        assertFalse(activity.btn_down.isClickable());

        // Advancing the looper clock by five seconds runs the countdown out. The label drops its
        // counter and the button becomes clickable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("签名", activity.btn_down.getText().toString());
        assertTrue(activity.btn_down.isClickable());
        Ui.click(activity.btn_down);
        // Tapping sign starts PathActivity, carrying the type, the face photo path and the isFace
        // flag the screen was opened with.
        Intent signing = shadowOf(app).getNextStartedActivity();
        assertNotNull(signing);
        assertEquals(PathActivity.class.getName(), signing.getComponent().getClassName());
        assertEquals("3", signing.getStringExtra("intent_type"));
        assertEquals(face.getPath(), signing.getStringExtra("bmpStr"));
        assertTrue(signing.getBooleanExtra("isFace", false));
    }

    @Test
    public void aContractTheServerDoesNotKnowIsRefusedWithItsMessage() {
        Backend.newMember(app);
        // Id 999 is unknown to the backend, and the face path is empty.
        ContractDetailsLauncher.startFaceContractDetails(Robolectric.buildActivity(Activity.class).setup().get(), true, "999", "");
        ContractDetailsActivity activity = Robolectric.buildActivity(ContractDetailsActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        Backend.await(() -> "合同不存在".equals(ShadowToast.getTextOfLatestToast()));
        // When the server refuses the contract, no page is ever loaded.
        assertEquals(null, shadowOf(page(activity)).getLastLoadedUrl());
    }
}

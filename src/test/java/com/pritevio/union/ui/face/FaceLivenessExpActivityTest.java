package com.pritevio.union.ui.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.util.Base64;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.pritevio.union.Backend;
import com.pritevio.union.PointsFixture;
import com.pritevio.union.R;
import com.pritevio.union.Ui;
import com.pritevio.union.ui.mine.ContractDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;

import app.util.DataFormatUtils;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class FaceLivenessExpActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Store store = Backend.server().store();
    /**
     * JUnit makes a new instance for each test, so every test gets its own member and ID number.
     */
    private final String number = PointsFixture.newIdCard();
    private int userId;
    private String cardPhoto;

    /** A member whose identity record has passed (submitted as RealNameActivity submits it). */
    @Before
    public void aMemberWithAnIdentity() throws IOException {
        // Registers a member through the app and keeps that member's id from the store.
        userId = store.memberByPhone(Backend.newMember(app)).id;
        cardPhoto = RealNameActivityTest.photo(app.getCacheDir(), "card.jpg");
        // Submits the identity record with the member's token, a fixed name, the number and the
        // card photo.
        PointsFixture.autonym(store.tokenOf(userId), "张三", number, new File(cardPhoto));
    }

    /** The images the SDK hands over on a pass, keyed "<kind>_<index>_<score>". */
    private static HashMap<String, ImageInfo> faces() {
        // One 60 x 80 bitmap compressed as JPEG at quality 90 serves every key; both entries carry
        // the same Base64 text without line breaks.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        HashMap<String, ImageInfo> images = new HashMap<>();
        for (String key : new String[]{"crop_0_0.71", "crop_1_0.93"}) {
            ImageInfo info = new ImageInfo();
            info.setBase64(Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP));
            images.put(key, info);
        }
        return images;
    }

    /**
     * A throwaway activity acts as the caller; startFaceLiveness only records an intent, and the
     * screen under test is built from it.
     */
    private FaceLivenessExpActivity check(String idNumber) {
        FaceLivenessExpActivity.startFaceLiveness(Robolectric.buildActivity(Activity.class).setup().get(), cardPhoto, idNumber, 0);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(FaceLivenessExpActivity.class, intent).setup().get();
    }

    /**
     * Returns null when no dialog was shown or the latest one is no longer showing, so a waiting
     * condition simply stays false.
     */
    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null
                : ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString();
    }

    @Test
    public void aPassedCheckIsSubmittedAndItsAnswerShown() {
        // The number is passed through DataFormatUtils.encode before starting; the passed check
        // sets liveStatus to 3 and stores a non-empty image under the upload root.
        FaceLivenessExpActivity activity = check(DataFormatUtils.encode(number));
        activity.onLivenessCompletion(FaceStatusNewEnum.OK, "ok", faces(), faces(), 2);

        Backend.await(() -> "认证成功".equals(dialogMessage()));
        assertEquals(3, store.autonym(userId).liveStatus);
        assertTrue(new File(store.uploadRoot().toFile(), store.autonym(userId).liveImg).length() > 0);
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCheckWithAnotherNumberIsRefusedByTheServer() {
        // A different fresh number does not match the submitted record; the server's toast arrives
        // and liveStatus stays 0.
        FaceLivenessExpActivity activity = check(PointsFixture.newIdCard());
        activity.onLivenessCompletion(FaceStatusNewEnum.OK, "ok", faces(), faces(), 2);

        Backend.await(() -> "证件号码与实名信息不一致".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, store.autonym(userId).liveStatus);
    }

    @Test
    public void withoutTheSdkLicenceTheCheckTimesOut() {
        // No completion is delivered here, so sixteen seconds of looper time bring up the timeout
        // dialog, and nothing reaches the server.
        FaceLivenessExpActivity activity = check(number);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals("认证超时", dialogMessage());
        assertEquals(0, store.autonym(userId).liveStatus);
    }

    @Test
    public void beforeSigningAPlanTheFaceImageIsHandedToTheContract() {
        // Started through startFaceCheck with type "3" and true, the pass opens the contract
        // screen instead. The intent carries isFace, the type, and in bmpStr the path of a
        // non-empty image file.
        FaceLivenessExpActivity.startFaceCheck(Robolectric.buildActivity(Activity.class).setup().get(), "3", true);
        FaceLivenessExpActivity activity = Robolectric.buildActivity(FaceLivenessExpActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        activity.onLivenessCompletion(FaceStatusNewEnum.OK, "ok", faces(), faces(), 2);

        Intent contract = shadowOf(app).getNextStartedActivity();
        assertEquals(ContractDetailsActivity.class.getName(), contract.getComponent().getClassName());
        assertTrue(contract.getBooleanExtra("isFace", false));
        assertEquals("3", contract.getStringExtra("intent_type"));
        assertTrue(new File(contract.getStringExtra("bmpStr")).length() > 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCheckStartedWithoutACardPhotoGetsTheServersAnswer() {
        // The same start with false sends the check to the server, which answers with the toast
        // asking for an ID number; liveStatus stays 0.
        FaceLivenessExpActivity.startFaceCheck(Robolectric.buildActivity(Activity.class).setup().get(), "3", false);
        FaceLivenessExpActivity activity = Robolectric.buildActivity(FaceLivenessExpActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        activity.onLivenessCompletion(FaceStatusNewEnum.OK, "ok", faces(), faces(), 2);

        Backend.await(() -> "请填写证件号码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, store.autonym(userId).liveStatus);
    }
}

/*
 * Drives PathActivity under Robolectric: it passes a sign type, a face image path and a face flag
 * as intent extras, draws a stroke on the LinePathView, taps save, and then checks toasts and the
 * store's contract record. Each test first registers a new member through Backend and keeps that
 * member's id. contract() therefore reads that member's contracts from the same Store the server
 * writes. The effects of saving are read only after the activity starts finishing. An empty or
 * cleared pad must leave the contract untouched.
 */
package com.pritevio.union.ui.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.pritevio.union.Backend;
import com.pritevio.union.R;
import com.pritevio.union.Ui;
import com.pritevio.union.widget.LinePathView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import server.Model.UserContract;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class PathActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same server Store backs the app's requests, so tests read the server's writes straight
     * from it.
     */
    private final Store store = Backend.server().store();
    private int userId;

    @Before
    public void logIn() {
        // Each test gets its own newly registered member, so contract ids 1 and 3 refer to that
        // member's own rows.
        userId = store.memberByPhone(Backend.newMember(app)).id;
    }

    private PathActivity open(String signType, String faceImage, boolean isFace) {
        Intent intent = new Intent(app, PathActivity.class)
                .putExtra("intent_type", signType).putExtra("bmpStr", faceImage).putExtra("isFace", isFace);
        // setup() runs the create/start/resume lifecycle, and visible() attaches the window, so
        // the pad is laid out before touch events reach it.
        return Robolectric.buildActivity(PathActivity.class, intent).setup().visible().get();
    }

    /** A stroke across the pad, as a finger draws it. */
    private static void sign(LinePathView pad) {
        // All four events share the down time t, and their event times step by 10 ms. The stroke
        // goes DOWN at (20,20), moves twice, and lifts at (120,40), the point of the last move.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 50, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 120, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 120, 40, 0));
    }

    private UserContract contract(int contractId) {
        // Each call reads the store again, so the assertions after saving see the updated row.
        return store.contractOf(userId, contractId);
    }

    @Test
    public void aDrawnSignatureSignsTheContract() {
        String code = contract(1).code;
        // An empty face image with isFace false takes the signature-only path for contract 1.
        PathActivity activity = open(code, "", false);
        sign(activity.pathView);
        Ui.click(activity.findViewById(R.id.save));

        Backend.await(activity::isFinishing);
        assertEquals("签署成功", ShadowToast.getTextOfLatestToast());
        // Status 3 is the value expected once the contract is signed.
        assertEquals(3, contract(1).status);
        // The sign field holds a file name relative to the upload root. A non-zero length shows
        // the signature image was actually written.
        assertTrue(new File(store.uploadRoot().toFile(), contract(1).sign).length() > 0);
    }

    @Test
    public void aPlanIsSignedWithTheFaceImageAndTheSignature() throws IOException {
        File face = new File(app.getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(face)) {
            // A blank 40x40 bitmap compressed to JPEG at quality 90 gives a real, decodable file
            // for the bmpStr extra.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The sign type "3" is passed directly, and contract 3 is the row checked afterwards.
        PathActivity activity = open("3", face.getPath(), true);
        sign(activity.pathView);
        Ui.click(activity.findViewById(R.id.save));

        Backend.await(activity::isFinishing);
        assertEquals(3, contract(3).status);
        assertFalse(contract(3).liveImg.isEmpty());
        // Signing this contract also creates two vouchers for the member.
        assertEquals("the plan's two vouchers are due", 2, store.vouchers(userId).size());
    }

    @Test
    public void anEmptyOrClearedPadIsRefused() {
        PathActivity activity = open(contract(1).code, "", false);
        // Saving with nothing drawn is refused.
        Ui.click(activity.findViewById(R.id.save));
        assertEquals("签名不符合要求", ShadowToast.getTextOfLatestToast());

        sign(activity.pathView);
        // The title bar's right view clears the pad, and its title is checked to confirm the right
        // control was tapped.
        Ui.click(activity.getTitleBar().getRightView());
        assertEquals("清除", activity.getTitleBar().getRightTitle().toString());
        // Resetting the toasts makes the next assertion see a new toast, not the one left from the
        // first refusal.
        ShadowToast.reset();
        Ui.click(activity.findViewById(R.id.save));
        assertEquals("签名不符合要求", ShadowToast.getTextOfLatestToast());
        // Status 1 is unchanged, so neither refused save reached the server.
        assertEquals("nothing was sent", 1, contract(1).status);
    }
}

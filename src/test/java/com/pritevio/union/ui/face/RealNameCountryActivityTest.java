/*
 * Tests RealNameCountryActivity, the form for other regions, whose document images come from the
 * picture selector rather than the OCR camera. Setup registers a member and calls
 * Picker.allowOpening. picked() wraps a JPEG from RealNameActivityTest.photo in the selector's
 * result Intent, and the tests hand it to onActivityResult with request code 188. A full
 * submission stores an Autonym of type 1, finishes this screen and a RealNameActivity opened
 * beside it, and starts the face-image step. A missing image or a bad number leaves the store
 * empty.
 */
package com.pritevio.union.ui.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.luck.picture.lib.PictureSelectorActivity;
import com.pritevio.union.Backend;
import com.pritevio.union.Picker;
import com.pritevio.union.R;
import com.pritevio.union.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

import server.Model.Autonym;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class RealNameCountryActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Store store = Backend.server().store();
    private int userId;

    @Before
    public void logIn() {
        userId = store.memberByPhone(Backend.newMember(app)).id;
        Picker.allowOpening();
    }

    /** What the picture selector hands back: one compressed image. */
    private Intent picked(String name) throws IOException {
        // The boolean passed with the file marks the image as compressed, as the doc comment
        // describes.
        return Picker.picked(new File(RealNameActivityTest.photo(app.getCacheDir(), name)), true);
    }

    @Test
    public void theOtherRegionFormIsSubmittedWithGalleryImages() throws IOException {
        // A RealNameActivity is built first so the test can see that the posted FaceEvent finishes
        // it as well.
        RealNameActivity realName = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        RealNameCountryActivity activity = Robolectric.buildActivity(RealNameCountryActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etName)).setText("陈大文");
        ((EditText) activity.findViewById(R.id.etIdCard)).setText("H1234567");

        Ui.click(activity.findViewById(R.id.ivIdCardFront));
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PictureSelectorActivity.class.getName(), picker.getComponent().getClassName());
        // The selector's answer is delivered straight to onActivityResult with request code 188.
        activity.onActivityResult(188, Activity.RESULT_OK, picked("hk-front.jpg"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayoutShowFront).getVisibility());
        // Once the front image arrives, its preview layout shows and the tap target hides.
        assertEquals(View.GONE, activity.findViewById(R.id.ivIdCardFront).getVisibility());
        Ui.click(activity.findViewById(R.id.ivIdCardBack));
        // This second result fills the back slot; ivIdCardBack is tapped just before it.
        activity.onActivityResult(188, Activity.RESULT_OK, picked("hk-back.jpg"));

        Ui.click(activity.findViewById(R.id.btn_commit));
        Backend.await(activity::isFinishing);
        assertTrue("the posted FaceEvent closed the ID-card screen", realName.isFinishing());
        Autonym record = store.autonym(userId);
        assertEquals(1, record.type);
        assertEquals("H1234567", record.idCard);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(UploadFaceImageActivity.class.getName(), next.getComponent().getClassName());
        // intent_num carries the document type 1 on to the face step.
        assertEquals(1, next.getIntExtra("intent_num", 0));
    }

    @Test
    public void aMissingImageIsRefusedAndTheServerCheckIsShown() throws IOException {
        RealNameCountryActivity activity = Robolectric.buildActivity(RealNameCountryActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etName)).setText("陈大文");
        ((EditText) activity.findViewById(R.id.etIdCard)).setText("H-12");
        // With neither image, the commit is refused before anything is sent.
        Ui.click(activity.findViewById(R.id.btn_commit));
        assertEquals("上传证件人脸照", ShadowToast.getTextOfLatestToast());

        // No image was tapped before this result, yet the later commit is not refused for a
        // missing image, so the first result fills a slot.
        activity.onActivityResult(188, Activity.RESULT_OK, picked("hk-front.jpg"));
        Ui.click(activity.findViewById(R.id.ivIdCardBack));
        activity.onActivityResult(188, Activity.RESULT_OK, picked("hk-back.jpg"));
        Ui.click(activity.findViewById(R.id.btn_commit));
        // The refusal of "H-12" arrives as a toast after the request, which is why the test waits
        // for it.
        Backend.await(() -> "证件号码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(store.autonym(userId));
        assertTrue(!activity.isFinishing());
    }
}

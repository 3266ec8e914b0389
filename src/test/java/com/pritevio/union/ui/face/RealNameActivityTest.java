/*
 * Exercises RealNameActivity, the ID-card identity form. Each test registers a new member, opens
 * the screen and waits for layoutBg to become visible. A submission fills name and number and sets
 * both card photo paths directly, as the OCR listener would. It stores an Autonym record and
 * starts UploadFaceImageActivity with the name and the encoded number. Validation failures show a
 * toast and leave the store with no record. A third test runs the OCR camera round trip and shows
 * that without OCR keys no photo path is kept.
 */
package com.pritevio.union.ui.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.pritevio.union.Backend;
import com.pritevio.union.PointsFixture;
import com.pritevio.union.R;
import com.pritevio.union.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.util.DataFormatUtils;
import server.Model.Autonym;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class RealNameActivityTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own generated card number.
     */
    private final String number = PointsFixture.newIdCard();

    private final Application app = RuntimeEnvironment.getApplication();
    private final Store store = Backend.server().store();
    private int userId;

    @Before
    public void logIn() {
        userId = store.memberByPhone(Backend.newMember(app)).id;
    }

    /** The screen once the member's (missing) record has been asked for. */
    private RealNameActivity open() {
        RealNameActivity activity = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        // Interaction begins only once layoutBg is visible, which follows the screen's request for
        // the member's record.
        Backend.await(() -> activity.layoutBg.getVisibility() == View.VISIBLE);
        return activity;
    }

    /** A photo file, as the OCR camera screen writes one. */
    static String photo(File dir, String name) throws IOException {
        // Writes a blank 80x50 JPEG at quality 90 and returns its path. It has package access so
        // the other tests here can reuse it as a camera or gallery result.
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(80, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    @Test
    public void anIdentityIsSubmittedWithBothCardPhotosAndGoesOnToTheFaceStep() throws IOException {
        RealNameActivity activity = open();
        assertEquals("港澳台及海外", activity.getTitleBar().getRightTitle().toString());
        ((EditText) activity.findViewById(R.id.etName)).setText("张三");
        ((EditText) activity.findViewById(R.id.etIdCard)).setText(number);
        // what the OCR listener keeps of the two photos once the card is read (the OCR service
        // itself refuses here: see theCardPhotoCannotBeReadWithoutTheOcrKeys)
        activity.frontImagePath = photo(app.getCacheDir(), "front.jpg");
        // The paths are set directly, because the real OCR read fails without its keys and would
        // clear them.
        activity.backImagePath = photo(app.getCacheDir(), "back.jpg");
        Ui.click(activity.findViewById(R.id.btn_commit));

        Backend.await(activity::isFinishing);
        Autonym record = store.autonym(userId);
        assertEquals("张三", record.name);
        // Type 0 and status 3 are the values expected for an ID-card submission.
        assertEquals(0, record.type);
        assertEquals(3, record.status);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(UploadFaceImageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("张三", next.getStringExtra("intent_data"));
        // The number travels encoded with DataFormatUtils.encode, so the expected value goes
        // through the same encoding.
        assertEquals(DataFormatUtils.encode(number), next.getStringExtra("intent_type"));
    }

    @Test
    public void aMissingFieldOrPhotoIsRefusedBeforeAnythingIsSent() throws IOException {
        RealNameActivity activity = open();
        // With an empty form, the first message concerns the name.
        Ui.click(activity.findViewById(R.id.btn_commit));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.etName)).setText("张三");
        ((EditText) activity.findViewById(R.id.etIdCard)).setText(number);
        activity.frontImagePath = photo(app.getCacheDir(), "front.jpg");
        // With name, number and only the front photo, the refusal names the back photo.
        Ui.click(activity.findViewById(R.id.btn_commit));
        assertEquals("请上传身份证国徽面", ShadowToast.getTextOfLatestToast());

        activity.backImagePath = photo(app.getCacheDir(), "back.jpg");
        ((EditText) activity.findViewById(R.id.etIdCard)).setText(number.substring(0, 17) + (number.endsWith("0") ? "1" : "0"));
        Ui.click(activity.findViewById(R.id.btn_commit));
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        // None of the refused attempts created a record.
        assertNull(store.autonym(userId));
    }

    @Test
    public void theCardPhotoCannotBeReadWithoutTheOcrKeys() throws IOException {
        RealNameActivity activity = open();
        Ui.click(activity.findViewById(R.id.ivIdCardFront));
        // Tapping the front image opens the OCR CameraActivity for a result, tagged with the front
        // content type.
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        assertEquals(CameraActivity.CONTENT_TYPE_ID_CARD_FRONT, camera.intent.getStringExtra(CameraActivity.KEY_CONTENT_TYPE));

        // the camera screen's answer: the photo written to the path it was given
        String path = camera.intent.getStringExtra(CameraActivity.KEY_OUTPUT_FILE_PATH);
        // The output path's directory may not exist yet, so it is created before the photo is
        // written at the exact path the camera was given.
        new File(path).getParentFile().mkdirs();
        photo(new File(path).getParentFile(), new File(path).getName());
        // This answers the camera request with RESULT_OK and the front content type, as
        // CameraActivity does.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT));

        Backend.await(() -> "未识别证件，请重新上传".equals(ShadowToast.getTextOfLatestToast()));
        // After the failed read, both the kept path and the number field stay empty.
        assertNull("nothing is kept of an unread card", activity.frontImagePath);
        assertTrue(((EditText) activity.findViewById(R.id.etIdCard)).getText().toString().isEmpty());
    }
}

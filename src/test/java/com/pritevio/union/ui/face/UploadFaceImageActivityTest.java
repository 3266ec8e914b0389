/*
 * Tests UploadFaceImageActivity, the step after an identity form. open() passes the name, the
 * number encoded with DataFormatUtils.encode and the document type as the same extras the identity
 * screens send. takeCardPhoto taps the photo, writes a JPEG at the path the CameraActivity intent
 * names, and answers RESULT_OK. When the typed number matches, Next starts
 * FaceLivenessExpActivity. A different number, or an ID card (type 0) whose OCR read fails, is
 * refused.
 */
package com.pritevio.union.ui.face;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.pritevio.union.PointsFixture;
import com.pritevio.union.R;
import com.pritevio.union.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

import app.util.DataFormatUtils;

@RunWith(RobolectricTestRunner.class)
public class UploadFaceImageActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private UploadFaceImageActivity open(String name, String number, int type) {
        Context context = app;
        Intent intent = new Intent(context, UploadFaceImageActivity.class).putExtra("intent_data", name)
                .putExtra("intent_type", DataFormatUtils.encode(number)).putExtra("intent_num", type);
        return Robolectric.buildActivity(UploadFaceImageActivity.class, intent).setup().get();
    }

    /** Taps the photo, and answers as the OCR camera screen does: the photo written, RESULT_OK. */
    private void takeCardPhoto(UploadFaceImageActivity activity) throws IOException {
        // The answer reuses the front content type for this single-photo screen.
        Ui.click(activity.findViewById(R.id.showIvIdCardFront));
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        // The photo must sit at the output path named in the camera intent, so it is written there
        // after creating the directory.
        File file = new File(camera.intent.getStringExtra(CameraActivity.KEY_OUTPUT_FILE_PATH));
        file.getParentFile().mkdirs();
        RealNameActivityTest.photo(file.getParentFile(), file.getName());
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT));
    }

    @Test
    public void theCardPhotoAndTheSameNumberStartTheLivenessCheck() throws IOException {
        UploadFaceImageActivity activity = open("陈大文", "H1234567", 1);
        // For "陈大文" the title keeps the first character and shows two asterisks.
        assertEquals("请上传(陈**)本人证件照片", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        takeCardPhoto(activity);
        ((EditText) activity.findViewById(R.id.etIdCard)).setText("H1234567");
        Ui.click(activity.findViewById(R.id.btn_next));

        Intent liveness = shadowOf(app).getNextStartedActivity();
        assertEquals(FaceLivenessExpActivity.class.getName(), liveness.getComponent().getClassName());
        // The liveness screen gets the path the activity kept from the camera result. The number
        // is passed decoded, and the type goes on unchanged.
        assertEquals(activity.uploadFrontPath, liveness.getStringExtra("intent_data"));
        assertEquals("H1234567", liveness.getStringExtra("intent_type"));
        assertEquals(1, liveness.getIntExtra("intent_num", 0));
    }

    @Test
    public void anotherNumberOrAnUnreadCardIsRefused() throws IOException {
        UploadFaceImageActivity other = open("陈大文", "H1234567", 1);
        takeCardPhoto(other);
        ((EditText) other.findViewById(R.id.etIdCard)).setText("H7654321");
        Ui.click(other.findViewById(R.id.btn_next));
        assertEquals("输入的证件号不一致", ShadowToast.getTextOfLatestToast());

        // an ID card (type 0) is read by OCR, which refuses without its keys
        String number = PointsFixture.newIdCard();
        UploadFaceImageActivity card = open("张三", number, 0);
        takeCardPhoto(card);
        // Idling the main looper runs the posted OCR failure before its toast is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("识别出错", ShadowToast.getTextOfLatestToast());
        ((EditText) card.findViewById(R.id.etIdCard)).setText(number);
        Ui.click(card.findViewById(R.id.btn_next));
        // Even with the matching number typed, Next asks for a photo, so the failed read kept
        // none.
        assertEquals("请选择证件照片", ShadowToast.getTextOfLatestToast());
        // This drains every started activity. Each must be the camera, which shows the liveness
        // screen never started.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertEquals("only the camera was opened", CameraActivity.class.getName(), started.getComponent().getClassName());
        }
    }
}

package com.pritevio.union.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.pritevio.union.Backend;
import com.pritevio.union.PointsFixture;
import com.pritevio.union.R;
import com.pritevio.union.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import server.Model;

@RunWith(RobolectricTestRunner.class)
public class UploadAndEditActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Picks the option with this text in the open option dialog. */
    static void pick(String option) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup rows = dialog.findViewById(R.id.ll_option_list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (option.equals(Ui.texts(rows.getChildAt(i)).get(0))) {
                Ui.click(rows.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no option " + option + " in " + Ui.texts(rows));
    }

    @Test
    public void aNewUploadWithAPhotoFromTheCameraReachesTheBackend() throws Exception {
        String phone = Backend.newMember(app);
        UploadAndEditActivity activity = Robolectric.buildActivity(UploadAndEditActivity.class).setup().get();
        Backend.await(() -> !activity.mHintLayout.isShowing());

        ((EditText) activity.findViewById(R.id.et_integral_number)).setText("8.5");
        Ui.click(activity.findViewById(R.id.tv_type));
        pick("塑料瓶");
        Ui.click(activity.findViewById(R.id.tv_unit));
        pick("件");

        // the photo: the picker screen, where the camera takes one
        Ui.click(activity.findViewById(R.id.tv_photo));
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImageSelectActivity.class.getName(), picker.intent.getComponent().getClassName());
        ImageSelectActivity select = Robolectric.buildActivity(ImageSelectActivity.class, picker.intent).setup().get();
        select.onRightClick(select.getTitleBar().getRightView());
        ShadowActivity.IntentForResult camera = shadowOf(select).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        File photo = PointsFixture.photo((File) camera.intent.getSerializableExtra("file"));
        shadowOf(select).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertTrue(select.isFinishing());
        shadowOf(activity).receiveResult(picker.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());

        Ui.click(activity.findViewById(R.id.btn_commit));
        Backend.await(activity::isFinishing);
        assertEquals("上传成功，请等待审核", ShadowToast.getTextOfLatestToast());
        Model.PointSubmission upload = Backend.server().store().pointSubmissions().stream()
                .filter(p -> p.id == PointsFixture.lastUploadId()).findFirst().get();
        assertEquals(Backend.server().store().memberByPhone(phone).id, upload.userId);
        assertEquals("8.5", upload.points.toPlainString());
        assertEquals("2", upload.type);
        assertEquals("2", upload.unit);
        assertEquals(1, upload.status);
        File saved = Backend.server().store().uploadRoot().resolve(upload.img).toFile();
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(saved.toPath())));
    }

    @Test
    public void anUploadWithoutPointsIsNotSent() {
        Backend.newMember(app);
        int before = Backend.server().store().pointSubmissions().size();
        UploadAndEditActivity activity = Robolectric.buildActivity(UploadAndEditActivity.class).setup().get();
        Backend.await(() -> !activity.mHintLayout.isShowing());

        Ui.click(activity.findViewById(R.id.btn_commit));
        assertEquals("请输入积分数量", ShadowToast.getTextOfLatestToast());
        assertEquals(before, Backend.server().store().pointSubmissions().size());
    }
}

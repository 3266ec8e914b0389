/*
 * Exercises the points upload screen in the modes its extras choose. With no extras it is a blank
 * new upload; with "integralListBean" it edits my rejected upload; adding "id" and "type" makes it
 * a reviewer's first or second review. Each test seeds data through PointsFixture and Backend and
 * waits for the screen's hint layout to close. It then fills fields and clicks through dialogs,
 * and reads the PointSubmission from the backend store to see what was sent.
 */
package com.pritevio.union.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pritevio.union.Backend;
import com.pritevio.union.PointsFixture;
import com.pritevio.union.R;
import com.pritevio.union.Ui;
import com.pritevio.union.base.UserManager;
import com.pritevio.union.http.response.IntegralListBean;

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
import java.util.Arrays;

import server.Model;

@RunWith(RobolectricTestRunner.class)
public class UploadAndEditActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Picks the option with this text in the open option dialog. */
    static void pick(String option) {
        // Compares each option row's first text with the wanted label and clicks the first match;
        // a miss fails listing the texts on offer, so a changed label shows in the message.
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
        // The hint layout shows while the screen loads; waiting for it to close keeps the clicks
        // below from landing on a loading screen.
        Backend.await(() -> !activity.mHintLayout.isShowing());

        ((EditText) activity.findViewById(R.id.et_integral_number)).setText("8.5");
        Ui.click(activity.findViewById(R.id.tv_type));
        pick("塑料瓶");
        Ui.click(activity.findViewById(R.id.tv_unit));
        pick("件");

        // the photo: the picker screen, where the camera takes one
        Ui.click(activity.findViewById(R.id.tv_photo));
        // The photo click starts ImageSelectActivity for a result; Robolectric does not run
        // started activities, so the test builds that picker itself from the same intent.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImageSelectActivity.class.getName(), picker.intent.getComponent().getClassName());
        ImageSelectActivity select = Robolectric.buildActivity(ImageSelectActivity.class, picker.intent).setup().get();
        Ui.click(select.getTitleBar().getRightView());
        // The picker's title bar right button starts CameraActivity for a result, with a "file"
        // extra naming where the photo should go.
        ShadowActivity.IntentForResult camera = shadowOf(select).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        // PointsFixture.photo writes an image to that path and returns the file, so the picker
        // finds a photo when the camera result arrives.
        File photo = PointsFixture.photo((File) camera.intent.getSerializableExtra("file"));
        // The camera result carries no data; on RESULT_OK the picker finishes, and its result code
        // and intent are relayed to the upload screen as the answer to the first request.
        shadowOf(select).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertTrue(select.isFinishing());
        shadowOf(activity).receiveResult(picker.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());

        Ui.click(activity.findViewById(R.id.btn_commit));
        Backend.await(activity::isFinishing);
        // A new upload and an edit end with different toasts, which tells the two paths apart.
        assertEquals("上传成功，请等待审核", ShadowToast.getTextOfLatestToast());
        Model.PointSubmission upload = Backend.server().store().pointSubmissions().stream()
                .filter(p -> p.id == PointsFixture.lastUploadId()).findFirst().get();
        assertEquals(Backend.server().store().memberByPhone(phone).id, upload.userId);
        // 8.5 is kept as entered, and toPlainString prints it without padding.
        assertEquals("8.5", upload.points.toPlainString());
        // The picked type and unit arrive as the codes "2" and "2", and a new upload is stored
        // with status 1.
        assertEquals("2", upload.type);
        assertEquals("2", upload.unit);
        assertEquals(1, upload.status);
        File saved = Backend.server().store().uploadRoot().resolve(upload.img).toFile();
        // The stored image, resolved under the store's upload root from the recorded path, must
        // equal the file the camera step wrote byte for byte.
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(saved.toPath())));
    }

    @Test
    public void anUploadWithoutPointsIsNotSent() {
        Backend.newMember(app);
        // Counted before the screen opens, so the check below shows the click sent nothing.
        int before = Backend.server().store().pointSubmissions().size();
        UploadAndEditActivity activity = Robolectric.buildActivity(UploadAndEditActivity.class).setup().get();
        Backend.await(() -> !activity.mHintLayout.isShowing());

        Ui.click(activity.findViewById(R.id.btn_commit));
        // With the points field empty, submit shows a toast and no submission reaches the store.
        assertEquals("请输入积分数量", ShadowToast.getTextOfLatestToast());
        assertEquals(before, Backend.server().store().pointSubmissions().size());
    }

    @Test
    public void aRejectedUploadIsEditedAndSentForReviewAgainWithItsPhoto() {
        Backend.newMember(app);
        String token = UserManager.getUserToken(app);
        // Seeds an upload through the API as this member, with the photo written into the app
        // cache dir.
        PointsFixture.upload(token, "4", "1", "1", PointsFixture.photo(new File(app.getCacheDir(), "p.jpg")));
        int id = PointsFixture.lastUploadId();
        // A first review with result "2" and a note puts the upload in the state this test treats
        // as rejected.
        PointsFixture.firstReview(PointsFixture.reviewerToken(), id, "2", "数量不对");
        // The bean is read back the way the app's list gets it, so the screen opens with server
        // fields such as the note and image path.
        IntegralListBean bean = PointsFixture.uploads(token).get(0);

        UploadAndEditActivity activity = Robolectric.buildActivity(UploadAndEditActivity.class,
                new Intent(app, UploadAndEditActivity.class).putExtra("integralListBean", bean)).setup().get();
        Backend.await(() -> !activity.mHintLayout.isShowing());
        // The edit screen shows the reviewer's note and prefills the old amount.
        assertEquals("数量不对", ((TextView) activity.findViewById(R.id.tv_note)).getText().toString());
        EditText points = activity.findViewById(R.id.et_integral_number);
        assertEquals("4", points.getText().toString());
        points.setText("3");
        Ui.click(activity.findViewById(R.id.btn_commit));

        Backend.await(activity::isFinishing);
        assertEquals("修改成功，请等待审核", ShadowToast.getTextOfLatestToast());
        Model.PointSubmission upload = submission(id);
        assertEquals("3", upload.points.toPlainString());
        assertEquals(1, upload.status);
        // No new photo was picked, so the resubmission keeps the bean's image path; the amount
        // becomes 3 and the status goes back to 1, as for a new upload.
        assertEquals(bean.point_img, upload.img);
    }

    @Test
    public void theFirstReviewPassesAnUploadWithANote() {
        Backend.newMember(app);
        PointsFixture.upload(UserManager.getUserToken(app), "7", "1", "1", PointsFixture.photo(new File(app.getCacheDir(), "p.jpg")));
        int id = PointsFixture.lastUploadId();
        IntegralListBean bean = PointsFixture.uploads(UserManager.getUserToken(app)).get(0);
        // After seeding as the member, the app is logged in as the reviewer so the review screen
        // acts with that account.
        Backend.logIn(app, PointsFixture.REVIEWER, PointsFixture.REVIEWER_PASSWORD);

        // "id" 1 with "type" 1 opens the first review, where the commit button is hidden and the
        // pass and fail buttons act instead.
        UploadAndEditActivity activity = Robolectric.buildActivity(UploadAndEditActivity.class,
                new Intent(app, UploadAndEditActivity.class).putExtra("integralListBean", bean).putExtra("id", 1).putExtra("type", 1)).setup().get();
        Backend.await(() -> !activity.mHintLayout.isShowing());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_commit).getVisibility());
        assertEquals("审核中", activity.mStatusFirst.getRightText().toString());
        ((EditText) activity.findViewById(R.id.et_note)).setText("照片清楚");
        Ui.click(activity.findViewById(R.id.btn_state_success));

        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog result = ShadowDialog.getLatestDialog();
        // Ui.texts lists the dialog's texts in view order, so the order is part of the check.
        assertEquals(Arrays.asList("审核完成", "前往扫描", "继续审核"), Ui.texts(result.getWindow().getDecorView()));
        Ui.click(result.findViewById(R.id.tv_ui_confirm));
        // Confirming the dialog finishes the screen at once, with no wait.
        assertTrue(activity.isFinishing());
        Model.PointSubmission upload = submission(id);
        // A first-review pass leaves status 3 and review status 1, with the note kept as the audit
        // note.
        assertEquals(3, upload.status);
        assertEquals(1, upload.reviewStatus);
        assertEquals("照片清楚", upload.auditNote);
    }

    @Test
    public void theSecondReviewRejectsAnUploadWithANote() {
        Backend.newMember(app);
        String token = UserManager.getUserToken(app);
        PointsFixture.upload(token, "7", "1", "1", PointsFixture.photo(new File(app.getCacheDir(), "p.jpg")));
        int id = PointsFixture.lastUploadId();
        // A first review with result "3" readies the upload for the second review opened below.
        PointsFixture.firstReview(PointsFixture.reviewerToken(), id, "3", "");
        IntegralListBean bean = PointsFixture.uploads(token).get(0);
        Backend.logIn(app, PointsFixture.REVIEWER, PointsFixture.REVIEWER_PASSWORD);

        UploadAndEditActivity activity = Robolectric.buildActivity(UploadAndEditActivity.class,
                new Intent(app, UploadAndEditActivity.class).putExtra("integralListBean", bean).putExtra("id", 1).putExtra("type", 2)).setup().get();
        Backend.await(() -> !activity.mHintLayout.isShowing());
        // In the second review the amount field is disabled, and the first review's note field
        // shows 无.
        assertFalse("the second review keeps the amount", activity.findViewById(R.id.et_integral_number).isEnabled());
        assertEquals("无", ((EditText) activity.findViewById(R.id.et_note)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_note_again)).setText("数量不符");
        // The second reviewer writes in the separate et_note_again field and clicks fail.
        Ui.click(activity.findViewById(R.id.btn_state_fail));

        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Unlike the pass dialog, this one is left through its cancel button, which still finishes
        // the screen.
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_cancel));
        assertTrue(activity.isFinishing());
        Model.PointSubmission upload = submission(id);
        assertEquals(2, upload.reviewStatus);
        assertEquals("数量不符", upload.reviewNote);
        // A rejection at the second review books nothing: every holding of the member still has a
        // zero number.
        assertEquals("nothing booked", 0, Backend.server().store().holdings(upload.userId).stream()
                .filter(h -> h.number.signum() != 0).count());
    }

    private static Model.PointSubmission submission(int id) {
        // get() throws NoSuchElementException when no submission has the id, failing the test.
        return Backend.server().store().pointSubmissions().stream().filter(p -> p.id == id).findFirst().get();
    }
}

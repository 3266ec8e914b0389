/*
 * Lists the member's points uploads on UploadListActivity, seeded through PointsFixture. It checks
 * each row's texts and which rows open the edit screen with their bean. It also checks the photo
 * preview and the title bar button that starts a blank upload. Rows come newest first, so the
 * second upload is row 0.
 */
package com.pritevio.union.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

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

import java.io.File;
import java.util.Arrays;

import cc.shinichi.library.view.ImagePreviewActivity;

@RunWith(RobolectricTestRunner.class)
public class UploadListActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void myUploadsAreListedAndOnlyARejectedOneOpensForEditing() {
        Backend.newMember(app);
        String token = UserManager.getUserToken(app);
        File photo = PointsFixture.photo(new File(app.getCacheDir(), "p.jpg"));
        PointsFixture.upload(token, "4", "1", "1", photo);
        int rejected = PointsFixture.lastUploadId();
        // Rejecting the first upload with a note leaves one rejected row and one still under
        // review.
        PointsFixture.firstReview(PointsFixture.reviewerToken(), rejected, "2", "照片不清楚");
        PointsFixture.upload(token, "6", "3", "3", photo);

        UploadListActivity activity = Robolectric.buildActivity(UploadListActivity.class).setup().get();
        Backend.await(() -> activity.adapter.getItemCount() == 2);
        RecyclerView rows = activity.findViewById(R.id.rv_agreement_list);
        // Each row reads amount, unit, type name and status in view order.
        assertEquals(Arrays.asList("6", "袋", "旧衣物", "审核中"), Ui.texts(rows.getChildAt(0)));
        assertEquals(Arrays.asList("4", "公斤", "废纸", "审核未通过"), Ui.texts(rows.getChildAt(1)));

        Ui.click(rows.getChildAt(0));
        // Clicking a row under review starts nothing, so the queue of started activities stays
        // empty.
        assertNull("a row under review does not open", shadowOf(app).getNextStartedActivity());
        Ui.click(rows.getChildAt(1));
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(UploadAndEditActivity.class.getName(), edit.getComponent().getClassName());
        // The rejected row hands its bean to the edit screen under "integralListBean", carrying
        // its id and the reviewer's note.
        IntegralListBean bean = (IntegralListBean) edit.getSerializableExtra("integralListBean");
        assertEquals(String.valueOf(rejected), bean.getUser_point_submit_id());
        assertEquals("照片不清楚", bean.getAudit_note());

        Ui.click(rows.getChildAt(1).findViewById(R.id.iv_photo));
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview gets a one-item list holding the row's image path.
        assertEquals(Arrays.asList(bean.getPoint_img()), preview.getStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGES));

        Ui.click(activity.getTitleBar().getRightView());
        Intent add = shadowOf(app).getNextStartedActivity();
        assertEquals(UploadAndEditActivity.class.getName(), add.getComponent().getClassName());
        // With no bean the edit screen starts a new upload.
        assertNull(add.getSerializableExtra("integralListBean"));
    }
}

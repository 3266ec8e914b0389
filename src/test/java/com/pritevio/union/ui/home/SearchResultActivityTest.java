/*
 * Tests SearchResultActivity, started with the found PointListBean list, the ID number and the
 * review type. Each card shows the number and a nested list of records. Tapping a record opens
 * UploadAndEditActivity with it, and tapping its photo opens ImagePreviewActivity. An
 * IntegralListEvent posted on EventBus makes the screen reload from the server and replace its
 * list. A VerifyStateEvent finishes the screen.
 */
package com.pritevio.union.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pritevio.union.Backend;
import com.pritevio.union.PointsFixture;
import com.pritevio.union.R;
import com.pritevio.union.TradeFixture;
import com.pritevio.union.Ui;
import com.pritevio.union.http.response.IntegralListBean;
import com.pritevio.union.http.response.PointListBean;
import com.pritevio.union.model.event.IntegralListEvent;
import com.pritevio.union.model.event.VerifyStateEvent;
import com.pritevio.union.ui.mine.UploadAndEditActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import cc.shinichi.library.view.ImagePreviewActivity;

@RunWith(RobolectricTestRunner.class)
public class SearchResultActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theRecordsFoundAreListedOneOpensForReviewAndAReloadReplacesThem() {
        String idCard = PointsFixture.memberToSearch(app);
        String reviewer = PointsFixture.reviewerToken();
        // The list is fetched with a reviewer's token, as the search screen would pass it on.
        List<PointListBean> found = PointsFixture.pointList(reviewer, idCard);
        // putExtra needs a Serializable, so the list's runtime class must be serializable for the
        // cast to work.
        Intent start = new Intent(app, SearchResultActivity.class).putExtra("pointListBean", (Serializable) found)
                .putExtra("id", idCard).putExtra("type", 1);

        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class, start).setup().get();
        assertEquals("初审", activity.getTitleBar().getTitle().toString());
        RecyclerView cards = activity.findViewById(R.id.rv_scan_list);
        // The texts read in card order: the number, then the first record's points, unit, kind and
        // status.
        assertEquals(Arrays.asList(idCard, "6", "公斤", "废纸", "审核中"), Ui.texts(cards));

        // The records sit in a RecyclerView nested inside the first card.
        RecyclerView records = cards.getChildAt(0).findViewById(R.id.result_list);
        Ui.click(records.getChildAt(0));
        Intent review = shadowOf(app).getNextStartedActivity();
        assertEquals(UploadAndEditActivity.class.getName(), review.getComponent().getClassName());
        // The review screen gets id 1 and the same type 1.
        assertEquals(1, review.getIntExtra("id", 0));
        assertEquals(1, review.getIntExtra("type", 0));
        IntegralListBean record = (IntegralListBean) review.getSerializableExtra("integralListBean");
        assertEquals(found.get(0).getResult().get(0).getUser_point_submit_id(), record.getUser_point_submit_id());

        Ui.click(records.getChildAt(0).findViewById(R.id.iv_photo));
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());

        // the member uploads again; the reviewer's screen hears that the list changed
        int memberId = Backend.server().store().pointSubmissions().stream()
                .filter(p -> String.valueOf(p.id).equals(record.getUser_point_submit_id())).findFirst().get().userId;
        String member = Backend.server().store().member(memberId).phone;
        // The member adds a second submission, so the reload should find two records.
        PointsFixture.upload(TradeFixture.login(member, "secret12").token, "2", "3", "2", PointsFixture.photo(new File(app.getCacheDir(), "p.jpg")));
        EventBus.getDefault().post(new IntegralListEvent());
        // Waiting until the first card holds two records, while the count stays at one, shows the
        // reload replaced the list rather than appending to it.
        Backend.await(() -> activity.adapter.getItem(0).getResult().size() == 2);
        assertEquals(1, activity.adapter.getItemCount());

        EventBus.getDefault().post(new VerifyStateEvent());
        // A VerifyStateEvent closes the screen.
        assertTrue(activity.isFinishing());
    }
}

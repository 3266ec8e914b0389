/*
 * Tests ScanImageActivity, the reviewer's search by ID number. A typed number sent from the title
 * bar's right view, or a tapped history chip, is searched on the server. The screen then starts
 * SearchResultActivity with the number, the review type and the found PointListBean list. Each
 * searched number goes into the GreenDAO search history, which the screen lists under llHistory.
 * history() reads that table back as plain strings. The OCR path is refused without keys, and an
 * empty number is never searched.
 */
package com.pritevio.union.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.pritevio.union.Backend;
import com.pritevio.union.PointsFixture;
import com.pritevio.union.R;
import com.pritevio.union.Ui;
import com.pritevio.union.http.response.PointListBean;
import com.pritevio.union.model.database.GreenDaoHelper;
import com.pritevio.union.model.entiy.SearchHistoryEntity;
import com.pritevio.union.ocr.ImageFiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ScanImageActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static List<String> history() {
        // The strings come back in the order GreenDaoHelper returns the stored entries.
        return GreenDaoHelper.getInstance().getSearchData().stream().map(SearchHistoryEntity::getContent).collect(Collectors.toList());
    }

    @Test
    public void aTypedIdNumberFindsTheMembersRecordsAndIsKeptInTheHistory() {
        // memberToSearch returns the ID number the search is expected to find.
        String idCard = PointsFixture.memberToSearch(app);
        ScanImageActivity activity = Robolectric.buildActivity(ScanImageActivity.class,
                new Intent(app, ScanImageActivity.class).putExtra("type", 1)).setup().get();
        assertEquals("初审", activity.getTitleBar().getTitle().toString());
        // The history section stays hidden while the history is empty.
        assertEquals(View.GONE, activity.findViewById(R.id.llHistory).getVisibility());

        ((EditText) activity.findViewById(R.id.etIdCard)).setText(idCard);
        Ui.click(activity.getTitleBar().getRightView());
        Backend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent results = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), results.getComponent().getClassName());
        assertEquals(idCard, results.getStringExtra("id"));
        assertEquals(1, results.getIntExtra("type", 0));
        // The list arrives as a Serializable extra, so it is cast back unchecked.
        List<PointListBean> found = (List<PointListBean>) results.getSerializableExtra("pointListBean");
        assertEquals(idCard, found.get(0).getId_card());
        // The first record found carries 6 points.
        assertEquals("6", found.get(0).getResult().get(0).getPoints());

        // After a search, the field is cleared, the number is stored, and the history section
        // shows it.
        assertEquals("the form is cleared", "", ((EditText) activity.findViewById(R.id.etIdCard)).getText().toString());
        assertEquals(Collections.singletonList(idCard), history());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llHistory).getVisibility());
        assertEquals(Collections.singletonList(idCard), Ui.texts(activity.findViewById(R.id.recyclerView)));
    }

    @Test
    public void aHistoryEntrySearchesAgainAndTheHistoryIsCleared() {
        String idCard = PointsFixture.memberToSearch(app);
        SearchHistoryEntity older = new SearchHistoryEntity();
        older.setContent("110105199001011234");
        SearchHistoryEntity newer = new SearchHistoryEntity();
        newer.setContent(idCard);
        // Entries are stored oldest first.
        GreenDaoHelper.getInstance().setSearchData(Arrays.asList(older, newer));
        ScanImageActivity activity = Robolectric.buildActivity(ScanImageActivity.class).setup().get();
        RecyclerView chips = activity.findViewById(R.id.recyclerView);
        // The chips list them in the reverse of stored order, so the newer number comes first.
        assertEquals(Arrays.asList(idCard, "110105199001011234"), Ui.texts(chips));

        // Child 0 is the newer entry, so tapping it searches idCard.
        Ui.click(chips.getChildAt(0));
        Backend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent results = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), results.getComponent().getClassName());
        assertEquals(idCard, results.getStringExtra("id"));

        // Clearing empties the stored history and hides the section again.
        Ui.click(activity.findViewById(R.id.tvClean));
        assertEquals(Collections.emptyList(), history());
        assertEquals(View.GONE, activity.findViewById(R.id.llHistory).getVisibility());
    }

    @Test
    public void anIdCardPhotoIsNotReadWhileTheOcrServiceRefusesItsKeys() {
        Backend.logIn(app, PointsFixture.REVIEWER, PointsFixture.REVIEWER_PASSWORD);
        ScanImageActivity activity = Robolectric.buildActivity(ScanImageActivity.class).setup().get();

        Ui.click(activity.findViewById(R.id.btn_commit));
        // The commit button needs an OCR token, so without one it shows a toast and opens no
        // camera.
        assertEquals("初始化错误,请稍后再试", ShadowToast.getTextOfLatestToast());
        assertNull("no camera without an OCR token", shadowOf(app).getNextStartedActivity());

        // the photo the OCR camera screen would have taken
        PointsFixture.photo(ImageFiles.getOutputFile(app));
        // The result handler reads the photo from ImageFiles' fixed output file, which is why the
        // data Intent can be null once that file is written.
        activity.onActivityResult(ScanImageActivity.REQUEST_CAMERA, Activity.RESULT_OK, null);
        Backend.await(() -> "识别失败，请重新拍摄".equals(ShadowToast.getTextOfLatestToast()));
        assertNull("nothing searched", shadowOf(app).getNextStartedActivity());
        // A failed read neither starts a search nor adds to the history.
        assertTrue(history().isEmpty());
    }

    @Test
    public void anEmptyIdNumberIsNotSearched() {
        Backend.logIn(app, PointsFixture.REVIEWER, PointsFixture.REVIEWER_PASSWORD);
        ScanImageActivity activity = Robolectric.buildActivity(ScanImageActivity.class).setup().get();

        Ui.click(activity.getTitleBar().getRightView());
        // An empty field is refused locally and starts nothing.
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}

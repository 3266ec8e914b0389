/*
 * Tests ScanImageAgainActivity, the second-review search. A typed number sent from the title bar's
 * right view opens SearchResultActivity with type 2, and the number is shown in the history list
 * and saved to the GreenDAO history.
 */
package com.pritevio.union.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.pritevio.union.Backend;
import com.pritevio.union.PointsFixture;
import com.pritevio.union.R;
import com.pritevio.union.Ui;
import com.pritevio.union.model.database.GreenDaoHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ScanImageAgainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aTypedIdNumberOpensItsRecordsForTheSecondReview() {
        String idCard = PointsFixture.memberToSearch(app);
        // No type extra is given, so the type 2 on the results intent comes from this screen
        // itself.
        ScanImageAgainActivity activity = Robolectric.buildActivity(ScanImageAgainActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.etIdCard)).setText(idCard);
        Ui.click(activity.getTitleBar().getRightView());
        Backend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent results = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), results.getComponent().getClassName());
        assertEquals(idCard, results.getStringExtra("id"));
        assertEquals(2, results.getIntExtra("type", 0));
        assertEquals(Collections.singletonList(idCard), Ui.texts(activity.findViewById(R.id.recyclerView)));
        // The searched number is the first stored history entry.
        assertEquals(idCard, GreenDaoHelper.getInstance().getSearchData().get(0).getContent());
    }
}

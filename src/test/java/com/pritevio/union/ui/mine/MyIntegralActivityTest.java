/*
 * Books 12.5 points of type code "1" and 3 of type code "3", then opens the points summary screen.
 * It checks the total, one cell per type giving amount then name, and that tapping a cell starts
 * the history screen with that cell's bean in "intent_data".
 */
package com.pritevio.union.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritevio.union.Backend;
import com.pritevio.union.PointsFixture;
import com.pritevio.union.R;
import com.pritevio.union.Ui;
import com.pritevio.union.base.UserManager;
import com.pritevio.union.http.response.OptionBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MyIntegralActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theTotalAndEachTypeAreShownAndACellOpensThatTypesHistory() {
        Backend.newMember(app);
        String token = UserManager.getUserToken(app);
        PointsFixture.book(token, "12.5", "1");
        PointsFixture.book(token, "3", "3");

        MyIntegralActivity activity = Robolectric.buildActivity(MyIntegralActivity.class).setup().get();
        TextView total = activity.findViewById(R.id.tvTotalIntegral);
        Backend.await(() -> total.length() > 0);
        // 12.5 + 3 = 15.5, shown with two decimals as "15.50".
        assertEquals("15.50", total.getText().toString());
        RecyclerView cells = activity.findViewById(R.id.recyclerView);
        // Each cell gives its amount then its name, in type order. The type-3 booking shows as
        // "贡献值".
        assertEquals(Arrays.asList("12.50", "积分", "3.00", "贡献值"), Ui.texts(cells));

        Ui.click(cells.getChildAt(1));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(IntegralDetailsActivity.class.getName(), next.getComponent().getClassName());
        OptionBean type = (OptionBean) next.getSerializableExtra("intent_data");
        // The cell whose points were booked with code "3" carries type 2 in its bean, so the
        // bean's type number is not the booking code.
        assertEquals(2, type.getType());
        assertEquals("贡献值", type.getName());
    }
}

/*
 * Tests the points-history screen under Robolectric against a backend seeded through fixtures. The
 * first test books 21 entries of one type and one entry of another, then opens the screen with an
 * OptionBean in the "intent_data" extra. It checks the header, a first page of 20 rows, a second
 * page with the one row left, and that refresh goes back to a single first page. The second test
 * sells part of a holding, taps the first history row and follows the started intent into the
 * trade list.
 */
package com.pritevio.union.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritevio.union.Backend;
import com.pritevio.union.PointsFixture;
import com.pritevio.union.R;
import com.pritevio.union.TradeFixture;
import com.pritevio.union.Ui;
import com.pritevio.union.base.UserManager;
import com.pritevio.union.http.response.OptionBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntegralDetailsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aTypesHistoryComesTwentyRowsAPageAndRefreshStartsAgain() {
        Backend.newMember(app);
        String token = UserManager.getUserToken(app);
        // Booking amounts 1 to 21 give one full page of 20 plus a single leftover row, so paging
        // and refresh can be told apart by count alone. The newest booking is 21 and the oldest is
        // 1.
        for (int i = 1; i <= 21; i++) {
            PointsFixture.book(token, String.valueOf(i), "1");
        }
        // A booking under type code "3" must stay out of this type-1 list: if it leaked in, the
        // counts 20 and 21 below would be off by one.
        PointsFixture.book(token, "5", "3");
        OptionBean type = new OptionBean();
        type.setType(1);
        type.setName("积分");
        // The header texts come from this bean and are asserted exactly as set here.
        type.setNumber("231.00");

        IntegralDetailsActivity activity = Robolectric.buildActivity(IntegralDetailsActivity.class,
                new Intent(app, IntegralDetailsActivity.class).putExtra("intent_data", type)).setup().get();
        assertEquals("积分", ((TextView) activity.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("231.00", ((TextView) activity.findViewById(R.id.tv_integral)).getText().toString());
        Backend.await(() -> activity.adapter.getItemCount() == 20);
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        // newest first: the last booking of type 1, passed
        assertEquals("+21.00", Ui.texts(rows.getChildAt(0)).get(2));
        assertTrue(Ui.texts(rows.getChildAt(0)).contains("已通过"));

        // The second page holds only the oldest booking, so it lands at index 20 with amount
        // "1.00".
        activity.onLoadMore(activity.mRefreshLayout);
        Backend.await(() -> activity.adapter.getItemCount() == 21);
        assertEquals("1.00", activity.adapter.getItem(20).getNumber());

        // After refresh the adapter again holds 20 rows with the newest booking first, so refresh
        // replaces the rows rather than appending to them.
        activity.onRefresh(activity.mRefreshLayout);
        Backend.await(() -> activity.adapter.getItemCount() == 20);
        assertEquals("21.00", activity.adapter.getItem(0).getNumber());
    }

    @Test
    public void aHistoryRowOpensItsHoldingsTradesWhoseRowsOfferNoActions() {
        TradeFixture.Member me = TradeFixture.appMember(Backend.newMember(app));
        TradeFixture.sell(me, TradeFixture.givePoints(me, "100"), "10", "40", "");
        OptionBean type = new OptionBean();
        type.setType(1);
        IntegralDetailsActivity activity = Robolectric.buildActivity(IntegralDetailsActivity.class,
                new Intent(app, IntegralDetailsActivity.class).putExtra("intent_data", type)).setup().get();
        Backend.await(() -> activity.adapter.getItemCount() > 0);
        Ui.click(((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(0));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(TransactionDetailsActivity.class.getName(), next.getComponent().getClassName());

        TransactionDetailsActivity trades = Robolectric.buildActivity(TransactionDetailsActivity.class, next).setup().get();
        Backend.await(() -> trades.adapter.getData().size() == 1);
        View row = trades.recyclerView.getChildAt(0);
        assertTrue(Ui.texts(row).toString(), Ui.texts(row).contains("出售中"));
        // The row is still for sale ("出售中"), yet its bottom action bar is GONE when the trade list
        // is reached from the history.
        assertEquals(View.GONE, row.findViewById(R.id.ll_bottom).getVisibility());
    }
}

/*
 * Opens the holding-details screen for the member's points holding, built by
 * TradeFixture.holdingBean. The first test checks the total, the type name and the holding's
 * trades as read from the test backend. The second checks that the title bar's right button starts
 * the sale form for the same holding, and that a SaleSuccessEvent on the default EventBus finishes
 * the screen.
 */
package com.pritevio.union.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.pritevio.union.Backend;
import com.pritevio.union.R;
import com.pritevio.union.TradeFixture;
import com.pritevio.union.Ui;
import com.pritevio.union.http.response.OptionBean;
import com.pritevio.union.model.event.SaleSuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.Model;

@RunWith(RobolectricTestRunner.class)
public class TransactionDetailsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void showsTheHoldingAndItsTrades() {
        TradeFixture.Member me = TradeFixture.appMember(Backend.newMember(app));
        Model.Holding holding = TradeFixture.givePoints(me, "100");
        TradeFixture.sell(me, holding, "10", "40", "-1");
        int offer = TradeFixture.sell(me, holding, "5", "20", "");
        // Cancels the second offer through the trade API as the seller, with status 3, the status
        // the trades screen's cancel also leaves, so the list shows one cancelled and one open
        // trade.
        Backend.call(me.token, "api/trade/Trade/changeSellerStatus", new okhttp3.FormBody.Builder()
                .add("trade_option_id", String.valueOf(offer)).add("status", "3").build());
        OptionBean option = TradeFixture.holdingBean(me);
        TransactionDetailsActivity activity = Robolectric.buildActivity(TransactionDetailsActivity.class,
                new Intent().putExtra("intent_data", option)).setup().get();

        Backend.await(() -> activity.adapter.getData().size() == 2);
        // +90.00 matches the 100 given less the 10 still on offer, with the cancelled 5 back in
        // the holding.
        assertEquals("+90.00", ((TextView) activity.findViewById(R.id.tvTotalIntegral)).getText().toString());
        assertEquals("积分", ((TextView) activity.findViewById(R.id.tv_type_name)).getText().toString());
        List<String> texts = Ui.texts(activity.recyclerView);
        assertTrue(texts.toString(), texts.contains("已取消"));
        assertTrue(texts.toString(), texts.contains("出售中"));
        assertTrue(texts.toString(), texts.contains("¥ 40.00"));
    }

    @Test
    public void sellOpensTheSaleFormAndASaleClosesTheScreen() {
        TradeFixture.Member me = TradeFixture.appMember(Backend.newMember(app));
        TradeFixture.givePoints(me, "30");
        OptionBean option = TradeFixture.holdingBean(me);
        TransactionDetailsActivity activity = Robolectric.buildActivity(TransactionDetailsActivity.class,
                new Intent().putExtra("intent_data", option)).setup().get();

        Ui.click(activity.getTitleBar().getRightView());
        Intent sale = shadowOf(app).getNextStartedActivity();
        assertEquals(SaleActivity.class.getName(), sale.getComponent().getClassName());
        // The sale form receives the same holding, compared by its user option id.
        assertEquals(option.getUser_option_id(), ((OptionBean) sale.getSerializableExtra("intent_data")).getUser_option_id());

        // The assertion right after relies on the screen's subscriber calling finish while post
        // runs on the test thread.
        EventBus.getDefault().post(new SaleSuccessEvent());
        assertTrue(activity.isFinishing());
    }
}

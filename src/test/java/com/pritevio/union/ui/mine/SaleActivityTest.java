/*
 * Each test gives the app's member 100 points, opens the sale screen with that holding's bean,
 * fills in number and price, confirms, and reads the member's newest trade from the store. The
 * trade's kind follows the chosen target: 1 for the company with buyer id -1, 3 for the market,
 * and 2 for a member picked on the search screen. After a sale the trade list starts with a tab
 * number in "intent_type". An empty number is refused and no trade is stored.
 */
package com.pritevio.union.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.pritevio.union.Backend;
import com.pritevio.union.R;
import com.pritevio.union.TradeFixture;
import com.pritevio.union.Ui;
import com.pritevio.union.http.response.OptionBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Model;

/** Selling a holding to the company, on the market, or to a member found by phone (SearchPersonActivity). */
@RunWith(RobolectricTestRunner.class)
public class SaleActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Grants 100 points before building the bean, so the holding the screen shows has that
     * balance.
     */
    private SaleActivity open(TradeFixture.Member me) {
        TradeFixture.givePoints(me, "100");
        OptionBean option = TradeFixture.holdingBean(me);
        return Robolectric.buildActivity(SaleActivity.class, new Intent().putExtra("intent_data", option)).setup().get();
    }

    private static void fill(SaleActivity activity, String number, String price) {
        ((EditText) activity.findViewById(R.id.etNum)).setText(number);
        ((EditText) activity.findViewById(R.id.etPrice)).setText(price);
    }

    /**
     * reduce((a, b) -> b) keeps the last trade in store order whose seller is this member, or null
     * when there is none.
     */
    private static Model.Trade lastSaleOf(TradeFixture.Member seller) {
        return Backend.server().store().trades().stream().filter(t -> t.sellerId == seller.id)
                .reduce((a, b) -> b).orElse(null);
    }

    @Test
    public void sellsToTheCompany() {
        TradeFixture.Member me = TradeFixture.appMember(Backend.newMember(app));
        SaleActivity activity = open(me);
        // The granted points appear somewhere in the window as "100.00".
        assertTrue(Ui.texts(activity.getWindow().getDecorView()).contains("100.00"));
        fill(activity, "30", "150");

        Ui.click(activity.findViewById(R.id.tv_confirm));
        Backend.await(activity::isFinishing);

        Model.Trade trade = lastSaleOf(me);
        assertEquals(1, trade.kind);
        // A sale to the company stores buyer id -1, and the number and price keep the typed text.
        assertEquals(-1, trade.buyerId);
        assertEquals("30", trade.number.toPlainString());
        assertEquals("150", trade.price.toPlainString());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(TransactionActivity.class.getName(), next.getComponent().getClassName());
        // After a company sale the trade list opens on tab 0, and after a market offer on tab 2.
        assertEquals(0, next.getIntExtra("intent_type", -1));
    }

    @Test
    public void offersOnTheMarket() {
        TradeFixture.Member me = TradeFixture.appMember(Backend.newMember(app));
        SaleActivity activity = open(me);
        Ui.click(activity.findViewById(R.id.radioMarket));
        fill(activity, "12", "60");

        Ui.click(activity.findViewById(R.id.tv_confirm));
        Backend.await(activity::isFinishing);

        Model.Trade trade = lastSaleOf(me);
        assertEquals(3, trade.kind);
        // A market offer starts with buyer status 0, since no buyer has taken it yet.
        assertEquals(0, trade.buyerStatus);
        assertEquals(2, shadowOf(app).getNextStartedActivity().getIntExtra("intent_type", -1));
    }

    @Test
    public void sellsToAMemberFoundByPhone() {
        TradeFixture.Member buyer = TradeFixture.otherMember();
        TradeFixture.Member me = TradeFixture.appMember(Backend.newMember(app));
        SaleActivity activity = open(me);

        Ui.click(activity.findViewById(R.id.radioPerson));
        // Picking the person option starts the search screen at once, before number or price are
        // filled in.
        Intent search = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchPersonActivity.class.getName(), search.getComponent().getClassName());
        SearchPersonActivity finder = Robolectric.buildActivity(SearchPersonActivity.class, search).setup().get();
        ((EditText) finder.findViewById(R.id.et_search)).setText(buyer.phone);
        Ui.click(finder.findViewById(R.id.tv_search));
        Backend.await(() -> finder.adapter.getData().size() == 1);
        View row = Ui.row(finder.recyclerView, 0);
        // Masks five digits from index 3, e.g. "12345678901" becomes "123*****901".
        String masked = buyer.phone.substring(0, 3) + "*****" + buyer.phone.substring(8);
        assertTrue(Ui.texts(row).toString(), Ui.texts(row).contains(masked));
        Ui.click(row);
        // Tapping a result closes the search screen and hands the member back to the sale screen.
        // There the name shows as "用户" plus the phone from index 7, which is the last four digits
        // of an 11-digit number.
        assertTrue(finder.isFinishing());

        List<String> texts = Ui.texts(activity.findViewById(R.id.ll_person));
        assertTrue(texts.toString(), texts.contains("姓名:  用户" + buyer.phone.substring(7)));
        fill(activity, "8", "40");
        Ui.click(activity.findViewById(R.id.tv_confirm));
        Backend.await(activity::isFinishing);

        Model.Trade trade = lastSaleOf(me);
        assertEquals(2, trade.kind);
        assertEquals(buyer.id, trade.buyerId);
    }

    @Test
    public void anEmptyNumberIsRefused() {
        TradeFixture.Member me = TradeFixture.appMember(Backend.newMember(app));
        SaleActivity activity = open(me);
        // The number is empty, so the confirm is refused with a toast, and lastSaleOf returning
        // null shows no trade was stored.
        fill(activity, "", "10");

        Ui.click(activity.findViewById(R.id.tv_confirm));

        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        assertEquals(null, lastSaleOf(me));
    }
}

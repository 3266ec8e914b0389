/*
 * Drives the trades screen under Robolectric against the in-process test backend. Each test seeds
 * members, points and trades with TradeFixture, opens TransactionActivity on one tab and waits for
 * that tab's TransactionFragment to load. It then clicks row buttons and checks both the row
 * labels and the trade records in Backend's store. In these tests tab 0 is my sales, tab 1 my
 * purchases and tab 2 the market. The lists run newest first, so the trade created last sits in
 * row 0.
 */
package com.pritevio.union.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.pritevio.union.Backend;
import com.pritevio.union.R;
import com.pritevio.union.TradeFixture;
import com.pritevio.union.Ui;
import com.pritevio.union.ui.mine.fragment.TransactionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import server.Model;

/** The trades screen: its three tabs (TransactionFragment) and the actions of their rows. */
@RunWith(RobolectricTestRunner.class)
public class TransactionActivityTest {

    /**
     * The Robolectric application, used to create the signed-in member and to read the activities
     * it starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Passes the tab index as the "intent_type" extra and runs the activity through setup; idling
     * the main looper then runs work posted during creation before the test reads the pager.
     */
    private static TransactionActivity open(int tab) {
        TransactionActivity activity = Robolectric.buildActivity(TransactionActivity.class,
                new Intent().putExtra("intent_type", tab)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static TransactionFragment page(TransactionActivity activity, int tab) {
        // The tests rely on getItem returning the fragment the pager shows, since they read that
        // fragment's adapter and list fields.
        return (TransactionFragment) activity.pagerAdapter.getItem(tab);
    }

    private static TransactionFragment loaded(TransactionActivity activity, int tab, int rows) {
        TransactionFragment page = page(activity, tab);
        // Waits for an exact count, not a minimum: the adapter stays null until the fragment first
        // binds data, and a page with more or fewer rows never satisfies the wait.
        Backend.await(() -> page.adapter != null && page.adapter.getData().size() == rows);
        return page;
    }

    private static Model.Trade trade(int id) {
        // Reads the trade straight from the backend store, so assertions see the server's state
        // rather than what the list shows.
        return Backend.server().store().trade(id);
    }

    /** The payment proofs screen was started for this trade, to upload (0) or to look (1). */
    private void assertProofsOpened(int trade, int type) {
        // getNextStartedActivity removes the intent from the queue, so each call checks the next
        // screen started, and a second click needs a second call.
        Intent proofs = shadowOf(app).getNextStartedActivity();
        assertEquals(PaymentUploadListActivity.class.getName(), proofs.getComponent().getClassName());
        // The trade id travels as a string in "intent_data" and the mode as an int in
        // "intent_type"; the default -1 makes the check fail when the extra is missing.
        assertEquals(String.valueOf(trade), proofs.getStringExtra("intent_data"));
        assertEquals(type, proofs.getIntExtra("intent_type", -1));
    }

    @Test
    public void mySalesListPageByPageAndASaleIsCancelled() {
        TradeFixture.Member me = TradeFixture.appMember(Backend.newMember(app));
        Model.Holding holding = TradeFixture.givePoints(me, "100");
        // The oldest sale gets a different last argument from the twenty after it, so its row can
        // be told apart once the second page arrives.
        int first = TradeFixture.sell(me, holding, "1", "10", "-1");
        for (int i = 0; i < 20; i++) TradeFixture.sell(me, holding, "1", "10", "");
        TransactionActivity activity = open(0);

        // The first page stops at 20 of the 21 sales; autoLoadMore asks for the rest, and idling
        // the main looper for two seconds runs delayed work the load posts, after which the oldest
        // sale is appended as row 20.
        TransactionFragment sales = loaded(activity, 0, 20);
        sales.mRefreshLayout.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Backend.await(() -> sales.adapter.getData().size() == 21);

        View oldest = Ui.row(sales.recyclerView, 20);
        List<String> texts = Ui.texts(oldest);
        assertTrue(texts.toString(), texts.contains("交易数量:  -1.00"));
        assertTrue(texts.toString(), texts.contains("待上传凭证"));
        Ui.click(oldest.findViewById(R.id.tv_cancel));
        Backend.await(() -> trade(first).status == 3);
        Backend.await(() -> Ui.texts(Ui.row(sales.recyclerView, 20)).contains("已取消"));
        // Worked number: 100 points less 21 sales of 1 leaves 79, and cancelling the first sale
        // returns its 1, giving 80.00 in the type-1 holding; setScale(2) pads the stored number
        // for the text compare.
        assertEquals("the number goes back", "80.00", Backend.server().store().holdings(me.id).stream()
                .filter(h -> h.type == 1).findFirst().get().number.setScale(2).toPlainString());
    }

    @Test
    public void theSellerConfirmsThePaymentOrAsksForArbitration() {
        TradeFixture.Member me = TradeFixture.appMember(Backend.newMember(app));
        TradeFixture.Member buyer = TradeFixture.otherMember();
        Model.Holding holding = TradeFixture.givePoints(me, "100");
        // The seller offers 10 for 50 and 20 for 90 to one buyer, who pays both, so both rows wait
        // for the seller; the paid trade, made later, is row 0.
        int disputed = TradeFixture.sell(me, holding, "10", "50", String.valueOf(buyer.id));
        int paid = TradeFixture.sell(me, holding, "20", "90", String.valueOf(buyer.id));
        TradeFixture.payFor(buyer, disputed, "50");
        TradeFixture.payFor(buyer, paid, "90");
        TransactionActivity activity = open(0);
        TransactionFragment sales = loaded(activity, 0, 2);

        assertTrue(Ui.texts(Ui.row(sales.recyclerView, 0)).contains("待确认"));
        Ui.click(Ui.row(sales.recyclerView, 0).findViewById(R.id.tv_confirm));
        // The row's confirm button only opens a popup; the trade changes once the popup's confirm
        // is clicked.
        Ui.click(activity.findViewById(R.id.tv_popup_confirm));
        Backend.await(() -> trade(paid).status == 4);
        Backend.await(() -> Ui.texts(Ui.row(sales.recyclerView, 0)).contains("已完成"));
        // The 20 confirmed points reach the buyer's type-1 holding, shown as 20.00.
        assertEquals("20.00", Backend.server().store().holdings(buyer.id).stream()
                .filter(h -> h.type == 1).findFirst().get().number.setScale(2).toPlainString());

        // The disputed trade is still row 1 after the first completes; its verify button,
        // confirmed in the popup, moves it to status 2 and the arbitration label.
        Ui.click(Ui.row(sales.recyclerView, 1).findViewById(R.id.tv_verify));
        Ui.click(activity.findViewById(R.id.tv_popup_confirm));
        Backend.await(() -> trade(disputed).status == 2);
        Backend.await(() -> Ui.texts(Ui.row(sales.recyclerView, 1)).contains("仲裁中"));

        Ui.click(Ui.row(sales.recyclerView, 1).findViewById(R.id.tv_look_upload));
        // Type 1 opens the proofs screen to look at the buyer's proofs rather than to upload.
        assertProofsOpened(disputed, 1);
    }

    @Test
    public void aPurchaseOpensTheProofUploadOrIsCancelled() {
        TradeFixture.Member me = TradeFixture.appMember(Backend.newMember(app));
        TradeFixture.Member seller = TradeFixture.otherMember();
        Model.Holding holding = TradeFixture.givePoints(seller, "100");
        // Here the seller offers to me, so both trades are my purchases; the later one, 6 points
        // for 30, is row 0 and shows a plus amount.
        int kept = TradeFixture.sell(seller, holding, "5", "25", String.valueOf(me.id));
        int dropped = TradeFixture.sell(seller, holding, "6", "30", String.valueOf(me.id));
        TransactionActivity activity = open(1);
        TransactionFragment purchases = loaded(activity, 1, 2);

        List<String> texts = Ui.texts(Ui.row(purchases.recyclerView, 0));
        assertTrue(texts.toString(), texts.contains("交易数量:  +6.00"));
        assertTrue(texts.toString(), texts.contains("待提交凭证"));
        Ui.click(Ui.row(purchases.recyclerView, 0).findViewById(R.id.tv_cancel));
        Backend.await(() -> trade(dropped).status == 3);

        Ui.click(Ui.row(purchases.recyclerView, 1).findViewById(R.id.tv_upload));
        // The remaining purchase opens the proofs screen with type 0, for uploading.
        assertProofsOpened(kept, 0);
    }

    @Test
    public void anOfferIsBoughtFromTheMarketAndShowsUnderMyPurchases() {
        TradeFixture.Member me = TradeFixture.appMember(Backend.newMember(app));
        TradeFixture.Member seller = TradeFixture.otherMember();
        int offer = TradeFixture.sell(seller, TradeFixture.givePoints(seller, "100"), "7", "35", "");
        TransactionActivity activity = open(2);
        TransactionFragment market = page(activity, 2);
        // Rather than assume a row, the test waits until the offer's id appears in the market data
        // and then looks up its position.
        Backend.await(() -> market.adapter != null && market.adapter.getData().stream()
                .anyMatch(t -> t.getTrade_option_id().equals(String.valueOf(offer))));
        // The wait above has seen the id in the data, so this scan stops on the offer's row.
        int position = 0;
        while (!market.adapter.getItem(position).getTrade_option_id().equals(String.valueOf(offer))) position++;

        assertTrue(Ui.texts(Ui.row(market.recyclerView, position)).contains("出售中"));
        int before = market.adapter.getData().size();
        Ui.click(Ui.row(market.recyclerView, position).findViewById(R.id.tv_buyer));
        Backend.await(() -> trade(offer).buyerId == me.id);
        // Buying takes the offer off the market list, which shrinks by exactly one, and records me
        // as its buyer in the store.
        Backend.await(() -> market.adapter.getData().size() == before - 1);

        // The purchases tab then holds exactly this one trade.
        TransactionFragment purchases = loaded(activity, 1, 1);
        assertEquals(String.valueOf(offer), purchases.adapter.getItem(0).getTrade_option_id());
    }
}

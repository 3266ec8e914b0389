/*
 * Tests the payment-proof list of one trade, opened with the trade id as a string in "intent_data"
 * and a mode in "intent_type". Mode 0 is for the buyer, who adds, photographs, prices and submits
 * proofs; mode 1 is for the seller, who only views them. Each test sets up a trade between the
 * app's member and another member through TradeFixture, drives the rows and buttons, and then
 * checks the proofs and statuses in the backend store.
 */
package com.pritevio.union.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.pritevio.union.Backend;
import com.pritevio.union.Picker;
import com.pritevio.union.PointsFixture;
import com.pritevio.union.R;
import com.pritevio.union.TradeFixture;
import com.pritevio.union.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.Model;

/** The buyer's payment proofs of a trade: added, photographed, given an amount, submitted, completed. */
@RunWith(RobolectricTestRunner.class)
public class PaymentUploadListActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** A trade another member sold to the app's member; returns its id. */
    private int purchase(TradeFixture.Member me) {
        TradeFixture.Member seller = TradeFixture.otherMember();
        // Passing the app member's id as the last argument directs the sale at that member, who
        // becomes the buyer.
        return TradeFixture.sell(seller, TradeFixture.givePoints(seller, "50"), "10", "88", String.valueOf(me.id));
    }

    /**
     * Blocks until the first rows exist: for a buyer that is one blank proof, and for a seller it
     * is the proofs already submitted.
     */
    private static PaymentUploadListActivity open(int trade, int type) {
        PaymentUploadListActivity activity = Robolectric.buildActivity(PaymentUploadListActivity.class, new Intent()
                .putExtra("intent_data", String.valueOf(trade)).putExtra("intent_type", type)).setup().get();
        Backend.await(() -> activity.adapter.getData().size() > 0);
        return activity;
    }

    @Test
    public void aProofIsPhotographedGivenAnAmountSubmittedAndMarkedComplete() {
        TradeFixture.Member me = TradeFixture.appMember(Backend.newMember(app));
        int trade = purchase(me);
        PaymentUploadListActivity activity = open(trade, 0);
        assertEquals("a blank proof to fill in", 1, activity.adapter.getData().size());

        // Called before the photo tap so the picker can start. The started-for-result intent is
        // then answered by hand with a picked file.
        Picker.allowOpening();
        Ui.click(Ui.row(activity.recyclerView, 0).findViewById(R.id.iv_photo));
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        // Returns RESULT_OK with one picked photo to the activity, as if the user had chosen it.
        // The wait below holds until the row has taken the file.
        shadow.receiveResult(picker.intent, Activity.RESULT_OK,
                Picker.picked(PointsFixture.photo(new File(app.getCacheDir(), "proof.jpg")), true));
        Backend.await(() -> activity.adapter.getItem(0).getFile() != null);
        EditText amount = Ui.row(activity.recyclerView, 0).findViewById(R.id.et_price);
        // The field is focused before its text is set, as happens when a user types.
        amount.requestFocus();
        amount.setText("88");
        Ui.click(activity.findViewById(R.id.tv_upload));
        Backend.await(() -> !Backend.server().store().trade(trade).proofs.isEmpty());
        // The typed "88" is stored with two decimals as "88.00".
        assertEquals("88.00", Backend.server().store().trade(trade).proofs.get(0).amount);

        // The title bar's right view opens a confirmation popup. Confirming finishes the screen
        // and moves the trade's buyer status to 4.
        Ui.click(activity.getTitleBar().getRightView());
        Ui.click(activity.findViewById(R.id.tv_popup_confirm));
        Backend.await(activity::isFinishing);
        assertEquals(4, Backend.server().store().trade(trade).buyerStatus);
    }

    @Test
    public void aProofWithoutAnAmountIsRefused() {
        TradeFixture.Member me = TradeFixture.appMember(Backend.newMember(app));
        int trade = purchase(me);
        PaymentUploadListActivity activity = open(trade, 0);

        // The blank proof has no amount, so the upload is refused with a toast and nothing reaches
        // the store.
        Ui.click(activity.findViewById(R.id.tv_upload));

        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.server().store().trade(trade).proofs.isEmpty());
    }

    @Test
    public void anAddedProofIsDeleted() {
        TradeFixture.Member me = TradeFixture.appMember(Backend.newMember(app));
        PaymentUploadListActivity activity = open(purchase(me), 0);

        // Adding appends a second blank row, and deleting that row brings the list back to one.
        Ui.click(activity.findViewById(R.id.tv_add));
        assertEquals(2, activity.adapter.getData().size());
        Ui.click(Ui.row(activity.recyclerView, 1).findViewById(R.id.tvDelete));
        assertEquals(1, activity.adapter.getData().size());
    }

    @Test
    public void theSellerSeesTheSubmittedProofsAndPreviewsOne() {
        TradeFixture.Member me = TradeFixture.appMember(Backend.newMember(app));
        TradeFixture.Member buyer = TradeFixture.otherMember();
        int trade = TradeFixture.sell(me, TradeFixture.givePoints(me, "20"), "4", "16", String.valueOf(buyer.id));
        // The buyer pays 16 through the fixture, which stores one proof that the seller's list
        // then shows.
        TradeFixture.payFor(buyer, trade, "16");
        PaymentUploadListActivity activity = open(trade, 1);

        Model.Proof proof = Backend.server().store().trade(trade).proofs.get(0);
        // In seller mode the add button is hidden and the stored amount shows as "16.00".
        assertEquals(View.GONE, activity.findViewById(R.id.tv_add).getVisibility());
        assertEquals("16.00", ((EditText) Ui.row(activity.recyclerView, 0).findViewById(R.id.et_price)).getText().toString());
        Ui.click(Ui.row(activity.recyclerView, 0).findViewById(R.id.iv_photo));
        Intent preview = shadowOf(app).getNextStartedActivity();
        // In seller mode, tapping the photo opens an image preview instead of a picker.
        assertEquals("cc.shinichi.library.view.ImagePreviewActivity", preview.getComponent().getClassName());
        // The stored file name starts with "payment"; on failure the assertion message shows the
        // name.
        assertTrue(proof.file, proof.file.startsWith("payment"));
    }
}

/*
 * Covers the vouchers that TradeFixture.signPlan creates. VoucherActivity lists them from the test
 * backend and opens one in VoucherDetailsActivity, where an amount, pay date, note and image are
 * handed in. The tests read the vouchers back from Backend's store to compare with what the
 * screens show and send.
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
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.google.gson.Gson;
import com.luck.picture.lib.config.PictureConfig;
import com.pritevio.union.Backend;
import com.pritevio.union.Picker;
import com.pritevio.union.PointsFixture;
import com.pritevio.union.R;
import com.pritevio.union.TradeFixture;
import com.pritevio.union.Ui;
import com.pritevio.union.http.response.VoucherBean;
import com.pritevio.union.widget.SettingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import okhttp3.FormBody;
import server.Model;

/** The vouchers a signed plan asks for (VoucherActivity) and handing one in (VoucherDetailsActivity). */
@RunWith(RobolectricTestRunner.class)
public class VoucherActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static VoucherBean firstVoucher(TradeFixture.Member me) {
        // Calls the voucher list API as the member and maps the first element of its "data" array
        // to a VoucherBean with Gson, the bean the details screen takes in "intent_data".
        return new Gson().fromJson(Backend.call(me.token, "api/excitation/Verifications/lists", new FormBody.Builder().build())
                .getAsJsonArray("data").get(0), VoucherBean.class);
    }

    @Test
    public void listsMyVouchersAndOpensOneToHandIn() {
        TradeFixture.Member me = TradeFixture.appMember(Backend.newMember(app));
        TradeFixture.signPlan(me);
        // The expected row count comes from the store, so the test does not depend on how many
        // vouchers a plan makes.
        int count = Backend.server().store().vouchers(me.id).size();
        VoucherActivity activity = Robolectric.buildActivity(VoucherActivity.class).setup().get();

        Backend.await(() -> activity.adapter.getData().size() == count);
        View row = Ui.row(activity.mRecyclerView, 0);
        List<String> texts = Ui.texts(row);
        assertTrue(texts.toString(), texts.contains(Backend.server().store().vouchers(me.id).get(0).title));
        // A voucher not yet applied for shows 未申请.
        assertTrue(texts.toString(), texts.contains("未申请"));

        Ui.click(row);
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(VoucherDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen gets the voucher as a serialized bean whose verifications id is the
        // store's voucher id as a string.
        assertEquals(String.valueOf(Backend.server().store().vouchers(me.id).get(0).id),
                ((VoucherBean) details.getSerializableExtra("intent_data")).getVerifications_id());
    }

    @Test
    public void aVoucherOfAStatusWithoutALabelShowsNoOtherVouchersLabel() {
        TradeFixture.Member me = TradeFixture.appMember(Backend.newMember(app));
        TradeFixture.signPlan(me);
        ActivityController<VoucherActivity> controller = Robolectric.buildActivity(VoucherActivity.class).setup();
        VoucherActivity activity = controller.get();
        Backend.await(() -> activity.adapter.getData().size() > 0);
        assertEquals("未申请", ((TextView) Ui.row(activity.mRecyclerView, 0).findViewById(R.id.tv_status)).getText().toString());

        // Changes the stored status directly, outside the app; the test relies on the pause and
        // resume to make the screen fetch the list again, which the wait below detects.
        Backend.server().store().vouchers(me.id).get(0).status = 3;
        controller.pause().resume();
        Backend.await(() -> activity.adapter.getItem(0).getStatus() == 3);

        // For status 3 the status label shows no text rather than keeping the earlier label.
        assertEquals("", ((TextView) Ui.row(activity.mRecyclerView, 0).findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void aVoucherIsHandedInWithAmountDateNoteAndImage() {
        TradeFixture.Member me = TradeFixture.appMember(Backend.newMember(app));
        TradeFixture.signPlan(me);
        VoucherBean voucher = firstVoucher(me);
        VoucherDetailsActivity activity = Robolectric.buildActivity(VoucherDetailsActivity.class,
                new Intent().putExtra("intent_data", voucher)).setup().get();
        ((EditText) activity.findViewById(R.id.etMoney)).setText("120");
        ((EditText) activity.findViewById(R.id.et_content)).setText("三月的付款");

        Ui.click(activity.findViewById(R.id.timeBar));
        // The time bar opens a DatePicker dialog, and its OK view accepts the date it starts on,
        // which the check below expects to be today.
        DatePicker picker = (DatePicker) ShadowDialog.getLatestDialog();
        Ui.click(picker.getOkView());
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1: a Calendar month of 2 is written as 3月, and
        // no part is zero padded.
        String day = today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月" + today.get(Calendar.DAY_OF_MONTH) + "日";
        assertEquals(day, ((SettingBar) activity.findViewById(R.id.timeBar)).getRightText().toString());

        // The image click is expected to start the chooser with PictureConfig.CHOOSE_REQUEST once
        // Picker.allowOpening has been called.
        Picker.allowOpening();
        Ui.click(activity.findViewById(R.id.ivImage));
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(PictureConfig.CHOOSE_REQUEST, request.requestCode);
        // Answers that request with a photo written into the cache dir, wrapped by Picker.picked
        // as the chooser's result.
        shadow.receiveResult(request.intent, Activity.RESULT_OK,
                Picker.picked(PointsFixture.photo(new File(app.getCacheDir(), "voucher.jpg")), false));

        Ui.click(activity.findViewById(R.id.tv_submit));
        Backend.await(activity::isFinishing);

        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        Model.Voucher stored = Backend.server().store().vouchers(me.id).stream()
                .filter(v -> String.valueOf(v.id).equals(voucher.getVerifications_id())).findFirst().get();
        assertEquals(1, stored.status);
        // The 120 entered is stored as 120.00, and the pay time is the same text the time bar
        // shows.
        assertEquals("120.00", stored.amount);
        assertEquals(day, stored.payTime);
        assertEquals("三月的付款", stored.note);
        // The uploaded image must exist as a file under the store's upload root; the message names
        // the stored path.
        assertTrue(stored.file, new File(Backend.server().store().uploadRoot().toFile(), stored.file).isFile());
    }

    @Test
    public void anEmptyAmountIsRefused() {
        TradeFixture.Member me = TradeFixture.appMember(Backend.newMember(app));
        TradeFixture.signPlan(me);
        VoucherDetailsActivity activity = Robolectric.buildActivity(VoucherDetailsActivity.class,
                new Intent().putExtra("intent_data", firstVoucher(me))).setup().get();

        Ui.click(activity.findViewById(R.id.tv_submit));

        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        // With no amount a toast is shown and the voucher keeps status 0 in the store.
        assertEquals(0, Backend.server().store().vouchers(me.id).get(0).status);
    }
}

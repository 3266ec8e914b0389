/*
 * Drives the subscription form: an amount is typed, a type and a channel are chosen from
 * wheel-picker dialogs, and the form is submitted. The test then checks the toast and the one
 * stored subscription. An empty amount is refused with a toast and nothing is stored.
 */
package com.pritevio.union.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.pritevio.union.Backend;
import com.pritevio.union.R;
import com.pritevio.union.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Model;

@RunWith(RobolectricTestRunner.class)
public class SubscribeActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void subscribesWithAmountTypeAndChannel() {
        String phone = Backend.newMember(app);
        SubscribeActivity activity = Robolectric.buildActivity(SubscribeActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etNum)).setText("300");

        Ui.click(activity.findViewById(R.id.rlType));
        // The type picker is awaited because it may appear only after its options arrive.
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof OptionPicker);
        OptionPicker types = (OptionPicker) ShadowDialog.getLatestDialog();
        // Wheel index 1 becomes stored type 2. The channel wheel is left at its first item, which
        // is stored as source 1 (see the asserts below).
        types.getWheelView().setValue(1);
        Ui.click(types.getOkView());
        Ui.click(activity.findViewById(R.id.rlName));
        OptionPicker channels = (OptionPicker) ShadowDialog.getLatestDialog();
        Ui.click(channels.getOkView());
        // The type field shows the wheel's own formatted text for the chosen item.
        assertEquals(types.getWheelView().formatItem(1), ((TextView) activity.findViewById(R.id.tvType)).getText().toString());
        assertEquals("线下网点", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());

        Ui.click(activity.findViewById(R.id.tv_submit));
        Backend.await(activity::isFinishing);

        assertEquals("申购已提交", ShadowToast.getTextOfLatestToast());
        List<Model.Subscription> stored = Backend.server().store().subscriptions(Backend.server().store().memberByPhone(phone).id);
        assertEquals(1, stored.size());
        assertEquals("300", stored.get(0).number.toPlainString());
        assertEquals(2, stored.get(0).type);
        assertEquals(1, stored.get(0).source);
    }

    @Test
    public void anEmptyAmountIsRefusedBeforeAnyRequest() {
        String phone = Backend.newMember(app);
        SubscribeActivity activity = Robolectric.buildActivity(SubscribeActivity.class).setup().get();

        Ui.click(activity.findViewById(R.id.tv_submit));

        assertEquals("请输入申购数量", ShadowToast.getTextOfLatestToast());
        // No stored subscription shows the refusal happened before any request was sent.
        assertTrue(Backend.server().store().subscriptions(Backend.server().store().memberByPhone(phone).id).isEmpty());
    }
}

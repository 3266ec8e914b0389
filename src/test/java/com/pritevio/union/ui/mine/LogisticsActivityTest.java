/*
 * Checks the recovery-code screen, which loads fixed receiver details and the member's codes and
 * sends a typed code to the backend. An empty code is refused. Both tests compare the screen with
 * the backend store, where the member is looked up by phone.
 */
package com.pritevio.union.ui.mine;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritevio.union.Backend;
import com.pritevio.union.PointsFixture;
import com.pritevio.union.R;
import com.pritevio.union.Ui;
import com.pritevio.union.base.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class LogisticsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theReceiverAndMyCodesAreShownAndANewCodeIsSubmitted() {
        String phone = Backend.newMember(app);
        // One code is seeded before the screen opens, so the first load has a row to list. The
        // code embeds the phone, which keeps it unique for each member.
        PointsFixture.recoveryCode(UserManager.getUserToken(app), "HS-" + phone);

        LogisticsActivity activity = Robolectric.buildActivity(LogisticsActivity.class).setup().get();
        RecyclerView codes = activity.findViewById(R.id.rv_agreement_list);
        Backend.await(() -> activity.adapter.getItemCount() == 1);
        // Each receiver field is the server's value behind a fixed label with a full-width colon.
        assertEquals("收件人：回收中心", ((TextView) activity.findViewById(R.id.tv_recover_person)).getText().toString());
        assertEquals("联系电话：13000000000", ((TextView) activity.findViewById(R.id.tv_recover_phone)).getText().toString());
        assertEquals("收件地址：示例省示例市示例区回收路8号", ((TextView) activity.findViewById(R.id.tv_recover_address)).getText().toString());
        assertEquals(Arrays.asList("HS-" + phone), Ui.texts(codes));

        EditText code = activity.findViewById(R.id.et_recover_code);
        code.setText("HX-" + phone);
        Ui.click(activity.findViewById(R.id.btn_commit));
        // Two adapter rows show the new code reached the list. The store check below shows it
        // reached the server, kept in submission order after the seeded one.
        Backend.await(() -> activity.adapter.getItemCount() == 2);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // After a successful submit the input is emptied, ready for the next code.
        assertEquals("", code.getText().toString());
        assertEquals(Arrays.asList("HS-" + phone, "HX-" + phone), Ui.texts(codes));
        int me = Backend.server().store().memberByPhone(phone).id;
        assertEquals(Arrays.asList("HS-" + phone, "HX-" + phone), Backend.server().store().expressNumbers(me).stream()
                .map(e -> e.number).collect(Collectors.toList()));
    }

    @Test
    public void anEmptyCodeIsNotSent() {
        String phone = Backend.newMember(app);
        LogisticsActivity activity = Robolectric.buildActivity(LogisticsActivity.class).setup().get();
        // Waits until the receiver details have loaded, so the click below happens on a ready
        // screen.
        Backend.await(() -> ((TextView) activity.findViewById(R.id.tv_recover_person)).length() > 0);

        Ui.click(activity.findViewById(R.id.btn_commit));
        assertEquals("请输入回收码", ShadowToast.getTextOfLatestToast());
        // No stored codes for the member shows the empty input was refused before any request.
        assertEquals(0, Backend.server().store().expressNumbers(Backend.server().store().memberByPhone(phone).id).size());
    }
}

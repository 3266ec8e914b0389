/*
 * Tests PlanDetailsActivity, which shows a plan's title and HTML content. Its Next button opens
 * FaceLivenessExpActivity after the server answers with the plan's contract. energyPlan builds the
 * PlanBean the plan list would pass as intent_data. Without that extra, Next shows an error toast
 * and starts nothing.
 */
package com.pritevio.union.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.pritevio.union.Backend;
import com.pritevio.union.R;
import com.pritevio.union.Ui;
import com.pritevio.union.http.response.PlanBean;
import com.pritevio.union.ui.face.FaceLivenessExpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlanDetailsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The seed's first plan, as the plan list hands it on. */
    private static PlanBean energyPlan() {
        PlanBean plan = new PlanBean();
        // Excitation id "1" selects the seed's first plan, and the server looks up its contract
        // from that id.
        plan.setExcitation_id("1");
        plan.setTitle("节能激励计划");
        plan.setContent("<h3>节能激励计划</h3><p>参与计划的会员按期提交节能相关凭证，审核通过后可获得激励。</p>");
        return plan;
    }

    @Test
    public void aPlansTextLeadsOnToTheFaceCheckForItsContract() {
        Backend.newMember(app);
        Intent intent = new Intent(app, PlanDetailsActivity.class).putExtra("intent_data", energyPlan());
        PlanDetailsActivity activity = Robolectric.buildActivity(PlanDetailsActivity.class, intent).setup().get();
        assertEquals("节能激励计划", activity.getTitleBar().getTitle().toString());
        // The content is rendered from HTML, so the check looks for a sentence fragment, not the
        // markup.
        assertTrue(activity.tv_html.getText().toString().contains("审核通过后可获得激励"));

        Ui.click(activity.findViewById(R.id.tv_next));
        // The start follows a server reply, so the test waits. peek leaves the intent queued for
        // the get that follows.
        Backend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent check = shadowOf(app).getNextStartedActivity();
        assertEquals(FaceLivenessExpActivity.class.getName(), check.getComponent().getClassName());
        // The contract id "3" differs from the plan id "1"; it comes from the server lookup, not
        // from the PlanBean.
        assertEquals("3", check.getStringExtra("id")); // the plan's contract
        assertTrue(check.getBooleanExtra("isRequest", false));
    }

    @Test
    public void withoutAPlanTheNextStepIsRefused() {
        // With no intent_data, the screen has no plan to act on.
        PlanDetailsActivity activity = Robolectric.buildActivity(PlanDetailsActivity.class).setup().get();
        Ui.click(activity.findViewById(R.id.tv_next));
        assertEquals("加载出错", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}

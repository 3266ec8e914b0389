/*
 * Checks the contract list screen against the test backend. A new member sees two contracts, and
 * signing a plan adds a third that appears after a refresh. Tapping a row starts the details
 * screen with that row's bean. Without a token, the server's answer is toasted and the empty hint
 * shows. openList is package-visible so that the details tests open contracts through the same
 * list.
 */
package com.pritevio.union.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.pritevio.union.Backend;
import com.pritevio.union.R;
import com.pritevio.union.TradeFixture;
import com.pritevio.union.Ui;
import com.pritevio.union.http.response.ContractListBean;
import com.hjq.http.EasyConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContractListActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    static ContractListActivity openList() {
        ContractListActivity activity = Robolectric.buildActivity(ContractListActivity.class).setup().get();
        // Rows arrive asynchronously, and waiting for a non-empty adapter marks the first answer.
        // Callers therefore need a member who already has contracts.
        Backend.await(() -> activity.adapter.getDataCount() > 0);
        return activity;
    }

    @Test
    public void theMembersContractsAreListedRefreshedAndOpened() {
        String phone = Backend.newMember(app);
        ContractListActivity activity = openList();
        List<String> texts = Ui.texts(activity.mRecyclerView);
        assertTrue(texts.toString(), texts.contains("会员服务协议") && texts.contains("个人信息授权书"));

        // a plan signed meanwhile brings its contract, which a pull to refresh shows
        TradeFixture.signPlan(TradeFixture.appMember(phone));
        activity.mRefreshLayout.autoRefresh();
        Backend.await(() -> activity.adapter.getDataCount() == 3);
        assertTrue(Ui.texts(activity.mRecyclerView).contains("节能激励计划协议"));

        Ui.click(activity.mRecyclerView.getLayoutManager().findViewByPosition(1));
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(ContractDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The bean passed in the intent is matched by code against the adapter item at the tapped
        // position.
        assertEquals(activity.adapter.getItem(1).code, ((ContractListBean) details.getSerializableExtra("intent_data")).code);
        // The default of true makes a missing extra fail the check. A contract opened from the
        // list must carry isPlan false.
        assertFalse(details.getBooleanExtra("isPlan", true));
    }

    @Test
    public void withoutALoginTheServersAnswerIsToastedAndTheListStaysEmpty() {
        Backend.useIn(app);
        // Clears the token header so the list request goes out without a login.
        EasyConfig.getInstance().addHeader("XX-Token", null); // as MyActivity.logout() leaves it
        ContractListActivity activity = Robolectric.buildActivity(ContractListActivity.class).setup().get();
        // Any toast will do. Its text is not checked, only that the server's answer arrived and
        // was shown.
        Backend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(0, activity.adapter.getDataCount());
        assertTrue(Ui.texts(activity.findViewById(R.id.hl_status_hint)).contains("暂无合同"));
    }
}

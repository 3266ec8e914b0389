/*
 * Tests the subscription list: it pages ten rows at a time with the newest first, stops offering
 * load-more once a page comes back empty, and refresh brings back a single first page. A
 * SubscribeEvent posted on EventBus reloads the list. Subscriptions are created by calling the API
 * directly, without the form.
 */
package com.pritevio.union.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.pritevio.union.Backend;
import com.pritevio.union.R;
import com.pritevio.union.TradeFixture;
import com.pritevio.union.Ui;
import com.pritevio.union.model.event.SubscribeEvent;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import okhttp3.FormBody;

@RunWith(RobolectricTestRunner.class)
public class SubscribeListActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Posts straight to the submit endpoint with fixed type 1 and source 2, so only the number
     * varies.
     */
    private static void subscribe(TradeFixture.Member member, String number) {
        Backend.call(member.token, "api/user/option/subscribeSubmit", new FormBody.Builder()
                .add("number", number).add("type", "1").add("source_id", "2").build());
    }

    @Test
    public void listsMySubscriptionsPageByPageAndRefreshes() {
        TradeFixture.Member me = TradeFixture.appMember(Backend.newMember(app));
        // Twelve subscriptions, 101 to 112, fill one page of ten plus two.
        for (int i = 1; i <= 12; i++) subscribe(me, String.valueOf(100 + i));
        SubscribeListActivity activity = Robolectric.buildActivity(SubscribeListActivity.class).setup().get();

        Backend.await(() -> activity.adapter.getData().size() == 10);
        List<String> texts = Ui.texts(activity.mRecyclerView);
        // The newest, 112, is on the first page, shown with its type name and status.
        assertTrue(texts.toString(), texts.contains("112.00"));
        assertTrue(texts.toString(), texts.contains("积分"));
        assertTrue(texts.toString(), texts.contains("已申请"));

        activity.mRefreshLayout.autoLoadMore();
        // The main looper is advanced so the refresh layout's load-more animation runs and the
        // request goes out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Backend.await(() -> activity.adapter.getData().size() == 12);
        // The second page holds the last two rows, and the oldest, 101, ends at index 11.
        assertEquals("101.00", activity.adapter.getData().get(11).number);

        // the next page is empty: the list is at its end, and loading more is not offered again
        activity.mRefreshLayout.autoLoadMore();
        Backend.await(() -> {
            // Idles inside the wait because the layout only reaches None after its finish
            // animation has time to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return activity.mRefreshLayout.getState() == RefreshState.None;
        });
        assertEquals(12, activity.adapter.getData().size());
        // autoLoadMore returns false once the layout marks no more data.
        assertFalse(activity.mRefreshLayout.autoLoadMore());

        subscribe(me, "500");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.mRefreshLayout.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Refresh replaces the twelve rows with one page of ten, topped by the new 500.
        Backend.await(() -> activity.adapter.getData().size() == 10 && "500.00".equals(activity.adapter.getData().get(0).number));
    }

    @Test
    public void aNewSubscriptionOpensTheFormAndItsEventReloads() {
        TradeFixture.Member me = TradeFixture.appMember(Backend.newMember(app));
        SubscribeListActivity activity = Robolectric.buildActivity(SubscribeListActivity.class).setup().get();
        // Waits for the first, empty load to end with the empty-hint layout showing.
        Backend.await(() -> !activity.mRefreshLayout.isRefreshing() && activity.mHintLayout.isShowing());

        Ui.click(activity.findViewById(R.id.tv_subscribe));
        assertEquals(SubscribeActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        subscribe(me, "80");
        // Only the event is posted here, not a screen result, so the reload to one row comes from
        // the subscription to SubscribeEvent.
        EventBus.getDefault().post(new SubscribeEvent());
        Backend.await(() -> activity.adapter.getData().size() == 1);
        assertTrue(Ui.texts(activity.mRecyclerView).contains("80.00"));
    }
}

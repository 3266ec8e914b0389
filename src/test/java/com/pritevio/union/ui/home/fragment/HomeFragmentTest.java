/*
 * Drives the main screen's home tab under Robolectric against the test backend. It checks that the
 * home index becomes section tabs, that the first tab shows headlines, a banner and articles, and
 * that taps open BrowserActivity with article URLs. It also checks that pulls and tab switches
 * reload without duplicating items, and how the update prompt and notice behave at startup. Each
 * test builds a fresh MainActivity through open, then waits with Backend.await on view state
 * instead of fixed delays. The main looper is idled wherever posted work, such as a dialog
 * dismissal or a refresh animation, must run before an assertion.
 */
package com.pritevio.union.ui.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pritevio.union.Backend;
import com.pritevio.union.R;
import com.pritevio.union.Ui;
import com.pritevio.union.base.UserManager;
import com.pritevio.union.ui.MainActivity;
import com.pritevio.union.ui.mine.BrowserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home tab inside the main screen, on the stand-in's seed (its home index and articles). */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Shared with Backend, UserManager and shadowOf(app), which collects every activity intent
     * started during a test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;
    private HomeFragment home;

    @Before
    public void setUp() {
        // Must run before any activity is built, so the requests MainActivity sends during setup
        // already reach the test backend.
        Backend.useIn(app);
    }

    private void open(Intent intent) {
        // setup() takes the activity through create, start and resume, so the tabs exist as soon
        // as this returns.
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The home tab is taken from the adapter as item 0 and kept in a field. The same instance
        // outlives its views, which lets a later test see home.getView() become null and then come
        // back.
        home = (HomeFragment) main.fragmentAdapter.getItem(0);
    }

    private void openAndLoad() {
        open(new Intent(app, MainActivity.class));
        // The three lists arrive through separate requests, so waiting on only one could let
        // assertions run early. The null check must come first because page() dereferences
        // home.pagerAdapter.
        Backend.await(() -> home.pagerAdapter != null && page().articleAdapter.getDataCount() > 0
                && page().upViews.size() > 0 && page().bannerArticles.size() > 0);
    }

    /** The first section tab's page (the one in the pager: after the home tab's views were made again, the page made first). */
    private HomePageFragment page() {
        // Prefers the pager's current fragment and falls back to item 0 when the current one is
        // not a HomePageFragment. The fallback cast assumes item 0 is always that page.
        return home.pagerAdapter.getCurrentFragment() instanceof HomePageFragment
                ? (HomePageFragment) home.pagerAdapter.getCurrentFragment() : (HomePageFragment) home.pagerAdapter.getItem(0);
    }

    private List<String> tabTitles() {
        List<String> titles = new ArrayList<>();
        // Reads the titles in tab order, so comparing against a list also checks their order, not
        // just their presence.
        for (int i = 0; i < home.tabLayout.getTabCount(); i++) {
            titles.add(home.tabLayout.getTitleView(i).getText().toString());
        }
        return titles;
    }

    private static String urlOf(Intent intent) {
        // Fails here when the tap opened some other screen, rather than later on a null url.
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("url");
    }

    @Test
    public void theHomeIndexShowsAsSectionTabsAndTheFirstShowsHeadlinesBannerAndArticles() {
        openAndLoad();
        // the first two widgets (headline, banner ads) feed the first tab; videos is not displayed
        assertEquals(Arrays.asList("媒体报道", "便民服务", "新闻发布", "文件通知", "业务制度", "政策解读", "行业动态", "综合信息"),
                tabTitles());
        List<String> texts = Ui.texts(home.getView());
        assertTrue(texts.toString(), texts.contains("平台年度服务报告发布"));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("本地媒体关注社区回收活动", "网点服务获居民好评", "公益活动走进校园")));
        // Three headline rows. The banner's ViewPager is its child 0, and its adapter must hold
        // three pages.
        assertEquals(3, page().upView.getChildCount());
        assertEquals(3, ((ViewPager) page().banner.getChildAt(0)).getAdapter().getCount());
        // Idling one second lets a posted dismissal run first. The loop then fails only for a
        // dialog that is still showing and still holds the loading text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse("no loading dialog left", dialog.isShowing() && Ui.texts(dialog.getWindow().getDecorView()).contains("加载中…"));
        }
    }

    @Test
    public void anArticleAHeadlineAndABannerPageOpenTheirDetailsInTheBrowser() {
        openAndLoad();
        // Each getNextStartedActivity pops one intent from the queue, so every click is checked
        // against the intent it started. Articles carry cid 5, the first headline is id 1 with cid
        // 1, and banner pages carry cid 7.
        Ui.click(page().mRecyclerView.getChildAt(0));
        assertTrue(urlOf(shadowOf(app).getNextStartedActivity()).matches(".*portal/Article/details/id/\\d+/cid/5\\.html"));

        Ui.click(page().upViews.get(0).findViewById(R.id.itemAD));
        assertTrue(urlOf(shadowOf(app).getNextStartedActivity()).endsWith("portal/Article/details/id/1/cid/1.html"));

        ViewPager bannerPages = (ViewPager) page().banner.getChildAt(0);
        Ui.click(bannerPages.getChildAt(0));
        assertTrue(urlOf(shadowOf(app).getNextStartedActivity()).matches(".*portal/Article/details/id/\\d+/cid/7\\.html"));
    }

    @Test
    public void aPullReloadsTheFirstTabWithoutRepeatingIt() {
        openAndLoad();
        // The two-second idle lets the refresh start before the await. The count must still be 3
        // afterwards: a reload that appended instead of replacing would give 6.
        page().mRefreshLayout.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Backend.await(() -> page().articleAdapter.getDataCount() > 0 && page().upViews.size() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, page().articleAdapter.getDataCount());
        assertEquals(3, page().upView.getChildCount());
    }

    @Test
    public void theOtherSectionTabsListTheirCategorysArticles() {
        openAndLoad();
        ((View) home.tabLayout.getTitleView(1).getParent()).performClick();
        Backend.await(() -> home.pagerAdapter.getCurrentFragment() instanceof CompanyFragment
                && ((CompanyFragment) home.pagerAdapter.getCurrentFragment()).adapter.getDataCount() > 0);
        CompanyFragment company = (CompanyFragment) home.pagerAdapter.getCurrentFragment();
        List<String> texts = Ui.texts(company.getView());
        // titlesIn keeps the matches in screen order and keeps repeats, so this one comparison
        // checks presence, order and that no title appears twice.
        assertEquals(Arrays.asList("网点查询指南", "回收预约指南", "密码找回指南"), titlesIn(texts, "网点查询指南", "回收预约指南", "密码找回指南"));
        Ui.click(company.mRecyclerView.getChildAt(0));
        assertTrue(urlOf(shadowOf(app).getNextStartedActivity()).matches(".*portal/Article/details/id/\\d+/cid/9\\.html"));
        company.mRefreshLayout.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Waits for both the data and the end of the refresh, so the count is not read halfway
        // through a reload.
        Backend.await(() -> company.adapter.getDataCount() > 0 && !company.mRefreshLayout.isRefreshing());
        assertEquals(3, company.adapter.getDataCount());

        ((View) home.tabLayout.getTitleView(2).getParent()).performClick();
        Backend.await(() -> home.pagerAdapter.getCurrentFragment() instanceof SchoolFragment
                && ((SchoolFragment) home.pagerAdapter.getCurrentFragment()).adapter.getDataCount() > 0);
        texts = Ui.texts(home.pagerAdapter.getCurrentFragment().getView());
        assertTrue(texts.toString(), texts.contains("季度工作情况通报"));

        ((View) home.tabLayout.getTitleView(3).getParent()).performClick();
        Backend.await(() -> home.pagerAdapter.getCurrentFragment() instanceof HomeBaseDataFragment
                && ((HomeBaseDataFragment) home.pagerAdapter.getCurrentFragment()).adapter.getDataCount() > 0);
        texts = Ui.texts(home.pagerAdapter.getCurrentFragment().getView());
        assertTrue(texts.toString(), texts.contains("关于规范积分上传的通知"));
    }

    /**
     * Filters texts down to the given titles, keeping order and duplicates. For example, texts [a,
     * x, b, a] with titles a and b give [a, b, a].
     */
    private static List<String> titlesIn(List<String> texts, String... titles) {
        List<String> found = new ArrayList<>();
        for (String text : texts) {
            if (Arrays.asList(titles).contains(text)) found.add(text);
        }
        return found;
    }

    @Test
    public void comingBackToTheHomeTabShowsItsSectionsOnceWithoutASecondPrompt() {
        openAndLoad();
        // Closes the update prompt, idles so the notice dialog can appear, then dismisses that
        // notice so it does not cover the bottom navigation.
        Ui.click(main.findViewById(R.id.imgDelete));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ShadowDialog.getLatestDialog().dismiss();

        // Moving through the person and plan tabs destroys the home tab's views while the fragment
        // instance stays the same.
        Ui.click(main.findViewById(R.id.home_person));
        Ui.click(main.findViewById(R.id.home_plan));
        assertNull("the home page's views are gone", home.getView());
        Ui.click(main.findViewById(R.id.menu_home));
        // The wait covers the rebuilt pager, the page's view, its articles and its headlines. The
        // assertions after it then show that nothing was added twice: 8 tabs, 3 articles and 3
        // headlines.
        Backend.await(() -> home.pagerAdapter != null && page().getView() != null && page().articleAdapter.getDataCount() > 0
                && page().upView.getChildCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(8, home.tabLayout.getTabCount());
        assertEquals(3, page().articleAdapter.getDataCount());
        assertEquals(3, page().upView.getChildCount());
        // A null tvHtml means the update prompt was not shown a second time on returning to the
        // tab.
        assertNull("no second update prompt", main.findViewById(R.id.tvHtml));
    }

    @Test
    public void aColdStartShowsTheUpdatePromptThenTheServersNotice() {
        open(new Intent(app, MainActivity.class));
        // On a cold start the update prompt's tvHtml view appears once the server's answer
        // arrives.
        Backend.await(() -> main.findViewById(R.id.tvHtml) != null);
        View window = main.getWindow().getDecorView();
        assertTrue(Ui.texts(window).containsAll(Arrays.asList("新版本：新增激励计划与凭证上传。", "关闭")));

        // Closing the prompt removes it, and after the idle the latest dialog is the notice
        // carrying the server's message. Its cancel button hides it.
        Ui.click(main.findViewById(R.id.imgDelete));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(main.findViewById(R.id.tvHtml));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals("欢迎使用示例服务平台。", ((TextView) notice.findViewById(R.id.tv_message)).getText().toString());

        Ui.click(notice.findViewById(R.id.tv_cancel));
        assertFalse(notice.isShowing());
    }

    @Test
    public void aRestartFromWithinTheAppSkipsThePrompts() {
        // With the intent_data extra set to true, the test expects neither the prompt nor a
        // notice. The latest dialog is either absent or has no tv_message view.
        open(new Intent(app, MainActivity.class).putExtra("intent_data", true));
        Backend.await(() -> home.pagerAdapter != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(main.findViewById(R.id.tvHtml));
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue("no notice", latest == null || latest.findViewById(R.id.tv_message) == null);
    }

    @Test
    public void anIndexThatCouldNotBeReadIsReadAgainByAPull() {
        // The root URL is saved so it can be restored later. It is then pointed at an address the
        // test expects to fail, so reading the index fails.
        String root = UserManager.getRootUrl(app);
        UserManager.setRootUrl(app, "http://127.0.0.1:9/");
        open(new Intent(app, MainActivity.class).putExtra("intent_data", true));
        // Waits until the failure has shown the empty-data hint and the refresh has ended. No
        // pager adapter is created.
        Backend.await(() -> home.mHintLayout.isShowing() && !home.mRefreshLayout.isRefreshing());
        assertTrue(Ui.texts(home.mHintLayout).contains("暂无数据"));
        assertNull(home.pagerAdapter);

        // The root must be restored before the pull, or the second read would fail the same way.
        // Eight tabs and a hidden hint show that the pull rebuilt the tabs.
        UserManager.setRootUrl(app, root);
        home.mRefreshLayout.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Backend.await(() -> home.pagerAdapter != null);
        assertEquals(8, home.tabLayout.getTabCount());
        assertFalse(home.mHintLayout.isShowing());
    }
}

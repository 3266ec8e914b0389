/*
 * Adds a two-presenter fragment to a real activity. It checks that each @PresenterVariable field
 * receives the presenter of its type before initData runs. It also checks that the first presenter
 * named in @CreatePresenter becomes mPresenter, and that removing the fragment detaches both
 * presenters.
 */
package app.union.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.pritevio.union.mvp.BasePresenter;
import com.pritevio.union.mvp.CreatePresenter;
import com.pritevio.union.mvp.PresenterVariable;
import com.pritevio.union.ui.mine.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.api.response.AppVersionData;
import app.net.response.ApiResponse;
import app.presenter.info.ShopInfoPresenter;
import app.view.info.ShopInfoView;

@RunWith(RobolectricTestRunner.class)
public class BaseMvpFragmentTest {

    /** A second presenter kind, as the home pages hold one for the version and one for articles. */
    public static class ArticlePresenter extends BasePresenter<ShopInfoView> {
    }

    /**
     * Order matters: the first class listed here is expected to be the one held in mPresenter.
     */
    @CreatePresenter(presenter = {ShopInfoPresenter.class, ArticlePresenter.class})
    public static class TwoPresenterPage extends BaseMvpFragment<ShopInfoPresenter> implements ShopInfoView {

        @PresenterVariable
        ArticlePresenter articles;
        @PresenterVariable
        ShopInfoPresenter info;
        // Records what info held during initData, which shows that injection happens before the
        // hook runs.
        ShopInfoPresenter seenInInitData;

        @Override
        protected int getLayoutId() {
            // A platform layout means the page needs no layout of its own.
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void initData() {
            seenInInitData = info;
        }

        @Override
        public void showInfo(ApiResponse<AppVersionData> response) {
        }
    }

    @Test
    public void eachPresenterGoesToTheFieldOfItsTypeBeforeTheHooksAndIsDetachedWithThePage() {
        ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class).setup();
        TwoPresenterPage page = new TwoPresenterPage();
        // commitNow runs the fragment through creation synchronously, so its fields can be checked
        // on the next line.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        assertNotNull(page.articles);
        assertSame("the first one named is the page's presenter", page.mPresenter, page.info);
        assertSame(page.info, page.seenInInitData);
        // Both presenters must have the page attached as their view while it is shown.
        assertTrue(page.info.isAttachView() && page.articles.isAttachView());

        // Removing the page with commitNow destroys it at once, and that must detach every
        // presenter it holds.
        controller.get().getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        assertFalse(page.info.isAttachView());
        assertFalse(page.articles.isAttachView());
    }
}

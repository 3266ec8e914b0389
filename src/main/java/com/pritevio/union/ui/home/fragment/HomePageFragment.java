/*
 * Builds the home tab: a scrolling strip of article titles, an image banner and an article list,
 * each filled by one of three requests made through adPresenter. The arguments bundle carries a
 * preloaded flag and a list of index entries. initData reads both, asks homePresenter for version
 * info unless preloaded, shows the loading hint and starts the three requests. Results come back
 * through showArticles or showFailure tagged with apiType 0, 1 or 2, which route to the title
 * strip, the banner or the list. A pull to refresh clears the strip and the list, then repeats the
 * same three requests, and clicks in any section open the article page in BrowserActivity.
 */
package com.pritevio.union.ui.home.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritevio.union.R;
import com.pritevio.union.http.response.IndexChildBean;
import com.pritevio.union.http.response.VarsBean;
import com.pritevio.union.ui.mine.BrowserActivity;
import com.pritevio.union.utils.LogUtils;
import com.pritevio.union.widget.HintLayout;
import com.pritevio.union.widget.UpView;
import com.pritevio.widget.layout.WrapRecyclerView;
import com.ms.banner.Banner;
import com.ms.banner.listener.OnBannerClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RawRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.pritevio.base.BaseAdapter;
import app.net.response.ApiResponse;
import app.api.request.ApiUrls;
import app.api.response.AppVersionData;
import app.api.response.Post;
import app.union.base.BaseMvpFragment;
import app.scan.adapter.PhotoListAdapter;
import app.presenter.info.ProductListPresenter;
import app.presenter.info.ShopInfoPresenter;
import app.view.info.ProductListView;
import app.view.info.ShopInfoView;
import com.pritevio.union.mvp.CreatePresenter;
import com.pritevio.union.mvp.PresenterVariable;
import app.union.ui.HintLayoutHelper;
import app.union.ui.HintView;
import app.update.UpdateDialog;
import app.util.DataFormatUtils;
import app.util.ListUtils;
import app.home.banner.HomeBannerHolder;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * description：首页
 */
@CreatePresenter(presenter = {ShopInfoPresenter.class, ProductListPresenter.class})
public class HomePageFragment extends BaseMvpFragment implements OnRefreshLoadMoreListener,
        BaseAdapter.OnItemClickListener, OnBannerClickListener
        , HintView, ShopInfoView, ProductListView {

    @BindView(R.id.mHintLayout)
    public HintLayout mHintLayout;
    @BindView(R.id.recyclerView)
    public WrapRecyclerView mRecyclerView;
    @BindView(R.id.rl_status_refresh)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.upView)
    public UpView upView;
    @BindView(R.id.layoutAd)
    public LinearLayout layoutAd;
    @BindView(R.id.bannerCard)
    public CardView bannerCard;
    @PresenterVariable
    public ShopInfoPresenter homePresenter;
    @PresenterVariable
    public ProductListPresenter adPresenter;


    // Looked up in initView rather than bound by Butter Knife; onStart and onStop call it, so they
    // rely on initView having run first.
    public Banner banner;
    public PhotoListAdapter articleAdapter;
    // Read from the "intent_boolean" argument; when true, initData skips the version-info request.
    public boolean isPreloaded;
    // Read from the "intent_data" argument; entries 0, 1 and 2 supply the request variables for
    // the title strip, the banner and the list.
    public List<IndexChildBean> indexChildren;
    // Handed to the banner in initView as its page list, so it is refilled in place and not
    // replaced; it stays index-aligned with bannerArticles so a click position maps to its Post.
    public List<String> bannerImages = new ArrayList<>();
    public List<Post> bannerArticles = new ArrayList<>();
    // Built from the last successful title response; whether it is empty decides if layoutAd stays
    // visible after a title request fails.
    public List<String> adTitles = new ArrayList<>();
    // Emptied before each fill (setAdData) and by refreshUpView. addAdViews appends to it.
    public List<View> upViews = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_page;
    }


    // Same as newInstance(false): with no index entries, bindAdVars takes its no-data branch.
    public static HomePageFragment newDefaultInstance() {
        return newInstance(false);
    }

    // The list is cast to Serializable, so a non-null argument must be a serializable List such as
    // ArrayList; a null list is stored as null.
    public static HomePageFragment newInstance(boolean isPreloaded, List<IndexChildBean> indexChildren) {
        HomePageFragment fragment = new HomePageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_data", (Serializable) indexChildren);
        bundle.putBoolean("intent_boolean", isPreloaded);
        fragment.setArguments(bundle);
        return fragment;
    }


    public static HomePageFragment newInstance(boolean isPreloaded) {
        return newInstance(isPreloaded, null);
    }

    // Hides the hint and ends the refresh spinner, then acts per request type: a failed title (0)
    // or banner (1) load hides that section only when it has nothing shown yet, so data from an
    // earlier load stays visible; any other type shows the no-data hint, but only when the article
    // list is empty.
    @Override
    public void showFailure(int apiType) {
        reset();
        mRefreshLayout.finishRefresh();
        if (apiType == 0) {
            layoutAd.setVisibility(ListUtils.isEmpty(adTitles) ? View.GONE : View.VISIBLE);
        } else if (apiType == 1) {
            bannerCard.setVisibility(ListUtils.isEmpty(bannerImages) ? View.GONE : View.VISIBLE);
        } else {
            if (ListUtils.isEmpty(articleAdapter.getData())) {
                showLoadingState();
            }
        }
    }


    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }

    // position indexes bannerArticles, which is kept in the same order as the banner's images; the
    // URL template is filled with the post id, then the category id.
    @Override
    public void onBannerClick(View view, List list, int position) {
        Post post = bannerArticles.get(position);
        if (post != null) {
            BrowserActivity.start(getAttachActivity(), String.format(ApiUrls.ARTICLES_DETAILS, post.getId(),post.getCategoryId()));
        }
    }

    // Pauses the title strip while the fragment is not in front; the null check skips this when
    // upView has not been bound or has been cleared by unbind.
    @Override
    public void onPause() {
        super.onPause();
        LogUtils.log("onPause");
        if (upView != null) {
            upView.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.log("onResume");
        if (upView != null) {
            upView.start();
        }
    }

    // Banner auto-play is tied to start and stop, so it does not advance while the fragment is not
    // visible.
    @Override
    public void onStart() {
        super.onStart();
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    // The default loading hint goes up before bindAdVars, so the no-data hint from bindAdVars's
    // fallback branch replaces it rather than being covered by it.
    @Override
    public void initData() {
        isPreloaded = getArguments().getBoolean("intent_boolean");
        indexChildren = (List<IndexChildBean>) getArguments().getSerializable("intent_data");
        if (!isPreloaded) {
            homePresenter.loadInfo();
        }
        showDefaultHint();
        bindAdVars();
    }

    // Load-more is switched off here; pull-down refresh stays on and goes to onRefresh.
    @Override
    public void initView() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        articleAdapter = new PhotoListAdapter(getAttachActivity());
        articleAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(articleAdapter);
        mRefreshLayout.setEnableLoadMore(false);
        banner = (Banner) findViewById(R.id.banner);
        // Pages advance every 3000 ms. The list starts empty and is filled by showArticles.
        banner.setAutoPlay(true)
                .setPages(bannerImages, new HomeBannerHolder())
                .setDelayTime(3000)
                .setOnBannerClickListener(this)
                .start();
    }

    // Needs at least three index entries. With, for example, four entries only the first three are
    // used, and each request is tagged with its index as apiType; with fewer than three no request
    // goes out, the spinner is ended and the no-data hint is shown.
    private void bindAdVars() {
        if (!ListUtils.isEmpty(indexChildren) && indexChildren.size() >= 3) {
            VarsBean titleVars = indexChildren.get(0).getVars();
            adPresenter.loadArticles(titleVars, 0);
            VarsBean bannerVars = indexChildren.get(1).getVars();
            adPresenter.loadArticles(bannerVars, 1);
            VarsBean articleVars = indexChildren.get(2).getVars();
            adPresenter.loadArticles(articleVars, 2);
        } else {
            mRefreshLayout.finishRefresh();
            showLoadingState();
        }

    }

    // Inflates one item per title and appends it to upViews; item i opens posts.get(i), which
    // relies on adTitles having been built from the same posts list in the same order, as
    // setAdData does.
    private void addAdViews(List<Post> posts) {
        for (int i = 0; i < adTitles.size(); i++) {
            View upViewItem = LayoutInflater.from(getAttachActivity()).inflate(R.layout.ad_item_home, null);
            TextView tvTitle = upViewItem.findViewById(R.id.tv_title);
            // The loop index is copied because the click lambda can only capture an effectively
            // final variable.
            int finalI = i;
            View itemLayout = upViewItem.findViewById(R.id.itemAD);
            itemLayout.setOnClickListener(v -> {
                LogUtils.log(String.format("第%d个广告", finalI));
                Post post = posts.get(finalI);
                if (post != null) {
                    BrowserActivity.start(getAttachActivity(), String.format(ApiUrls.ARTICLES_DETAILS, post.getId(),post.getCategoryId()));
                }
            });
            tvTitle.setText(adTitles.get(i));
            upViews.add(upViewItem);
        }
    }

    /**
     * 获取首页滚动条文章标题
     */
    private void setAdData(List<Post> posts) {
        adTitles.clear();
        for (Post post : posts) {
            adTitles.add(post.getPostTitle());
        }
        // upViews is emptied first: a second load (a pull, or the page's views made again when it
        // comes back into the pager) shows only the new items.
        upViews.clear(); addAdViews(posts);
        upView.detachViews(upViews);
        upView.setViews(upViews);
    }

    // Detaches the current strip views before emptying upViews, since clearing first would leave
    // nothing to detach, and empties the adapter because showArticles appends list items rather
    // than replacing them.
    private void refreshUpView() {
        reset();
        upView.detachViews(upViews);
        upViews.clear();//清空集合
        articleAdapter.clearData();
    }


    // 清空后重新加载首页数据
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshUpView();
        bindAdVars();
    }

    // An unsuccessful response or empty data changes nothing here: no section is cleared and no
    // hint is shown.
    @Override
    public void showArticles(ApiResponse<List<Post>> result, int apiType) {
        if (result.isSuccess() && !ListUtils.isEmpty(result.getData())) {
            if (apiType == 0) {
                setAdData(result.getData());
            } else if (apiType == 1) {
                // bannerArticles is replaced by the response list, while bannerImages is cleared
                // and refilled in place, because the banner was given that same list object in
                // initView.
                bannerArticles = result.getData();
                bannerImages.clear();
                for (Post post : bannerArticles) {
                    bannerImages.add(DataFormatUtils.getImageUrl(post.getThumbnail()));
                }
                banner.update(bannerImages);
            } else {
                articleAdapter.addData(result.getData());
            }
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View itemView, int position) {
        // A null item is skipped without opening anything.
        Post post = articleAdapter.getItem(position);
        if (post != null) {
            BrowserActivity.start(getAttachActivity(), String.format(ApiUrls.ARTICLES_DETAILS, post.getId(),post.getCategoryId()));
        }
    }

    // 一秒后通知 refreshLayout
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // No data is fetched; the footer is closed after the delay with no new items.
        postDelayed(() -> refreshLayout.finishLoadMore(), 1000L);
    }


    @Override
    public void showInfo(ApiResponse<AppVersionData> result) {
        // A dialog is built only when the call succeeded and the version list is non-empty; no
        // reference to it is kept here.
        if (result.isSuccess() && !ListUtils.isEmpty(result.getData().getAppVersion())) {
            new UpdateDialog(getAttachActivity(), result.getData().getAppVersion());
        }
    }

    // Each HintView method below forwards to HintLayoutHelper with this fragment, which supplies
    // mHintLayout through getHintLayout.
    @Override
    public void showIconTitleHint(@DrawableRes int drawableRes, @StringRes int messageRes, View.OnClickListener listener) {
        HintLayoutHelper.showIconHintRes(this, drawableRes, messageRes, listener);
    }

    @Override
    public void showIconTextHint(@DrawableRes int drawableRes, String message, View.OnClickListener listener) {
        HintLayoutHelper.showIconHint(this, drawableRes, message, listener);
    }

    @Override
    public void showCustomHint(Drawable drawable, CharSequence message, View.OnClickListener listener) {
        HintLayoutHelper.showCustomHint(this, drawable, message, listener);
    }

    // Setting a listener here also shows the network-error hint with that listener attached.
    @Override
    public void setClickListener(View.OnClickListener listener) {
        HintLayoutHelper.showNetworkError(this, listener);
    }

    @Override
    public void showButton(String action, View.OnClickListener listener) {
        HintLayoutHelper.showButton(this, action, listener);
    }


    @Override
    public void showEmpty(String message, View.OnClickListener listener) {
        HintLayoutHelper.showEmptyWithAction(this, message, listener);
    }

    // Hides any hint; called on every failure and at the start of each refresh.
    @Override
    public void reset() {
        HintLayoutHelper.hideHint(this);
    }

    @Override
    public void showMessage(String message) {
        HintLayoutHelper.showEmpty(this, message);
    }

    @Override
    public void showMessageRes(@StringRes int message) {
        HintLayoutHelper.showMessageRes(this, message);
    }

    @Override
    public void showText(String text) {
        HintLayoutHelper.showButtonText(this, text);
    }

    // The initial state set in initData before any request returns.
    @Override
    public void showDefaultHint() {
        HintLayoutHelper.showLoading(this);
    }

    @Override
    public void showRetryTextRes(@StringRes int text) {
        HintLayoutHelper.showText(this, text);
    }

    // Shows the no-data hint; bindAdVars and showFailure use it for their empty cases.
    @Override
    public void showLoadingState() {
        HintLayoutHelper.showNoData(this);
    }

    @Override
    public void showLoadingAnim(@RawRes int drawableRes) {
        HintLayoutHelper.showAnimatedHint(this, drawableRes);
    }
}

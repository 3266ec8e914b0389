/*
 * Shows a web page given by the "url" extra. start() ignores an empty or null URL and otherwise
 * launches this activity with it. initView finds the views and sets this as the pull-to-refresh
 * listener; initData exposes AppJsInterface to page scripts as "app", installs the two inner
 * clients and loads the URL. The clients drive the screen: page start shows the progress bar,
 * progress updates it, page finish hides it and ends a refresh, an error sets a click listener
 * that reloads, and a received title becomes the screen title. Back walks the page history before
 * leaving.
 */
package com.pritevio.union.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.pritevio.union.R;
import com.pritevio.union.base.MyActivity;
import com.pritevio.union.utils.LogUtils;
import com.pritevio.union.widget.BrowserView;
import com.pritevio.union.widget.HintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.union.ui.HintView;
import com.pritevio.union.aop.CheckNet;
import com.pritevio.union.aop.DebugLog;
import app.main.core.common.AppJsInterface;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 *    desc   : web界面的实现
 */
public final class BrowserActivity extends MyActivity implements HintView, OnRefreshListener {

    /**
     * Set in initView and read by the inner clients, so those callbacks depend on initView having
     * run.
     */
    public HintLayout hintLayout;
    public ProgressBar progressBar;
    public SmartRefreshLayout refreshLayout;

    public BrowserView browserView;

    @CheckNet
    @DebugLog
    public static void start(Context context, String url) {
        // TextUtils.isEmpty is true for null too, so both cases return without starting anything.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * {@link android.webkit.WebViewClient}
     */
    public class BrowserWebViewClient extends BrowserView.BaseViewClient {

        public BrowserWebViewClient() {
        }

        /**
         * Also closes the refresh header that onRefresh leaves open during a pull-to-refresh
         * reload.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            // 隐藏进度条
            LogUtils.log("onPageFinished: " + url);
            progressBar.setVisibility(View.GONE);
            refreshLayout.finishRefresh();
            reset();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The listener goes through the activity's private reload() rather than the refresh
            // path.
            post(() -> setClickListener(v -> BrowserActivity.this.reload()));
        }
    }

    /**
     * {@link android.webkit.WebChromeClient}
     */
    public class BrowserChromeClient extends BrowserView.BaseChromeClient {

        public BrowserChromeClient(BrowserView view) {
            super(view);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // WebChromeClient reports 0 to 100, matching a progress bar with the default maximum
            // of 100.
            progressBar.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // A null title is skipped so the current title stays.
            if (null != title) {
                setTitle(title);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.browser_activity;
    }

    @Override
    public void initView() {
        hintLayout = findViewById(R.id.hl_browser_hint);
        progressBar = findViewById(R.id.pb_browser_progress);
        refreshLayout = findViewById(R.id.sl_browser_refresh);
        browserView = findViewById(R.id.wv_browser_view);

        refreshLayout.setOnRefreshListener(this);
        browserView.setLifecycleOwner(this);
    }

    @Override
    public HintLayout getHintLayout() {
        return hintLayout;
    }

    @Override
    public void initData() {
        showDefaultHint();
        // Added before loadUrl because a JavaScript interface takes effect from the next page
        // load; page scripts reach it as window.app.
        browserView.addJavascriptInterface(new AppJsInterface(), "app");
        browserView.setBrowserViewClient(new BrowserWebViewClient());
        browserView.setBrowserChromeClient(new BrowserChromeClient(browserView));

        // Uses the same "url" key that start() writes.
        String url = getString("url");
        LogUtils.log("URL: " + url);
        // 加载网页
        browserView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回网页上一页
        if (keyCode == KeyEvent.KEYCODE_BACK && browserView.canGoBack()) {
            browserView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLeftClick(View v) {
        // 销毁当前的界面
        finish();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads directly; finishRefresh in onPageFinished closes the header
        // afterwards.
        browserView.reload();
    }

    @CheckNet
    private void reload() {
        browserView.reload();
    }
}

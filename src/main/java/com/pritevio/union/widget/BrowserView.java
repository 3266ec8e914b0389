package com.pritevio.union.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * The in-app browser: a WebView with JavaScript and DOM storage on, that pauses, resumes and is
 * destroyed with the screen it is given as lifecycle owner.
 */
public final class BrowserView extends WebView implements LifecycleEventObserver {

    public BrowserView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BrowserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_RESUME:
                onResume();
                resumeTimers();
                break;
            case ON_PAUSE:
                onPause();
                pauseTimers();
                break;
            case ON_DESTROY:
                source.getLifecycle().removeObserver(this);
                stopLoading();
                destroy();
                break;
            default:
                break;
        }
    }

    public void setBrowserViewClient(BaseViewClient client) {
        setWebViewClient(client);
    }

    public void setBrowserChromeClient(BaseChromeClient client) {
        setWebChromeClient(client);
    }

    /** The page events a screen listens to. */
    public static class BaseViewClient extends WebViewClient {
    }

    /** The page's progress and title, for the screen that shows them. */
    public static class BaseChromeClient extends WebChromeClient {

        public BaseChromeClient(BrowserView view) {
        }
    }
}

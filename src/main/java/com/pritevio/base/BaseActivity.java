package com.pritevio.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.pritevio.base.action.ResourcesAction;

import app.util.KeyboardUtils;

import java.io.Serializable;
import java.util.Random;

/**
 * The screens' base: sets the layout, then calls the view hook and the data hook; starts screens
 * (also with a result callback); reads the starting intent's extras; posts to the main thread.
 */
public abstract class BaseActivity extends AppCompatActivity implements ResourcesAction {

    /** The result of a screen started for one. */
    public interface OnActivityCallback {

        /**
         * The started screen has finished.
         *
         * @param resultCode the result code it set
         * @param data       the data it set
         */
        void onActivityResult(int resultCode, @Nullable Intent data);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /** The callbacks of startActivityForResult(Intent, OnActivityCallback), by request code. */
    private SparseArray<OnActivityCallback> mActivityCallbacks;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity();
    }

    /**
     * The start-up sequence: layout, then view, then data.
     */
    protected void initActivity() {
        initLayout();
        initView();
        initData();
    }

    /**
     * A layout id of 0 means a screen without a layout.
     */
    protected void initLayout() {
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }
    }

    /** The screen's layout; 0 for none. */
    protected abstract int getLayoutId();

    /** The view hook: runs after the layout is set. */
    protected void initView() {
    }

    /** The data hook: runs after the view hook. */
    protected void initData() {
    }

    @Override
    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * Starts a screen and hands its result to the callback instead of onActivityResult.
     */
    public void startActivityForResult(Intent intent, OnActivityCallback callback) {
        if (mActivityCallbacks == null) {
            mActivityCallbacks = new SparseArray<>(1);
        }
        // a random request code below 65536, the largest the framework accepts
        int requestCode = new Random().nextInt((int) Math.pow(2, 16));
        mActivityCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        OnActivityCallback callback;
        if (mActivityCallbacks != null && (callback = mActivityCallbacks.get(requestCode)) != null) {
            callback.onActivityResult(resultCode, data);
            mActivityCallbacks.remove(requestCode);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The extras of the intent that started this screen, or null.
     */
    @Nullable
    private Bundle getBundle() {
        return getIntent().getExtras();
    }

    public int getInt(String name, int defaultValue) {
        Bundle bundle = getBundle();
        return bundle == null ? defaultValue : bundle.getInt(name, defaultValue);
    }

    public boolean getBoolean(String name) {
        Bundle bundle = getBundle();
        return bundle != null && bundle.getBoolean(name);
    }

    @Nullable
    public String getString(String name) {
        Bundle bundle = getBundle();
        return bundle == null ? null : bundle.getString(name);
    }

    @Nullable
    public Serializable getSerializable(String name) {
        Bundle bundle = getBundle();
        return bundle == null ? null : bundle.getSerializable(name);
    }

    public boolean post(Runnable runnable) {
        return mHandler.post(runnable);
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return mHandler.postDelayed(runnable, delayMillis);
    }

    /** Hides the soft keyboard of the focused view. */
    public void hideKeyboard() {
        KeyboardUtils.hideKeyboard(this);
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

/*
 * Splash screen that plays a Lottie animation, shows the debug label only in debug builds and
 * opens MainActivity when a CountDownHelper of COUNTDOWN finishes. The countdown is paused in
 * onPause, resumed in onResume and released in onDestroy. Back is ignored, so the user cannot
 * leave before the countdown ends. A second launcher start while the app's task is already running
 * finishes the new instance at once.
 */
package com.pritevio.union.ui;

import android.content.Intent;
import android.view.View;

import app.helper.DebugUtils;
import app.util.CacheManager;
import app.util.CountDownHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.pritevio.union.R;
import com.pritevio.union.base.MyActivity;
import com.pritevio.union.utils.LogUtils;

import androidx.annotation.NonNull;

public class SplashActivity extends MyActivity implements CountDownHelper.CountDownListener {


    /**
     * Length handed to CountDownHelper; onTick only logs the remaining time.
     */
    public static final int COUNTDOWN = 3;

    /**
     * 动画
     */
    public LottieAnimationView animationView;

    /**
     * 测试版本的标签
     */
    public View debugView;

    public CountDownHelper countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.splash_activity;
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return false;
    }

    @NonNull
    @Override
    public ImmersionBar createStatusBarConfig() {
        // 隐藏状态栏和导航栏
        return super.createStatusBarConfig().hideBar(BarHide.FLAG_HIDE_BAR);
    }

    @Override
    public void initView() {
        animationView = findViewById(R.id.iv_splash_lottie);
        debugView = findViewById(R.id.iv_splash_debug);

        // The countdown starts as soon as the views are found, not when the animation ends.
        countDownTimer = new CountDownHelper(COUNTDOWN);
        countDownTimer.start();
        countDownTimer.setListener(this);
    }

    @Override
    public void initData() {
        // 不是 Debug 模式就隐藏
        if (!DebugUtils.isDebug()) {
            debugView.setVisibility(View.INVISIBLE);
        } else {
            debugView.setVisibility(View.VISIBLE);
        }
        // The app name string from resources is passed to CacheManager as the user directory.
        CacheManager.getInstance().setUserDir(getString(R.string.app_name));
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void initActivity() {
        // 如果发现已经启动了就直接关闭新的界面
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            // Only a launcher start, ACTION_MAIN with CATEGORY_LAUNCHER, in a task that already
            // has another root is closed; other intents carry on.
            if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
                    Intent.ACTION_MAIN.equals(intent.getAction())) {
                finish();
                // Returning before super.initActivity skips the rest of setup for an instance that
                // is closing anyway.
                return;
            }
        }
        super.initActivity();

    }

    @Override
    public void onTick(long millisUntilFinished) {
        LogUtils.debug("倒计时: " + millisUntilFinished);
    }

    @Override
    public void onFinish() {
        // Finishing the splash keeps Back in MainActivity from returning to it.
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void onDestroy() {
        // Both fields are null-checked because an instance finished early in initActivity may
        // never have run initView.
        if (animationView != null) animationView.cancelAnimation();
        if (countDownTimer != null) {
            countDownTimer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (countDownTimer != null) {
            // Pausing keeps the countdown from reaching onFinish and opening MainActivity while
            // the screen is hidden.
            countDownTimer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (countDownTimer != null) {
            countDownTimer.resume();
        }
    }

}

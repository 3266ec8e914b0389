/*
 * Counts down whole seconds on the creating thread's Looper by passing the remaining count from
 * one Handler message to the next. start posts the first message at once. Each message reports
 * onTick and reposts itself a second later with the count lowered, or with the same count while
 * paused. A message carrying 0 calls onFinish and ends the chain. stop and release drop pending
 * messages without calling onFinish.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pritevio.union.utils.LogUtils;

import androidx.annotation.NonNull;

public class CountDownHelper {

    /**
     * Starting value only. Ticks never change it, so every start begins again from the full count.
     */
    public long remainingSeconds; //剩下多少秒
    public Handler handler;
    public boolean paused;
    public CountDownListener listener;

    public CountDownHelper(long remainingSeconds) {
        this.remainingSeconds = remainingSeconds;
        handler = new Handler(Looper.myLooper()) {

            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // Example starting from 3: onTick(3) fires at once, then 2 and 1 a second apart,
                // and onFinish about three seconds after start.
                long seconds = (long) msg.obj;
                if (seconds == 0) {
                    if (CountDownHelper.this.listener != null) {
                        CountDownHelper.this.listener.onFinish();
                    }
                    return;
                } else {
                    LogUtils.debug("isPause: " + paused);
                    // While paused, the count is reposted unchanged, so the chain keeps checking
                    // each second and resumes from the same number.
                    if (!paused) {
                        if (CountDownHelper.this.listener != null) {
                            CountDownHelper.this.listener.onTick(seconds);
                        }

                        seconds = seconds - 1;
                        LogUtils.debug("second--" + seconds);

                    }
                    Message next = obtainMessage();
                    next.obj = seconds;
                    sendMessageDelayed(next, 1000);
                }
            }
        };
    }

    /**
     * 回调
     */
    public interface CountDownListener {

        void onTick(long seconds);

        void onFinish();

    }

    /**
     * 倒计时
     */
    public void start() {
        paused = false;
        // Clears any running chain first, so a restart never leaves two chains ticking.
        handler.removeCallbacksAndMessages(null);
        Message msg = handler.obtainMessage();
        msg.obj = remainingSeconds;
        handler.sendMessage(msg);
    }


    /**
     * 恢复倒计时
     */
    public void resume() {
        paused = false;
    }

    /**
     * 倒计时时暂停,可通过resume恢复
     */
    public void pause() {
        paused = true;
    }

    /**
     * 停止倒计时
     */
    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 释放
     */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        // Call this last, because start, stop and release all use handler.
        handler = null;
    }

    public void setListener(CountDownListener listener) {
        this.listener = listener;
    }


}

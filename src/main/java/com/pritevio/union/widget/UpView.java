package com.pritevio.union.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * A one-line strip of views (the home headlines) that scroll up one after another, every three
 * seconds while started.
 */
public final class UpView extends ViewFlipper {

    private static final int INTERVAL = 3000;
    private static final int DURATION = 500;

    /** Started (and not stopped since): views set later scroll at once. */
    private boolean mStarted;

    public UpView(Context context) {
        this(context, null);
    }

    public UpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        // the next view comes in from below while the current one leaves upwards
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static TranslateAnimation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        return animation;
    }

    /** Shows these views, in this order. */
    public void setViews(List<View> views) {
        removeAllViews();
        for (View view : views) {
            addView(view);
        }
        if (mStarted) {
            start();
        }
    }

    /** Takes these views out of the strip (and out of any other parent), so they can be set again. */
    public void detachViews(List<View> views) {
        for (View view : views) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
    }

    public void start() {
        mStarted = true;
        if (getChildCount() > 1) {
            startFlipping();
        }
    }

    public void stop() {
        mStarted = false;
        stopFlipping();
    }
}

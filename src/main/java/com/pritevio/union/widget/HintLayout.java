/*
 * Each setter does nothing until the hint layer exists, and only reset() or setOnClickListener()
 * builds it, so a screen calls reset() first and then sets the icon, animation, text and button.
 * reset() also shows the layer and lifts it above the content. hide() only hides the layer and
 * leaves its contents for the next reset(). The icon and the animation take the same place:
 * setting an icon stops and hides the animation, and setAnim() hides the icon.
 */
package com.pritevio.union.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RawRes;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.pritevio.union.R;

/**
 * Wraps a screen's content and lays a hint over it: a loading animation, or an icon with a text
 * and an optional button (empty list, error with retry). The hint layer is made on first use and
 * sits above the content; while it shows, a click on it goes to the listener set with
 * {@link #setOnClickListener}.
 */
public final class HintLayout extends FrameLayout {

    /**
     * Null until initLayout() runs; the setters test it to know whether the child views exist.
     */
    private LinearLayout mMainLayout;
    private ImageView mIconView;
    private LottieAnimationView mAnimView;
    private TextView mHintView;
    private TextView mButtonView;

    public HintLayout(Context context) {
        this(context, null);
    }

    public HintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * False both before the layer is built and after hide().
     */
    public boolean isShowing() {
        return mMainLayout != null && mMainLayout.getVisibility() == VISIBLE;
    }

    /**
     * Shows an empty hint layer: no icon, animation, text, button or click listener.
     */
    public void reset() {
        if (mMainLayout == null) {
            initLayout();
        }
        mMainLayout.setVisibility(VISIBLE);
        // A FrameLayout draws its last child on top, so this keeps the layer above content
        // children added after the layer was built.
        mMainLayout.bringToFront();
        setIcon(null);
        mAnimView.cancelAnimation();
        mAnimView.setVisibility(GONE);
        setHint(null);
        setHintBtn(null);
        mButtonView.setOnClickListener(null);
        // This calls the overridden setOnClickListener below, so it clears the layer's listener.
        setOnClickListener(null);
    }

    public void hide() {
        if (mMainLayout == null) {
            return;
        }
        // The animation is stopped, not just hidden, because its repeat count is infinite.
        mAnimView.cancelAnimation();
        mMainLayout.setVisibility(GONE);
    }

    public void setIcon(Drawable drawable) {
        if (mMainLayout == null) {
            return;
        }
        mIconView.setImageDrawable(drawable);
        // A null drawable hides the icon but leaves any running animation as it is.
        mIconView.setVisibility(drawable == null ? GONE : VISIBLE);
        if (drawable != null) {
            mAnimView.cancelAnimation();
            mAnimView.setVisibility(GONE);
        }
    }

    public void setAnim(@RawRes int id) {
        if (mMainLayout == null) {
            return;
        }
        mIconView.setVisibility(GONE);
        mAnimView.setVisibility(VISIBLE);
        // Loads the raw-resource animation and loops it, since the view was set to repeat without
        // end.
        mAnimView.setAnimation(id);
        mAnimView.playAnimation();
    }

    public void setHint(CharSequence text) {
        if (mMainLayout == null) {
            return;
        }
        mHintView.setText(text);
        mHintView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setHintBtn(String text) {
        if (mMainLayout == null) {
            return;
        }
        mButtonView.setText(text);
        mButtonView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public TextView getHintBtn() {
        return mButtonView;
    }

    /**
     * The listener hears clicks on the hint layer (a retry), not on the content beneath it.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        if (mMainLayout == null) {
            initLayout();
            // A layer built here stays hidden until reset(), and reset() clears this listener
            // again, so a retry listener has to be set after reset().
            mMainLayout.setVisibility(GONE);
        }
        mMainLayout.setOnClickListener(listener);
        // the layer keeps taking the touches, so the content beneath stays out of reach
        mMainLayout.setClickable(true);
    }

    private void initLayout() {
        Context context = getContext();
        // 16 dp converted to device pixels, e.g. 32 px at density 2. The button uses twice this
        // sideways and half of it top and bottom.
        int padding = dp(16);

        mMainLayout = new LinearLayout(context);
        mMainLayout.setOrientation(LinearLayout.VERTICAL);
        mMainLayout.setGravity(Gravity.CENTER);
        mMainLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // Clickable from the start, so touches on the shown layer do not reach the content
        // beneath.
        mMainLayout.setClickable(true);

        mIconView = new ImageView(context);
        mMainLayout.addView(mIconView, new LinearLayout.LayoutParams(dp(120), dp(120)));

        mAnimView = new LottieAnimationView(context);
        mAnimView.setRepeatCount(LottieDrawable.INFINITE);
        mMainLayout.addView(mAnimView, new LinearLayout.LayoutParams(dp(120), dp(120)));

        mHintView = new TextView(context);
        mHintView.setGravity(Gravity.CENTER);
        mHintView.setTextColor(ContextCompat.getColor(context, R.color.gray9999));
        mHintView.setPadding(padding, padding, padding, padding);
        mMainLayout.addView(mHintView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        mButtonView = new TextView(context);
        mButtonView.setGravity(Gravity.CENTER);
        mButtonView.setTextColor(ContextCompat.getColor(context, R.color.white));
        GradientDrawable background = new GradientDrawable();
        background.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        background.setCornerRadius(dp(4));
        mButtonView.setBackground(background);
        mButtonView.setPadding(padding * 2, padding / 2, padding * 2, padding / 2);
        mMainLayout.addView(mButtonView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        addView(mMainLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private int dp(int value) {
        // applyDimension returns a float and the cast truncates it, e.g. 4 dp at density 2.625 is
        // 10.5 and becomes 10 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}

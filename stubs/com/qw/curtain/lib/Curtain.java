/* Stand-in for Curtain (com.qw.curtain), which no registry serves: only the members the app calls. */
package com.qw.curtain.lib;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qw.curtain.lib.shape.RoundShape;
import com.qw.curtain.lib.shape.Shape;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A highlight guide: a dark layer over the activity's content with holes around the chosen views,
 * and a top layout whose views' clicks go to their listeners. It stays until a listener dismisses
 * it (or Back, unless that is turned off).
 */
public class Curtain {

    private final Activity mActivity;
    private final Map<View, Shape> mHollows = new LinkedHashMap<>();
    private final SparseArray<OnViewInTopClickListener<IGuide>> mTopViewListeners = new SparseArray<>();
    private int mTopLayoutRes;
    private boolean mCancelBackPressed = true;
    private View mTopView;

    public Curtain(Activity activity) {
        mActivity = activity;
    }

    public Curtain with(View view) {
        if (!mHollows.containsKey(view)) {
            mHollows.put(view, new RoundShape(0));
        }
        return this;
    }

    public Curtain withShape(View view, Shape shape) {
        mHollows.put(view, shape);
        return this;
    }

    public Curtain setTopView(int layoutRes) {
        mTopLayoutRes = layoutRes;
        return this;
    }

    public Curtain setCancelBackPressed(boolean cancel) {
        mCancelBackPressed = cancel;
        return this;
    }

    public Curtain addOnTopViewClickListener(int id, OnViewInTopClickListener<IGuide> listener) {
        mTopViewListeners.put(id, listener);
        return this;
    }

    public void show() {
        ViewGroup content = mActivity.findViewById(android.R.id.content);
        FrameLayout layer = new Layer();
        IGuide guide = () -> content.removeView(layer);
        if (mTopLayoutRes != 0) {
            mTopView = LayoutInflater.from(mActivity).inflate(mTopLayoutRes, layer, false);
            layer.addView(mTopView);
            for (int i = 0; i < mTopViewListeners.size(); i++) {
                OnViewInTopClickListener<IGuide> listener = mTopViewListeners.valueAt(i);
                View view = mTopView.findViewById(mTopViewListeners.keyAt(i));
                if (view != null) {
                    view.setOnClickListener(v -> listener.onClick(v, guide));
                }
            }
        }
        layer.setClickable(true);
        layer.setFocusableInTouchMode(true);
        layer.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK && mCancelBackPressed
                    && event.getAction() == android.view.KeyEvent.ACTION_UP) {
                guide.dismiss();
                return true;
            }
            return keyCode == android.view.KeyEvent.KEYCODE_BACK;
        });
        // In this stub the guide is a view added over the activity's content view, unlike the
        // library, which shows it in a dialog fragment.
        content.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layer.requestFocus();
    }

    /** The top layout's view once the guide is shown; null before, or without one. */
    public View getTopView() {
        return mTopView;
    }

    /** The dark layer with the holes cut out. */
    private final class Layer extends FrameLayout {

        private final Paint mDim = new Paint();
        private final Paint mClear = new Paint(Paint.ANTI_ALIAS_FLAG);

        Layer() {
            super(mActivity);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            mDim.setColor(0xAA000000);
            mClear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), mDim);
            int[] self = new int[2];
            getLocationInWindow(self);
            for (Map.Entry<View, Shape> hollow : mHollows.entrySet()) {
                int[] at = new int[2];
                hollow.getKey().getLocationInWindow(at);
                float left = at[0] - self[0];
                float top = at[1] - self[1];
                hollow.getValue().drawShape(canvas, mClear,
                        new RectF(left, top, left + hollow.getKey().getWidth(), top + hollow.getKey().getHeight()));
            }
        }
    }
}

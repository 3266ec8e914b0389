/*
 * Shows a dialog-like overlay inside the current activity by adding a full-size
 * WindowInsetsFrameLayout with a translucent background to the activity's content frame, not by
 * opening a separate window. Builder collects the settings, and create() passes it to the
 * BaseDialog constructor. That constructor may wait for one layout pass of a title view before
 * initParams builds the root and loads the animations. show attaches the root, plays the enter
 * animation, wires click listeners through the content tree and calls onShow. dismiss plays the
 * exit animation, removes the root on a posted task and calls onDismiss; isShowing and
 * isDismissing together keep these calls from overlapping.
 */
package com.pritevio.union.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import com.pritevio.union.R;
import app.util.ScreenUtils;
import app.util.KeyboardUtils;

/**
 * 采用 Builder 模式，可以方便扩展需要的属性
 * <pre>
 *      new BaseDialog.Builder(context)
 *          .setContentView(dialogView)
 *          .setOnClickListener(null)
 *          .setHeight(400)
 *          .setGravity(Gravity.CENTER)
 *          .create()
 *          .show();
 * </pre>
 */

public class BaseDialog {

    /**
     * The view placed inside rootView; setContentView swaps it.
     */
    public View contentView;
    /**
     * Holds the android.R.id.content frame of the activity, which is the parent that rootView is
     * added to and removed from.
     */
    protected ViewGroup decorView;
    /**
     * Loaded in initParams from the animation gravity; both stay null for gravities other than
     * BOTTOM, TOP or CENTER, so show has no entry animation and dismiss removes the root at once.
     */
    protected Animation dialogInAnim, dialogOutAnim;
    /**
     * 默认 点击 外边取消
     */
    public boolean isCancelable;
    private OnClickListener onClickListener;
    /**
     * Read once in initParams to decide whether rootOnClick is attached.
     */
    private boolean isRootCanClick;
    /**
     * The back key dismisses when either this or isCancelable is true.
     */
    public boolean backCancelable;
    private WindowInsetsFrameLayout rootView;
    /**
     * True from the start of an animated or posted dismissal until the root is removed, so
     * repeated dismiss calls in that window return early.
     */
    private boolean isDismissing;
    protected Builder builder;
    private OnDialogDismissListener listener;
    private Context context;

    /**
     * Stores only the context; none of the builder-driven setup runs, so builder, rootView and
     * contentView are left unset.
     */
    public BaseDialog(Context context) {
        this.context = context;
    }

    public BaseDialog(Builder builder) {
        this.builder = builder;
        this.context = builder.getContext();
        initBuilderDialog();
    }

    protected void initBuilderDialog() {
        // The builder's context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) builder.getContext();
        onClickListener = builder.getOnClickListener();
        isRootCanClick = builder.isRootCanClick();
        backCancelable = builder.isBackCancelable();
        decorView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        contentView = builder.getContentView();
        rootView = new WindowInsetsFrameLayout(context);
        final View titleView = decorView.findViewById(R.id.title_view);
        // When a title_view exists and the dialog is not full-screen, the root's top margin
        // becomes the title's bottom, so the overlay starts below the title bar.
        if (titleView != null && !builder.isFullScreen()) {
            // A bottom of 0 means the title has not been laid out yet, so setup waits for the
            // first global layout; until then contentView is not in rootView.
            if (titleView.getBottom() == 0) {
                titleView.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @SuppressWarnings("deprecation")
                            @Override
                            public void onGlobalLayout() {
                                // Unregistering first makes this run once; otherwise each layout
                                // pass would call initParams again and re-add contentView.
                                titleView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                // For example, a title whose bottom is at 144 px gives the root a
                                // top margin of 144 px.
                                builder.setOutMarginTop(titleView.getBottom());
                                initParams();
                            }
                        });
            } else {
                builder.setOutMarginTop(titleView.getBottom());
                initParams();
            }
        } else {
            initParams();
        }
    }

    private void initParams() {
        // Root params are read here, after setOutMarginTop above, so the title offset is included.
        rootView.setLayoutParams(builder.getRootLayoutParams());
        rootView.setBackgroundColor(builder.getBackGroundColor());
        rootView.setId(R.id.dialog_root);
        // Focus lets keyListener receive the back key, since a view's key listener only sees
        // events while it has focus.
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        isCancelable = builder.isOutSideCancelable();
        contentView.setOnKeyListener(keyListener);

        if (isRootCanClick) {
            rootView.setOnClickListener(rootOnClick);
        }
        // Gets the builder's own LayoutParams instance, not a copy made here.
        contentView.setLayoutParams(builder.getContentLayoutParams());
        rootView.addView(contentView);
        contentView.requestFocus();
        // A clickable content view consumes its taps, so a tap on the content does not reach
        // rootOnClick and dismiss the dialog.
        contentView.setClickable(true);

        // Animation gravity falls back to the builder gravity; combined values such as
        // Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL match none of these branches and load no
        // animation.
        if (Gravity.BOTTOM == builder.getAnimationGravity()) {
            dialogInAnim = AnimationUtils.loadAnimation(context, R.anim.dialog_bottom_in);
            dialogOutAnim = AnimationUtils.loadAnimation(context, R.anim.dialog_bottom_out);
        } else if (Gravity.TOP == builder.getAnimationGravity()) {
            dialogInAnim = AnimationUtils.loadAnimation(context, R.anim.dialog_top_in);
            dialogOutAnim = AnimationUtils.loadAnimation(context, R.anim.dialog_top_out);
        } else if (Gravity.CENTER == builder.getAnimationGravity()) {
            dialogInAnim = AnimationUtils.loadAnimation(context, R.anim.dialog_center_in);
            dialogOutAnim = AnimationUtils.loadAnimation(context, R.anim.dialog_center_out);
        }
    }

    public Context getContext() {
        return context;
    }

    /**
     * Only changes clickability; rootOnClick is attached solely in initParams, so turning this on
     * later consumes taps without dismissing.
     */
    public void setRootCanClick(boolean isRootCanClick) {
        this.isRootCanClick = isRootCanClick;
        if (rootView != null) {
            rootView.setClickable(isRootCanClick);
        }
    }

    public void setContentView(View contentView) {
        // The new view takes the old one's place in rootView; before initParams has run, initParams
        // adds it.
        boolean attached = this.contentView.getParent() == rootView;
        rootView.removeView(this.contentView);
        // The new view gets the dialog's click listeners only on the next show, because
        // assignClickListenerRecursively runs in onAttached.
        this.contentView = contentView;
        contentView.setLayoutParams(builder.getContentLayoutParams());
        if (attached) {
            rootView.addView(contentView);
        }
    }

    /**
     * Inflating with no parent drops the layout root's XML params; the builder's content params
     * are applied instead.
     */
    public void setContentViewRes(@LayoutRes int resId) {
        setContentView(View.inflate(context, resId, null));
    }

    /**
     * Fires for taps on the dimmed area around the content, and dismisses only when outside
     * cancelling is enabled.
     */
    private View.OnClickListener rootOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (isCancelable) {
                dismiss();
            }
        }
    };

    private View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
            // Acting on ACTION_UP only means one back press triggers one dismiss; returning true
            // stops the event from reaching the activity.
            if (keyEvent.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK
                    && (backCancelable || isCancelable)) {
                dismiss();
                return true;
            } else {
                return false;
            }
        }
    };

    /**
     * 所有可点击的view添加点击事件
     * 在show的时候调用，内部添加的View，需要有Id，不然就被无视了
     */
    private void assignClickListenerRecursively(View view) {
        // Nothing to wire without a dialog listener.
        if (onClickListener == null || view == null) {
            return;
        }

        // Depth-first walk that handles every child before the group itself.
        if (view instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view;
            final int count = parent.getChildCount();
            for (int idx = count - 1; idx >= 0; idx--) {
                final View child = parent.getChildAt(idx);
                assignClickListenerRecursively(child);
            }
        }
        setClickListener(view);
    }

    /**
     * 设置监听器
     */
    private void setClickListener(final View view) {
        // Child views without an id are skipped; contentView is the only view wired even without
        // an id.
        if (view != contentView && view.getId() == View.NO_ID) {
            return;
        } else if (view instanceof AdapterView<?>) {
            return;
        }
        // Already clickable views are skipped unless force is set; contentView was made clickable
        // in initParams, so it gets a listener only with force. Because setOnClickListener also
        // makes a view clickable, later show calls skip views wired earlier unless force is set.
        if (builder.isForce() || !view.isClickable()) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog listener is read at click time, not when the wrapper is created.
                    if (onClickListener == null) {
                        return;
                    }
                    onClickListener.onClick(BaseDialog.this, v);
                }
            });
        }
    }

    public void show() {
        if (isShowing()) {
            return; //只响应一次show
        }
        // hide IME(输入法) before show a dialog
        if (context instanceof Activity) {
            // Hides the soft keyboard so it does not cover the overlay.
            KeyboardUtils.hideKeyboard((Activity) context);
        }
        onAttached(rootView);
    }

    public boolean isShowing() {
        // Showing means rootView has a parent; this stays true during the exit animation until the
        // posted removal runs.
        return rootView.getParent() != null;
    }

    public void dismissNoAnimation() {
        // Removal happens on a later loop pass, so isShowing is still true right after this call
        // returns; isDismissing blocks repeat calls in the meantime.
        if (isDismissing || !isShowing()) {
            return;
        }
        isDismissing = true;
        // Both isDismissing and the removal are handled on the posted task, which then calls
        // onDismiss.
        decorView.post(new Runnable() {
            @Override
            public void run() {
                decorView.removeView(rootView);
                isDismissing = false;
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
    }


    /**
     * 隐藏
     */
    public void dismiss() {
        // Ignores calls while a dismissal is pending or when the dialog is not attached.
        if (isDismissing || !isShowing()) {
            return;
        }
        if (dialogOutAnim != null) {
            // Stops a running enter animation so the exit animation starts cleanly.
            contentView.clearAnimation();
            // The same Animation object is reused on each dismiss, so its listener is set again
            // here.
            dialogOutAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Removal is posted so it runs outside the animation-end callback, after the
                    // exit animation has finished.
                    decorView.post(() -> {
                        decorView.removeView(rootView);
                        isDismissing = false;
                        if (listener != null) {
                            listener.onDismiss();
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // Set before the animation starts so a second dismiss during the animation returns
            // early.
            isDismissing = true;
            contentView.startAnimation(dialogOutAnim);
        } else {
            // Without an exit animation removal is synchronous, so isShowing is already false and
            // onDismiss has run when dismiss returns.
            decorView.removeView(rootView);
            isDismissing = false;
            if (listener != null) {
                listener.onDismiss();
            }
        }
    }

    /**
     * Protected hook run by show; rootView is added as the last child of the content frame, so it
     * draws above the activity's views.
     */
    protected void onAttached(View view) {
        decorView.addView(view);
        if (dialogInAnim != null) {
            contentView.startAnimation(dialogInAnim);
        }
        // Click wiring runs on every show.
        assignClickListenerRecursively(contentView);
        contentView.requestFocus();
        if (listener != null) {
            listener.onShow();
        }
    }

    public void toggle() {
        // A toggle during a pending dismissal is ignored instead of re-showing.
        if (isDismissing) {
            return;
        }
        if (isShowing()) {
            dismiss();
        } else {
            show();
        }
    }

    public BaseDialog setOnDialogDismissListener(OnDialogDismissListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnDialogDismissListener {
        void onShow();

        void onDismiss();
    }

    public interface OnClickListener {
        void onClick(BaseDialog dialog, View view);
    }

    public static class Builder {

        private OnClickListener listener;
        protected Context context;
        protected boolean outSideCancelable = true;
        private int gravity = Gravity.CENTER;
        /**
         * Holds a color resource id, not an ARGB value; getBackGroundColor resolves it, so
         * setBackGroundColor must also receive a resource id.
         */
        protected int backGroundColor = R.color.color_black_60;
        /**
         * Root margins in pixels, in the order left, top, right, bottom.
         */
        private final int[] outMostMargin = new int[4];
        /**
         * The default is full width, wrapped height, centered.
         */
        private LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity);
        private boolean rootCanClick = true;
        private boolean force;
        protected View contentView;
        protected boolean backCancelable = true;
        /**
         * -1 means unset, so getAnimationGravity falls back to gravity.
         */
        private int animationGravity = -1;
        private boolean isFullScreen; // 是否拉到全屏


        public Builder(Context context) {
            this.context = context;
        }

        public Builder(Activity context) {
            this((Context) context);
        }

        public Context getContext() {
            return context;
        }

        public boolean isOutSideCancelable() {
            return outSideCancelable;
        }

        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        public Builder setBackCancelable(boolean backCancelable) {
            this.backCancelable = backCancelable;
            return this;
        }

        public int getGravity() {
            return gravity;
        }

        /**
         * Replaces the params object; changes made earlier by setGravity, setHeight or the margin
         * setters were on the old object and are lost.
         */
        public Builder setParams(LayoutParams params) {
            this.params = params;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            // Updates the current params too, so calling setParams afterwards overrides this
            // gravity.
            params.gravity = gravity;
            return this;
        }

        public Builder setHeight(int height) {
            this.params.height = height;
            return this;
        }

        public View getContentView() {
            return contentView;
        }

        public Builder setContentView(View view) {
            contentView = view;
            return this;
        }

        /**
         * Builds a new match-parent object on each call from outMostMargin.
         */
        public LayoutParams getRootLayoutParams() {
            LayoutParams lParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            lParams.setMargins(outMostMargin[0], outMostMargin[1], outMostMargin[2], outMostMargin[3]);
            return lParams;
        }

        public LayoutParams getContentLayoutParams() {
            // 相对于根布局，不是屏幕，增加marginTop 后，还能setGravity 到下方；区分开innerMargin 和 outmostMargin
            return params;
        }

        /**
         * 屏幕边际，即根布局的 margin
         */
        public Builder setOutMargin(int left, int top, int right, int bottom) {
            outMostMargin[0] = left;
            outMostMargin[1] = top;
            outMostMargin[2] = right;
            outMostMargin[3] = bottom;
            return this;
        }

        /**
         * Overwritten by the title view's bottom in initBuilderDialog when a title_view exists and
         * the dialog is not full-screen.
         */
        public Builder setOutMarginTop(int top) {
            outMostMargin[1] = top;
            return this;
        }

        public Builder setInnerMargin(int left, int top, int right, int bottom) {
            // Arguments are treated as dp and converted by ScreenUtils.dpToPx; setInnerMarginPx
            // sets them unchanged.
            left = ScreenUtils.dpToPx( left);
            top = ScreenUtils.dpToPx( top);
            right = ScreenUtils.dpToPx( right);
            bottom = ScreenUtils.dpToPx( bottom);
            params.setMargins(left, top, right, bottom);
            return this;
        }

        public Builder setInnerMarginPx(int left, int top, int right, int bottom) {
            params.setMargins(left, top, right, bottom);
            return this;
        }

        public Builder setContentRes(int res) {
            contentView = View.inflate(getContext(), res, null);
            return this;
        }

        /**
         * 半透明的背景色
         */
        public int getBackGroundColor() {
            // Resolves the stored resource id to a color int through the builder's context.
            return ContextCompat.getColor(getContext(), backGroundColor);
        }

        public Builder setBackGroundColor(int color) {
            this.backGroundColor = color;
            return this;
        }

        public OnClickListener getOnClickListener() {
            return listener;
        }

        public Builder setOnClickListener(OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public BaseDialog create() {
            // BaseDialog reads the builder during construction, or at the title view's first
            // layout, so options should be set before create.
            return new BaseDialog(this);
        }

        public boolean isRootCanClick() {
            return rootCanClick;
        }

        public Builder setRootCanClick(boolean rootCanClick) {
            this.rootCanClick = rootCanClick;
            return this;
        }

        public boolean isBackCancelable() {
            return backCancelable;
        }

        public Builder setAnimationGravity(int gravity) {
            this.animationGravity = gravity;
            return this;
        }

        public int getAnimationGravity() {
            // For example, setGravity(Gravity.BOTTOM) with no animation gravity returns BOTTOM and
            // selects the bottom slide animations.
            if (animationGravity == -1) {
                return getGravity();
            }
            return animationGravity;
        }

        public boolean isFullScreen() {
            return isFullScreen;
        }

        public Builder setMatchParent() {
            // Same effect as setContentMatch.
            params.height = LayoutParams.MATCH_PARENT;
            return this;
        }

        public Builder setFullScreen(boolean fullScreen) {
            this.isFullScreen = fullScreen;
            // Clears the top margin, and isFullScreen also makes initBuilderDialog ignore the
            // title view.
            if (fullScreen) {
                outMostMargin[1] = 0;
            }
            return this;
        }

        public Builder setOnClickListener(OnClickListener listener, boolean forceSet) {
            this.listener = listener;
            // With force set, setClickListener also replaces listeners on views that are already
            // clickable.
            this.force = forceSet;
            return this;
        }

        public boolean isForce() {
            return force;
        }

        public Builder setContentMatch() {
            this.params.height = LayoutParams.MATCH_PARENT;
            return this;
        }
    }


    public void showAsDropDown(View view) {
        // Acts as a toggle: a second call while showing dismisses instead.
        if (isShowing()) {
            dismiss();
            return;
        }
        final int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Edits the root params in place, so the new top margin also applies to later show calls
        // and replaces any margin taken from the title view.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
        // The top margin is the anchor's on-screen bottom; for example, an anchor at y 200 px with
        // height 100 px gives 300 px.
        params.topMargin = location[1] + view.getHeight();
        rootView.setLayoutParams(params);
        show();
    }

    public void showAsDropDown(View view, int dpOffset) {
        if (isShowing()) {
            dismiss();
            return;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
        // The offset goes through dpToPx and is subtracted, so a positive value moves the overlay
        // up over the anchor.
        params.topMargin = location[1] + view.getHeight() - ScreenUtils.dpToPx(dpOffset);
        rootView.setLayoutParams(params);
        show();
    }


}

/*
 * Builds an AppCompatDialog through a fluent builder. The builder records the content view,
 * cancelability, gravity, window animation, show listeners and per-id click listeners, and create
 * applies them all when it first makes the dialog. Setters called after that also change the live
 * dialog directly, so the builder can be adjusted before or after creation. The dialog takes the
 * platform's single show event and relays it to its own list of listeners. The self type B lets a
 * subclass's builder keep chaining its own methods.
 */
package com.pritevio.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.pritevio.base.action.ResourcesAction;
import com.pritevio.union.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog made by its {@link Builder}: the builder holds the content view, the click handling and
 * the show listeners, and {@link Builder#create()} makes the dialog from them.
 */
public class BaseDialog extends AppCompatDialog implements DialogInterface.OnShowListener {

    /** Hears when the dialog shows. */
    public interface OnShowListener {

        /**
         * The dialog has shown.
         */
        void onShow(BaseDialog dialog);
    }

    /**
     * Filled by the builder at create and by addOnShowListener afterwards. onShow walks a copy of
     * it.
     */
    private final List<OnShowListener> mShowListeners = new ArrayList<>();

    /** Hears a click on a view of the dialog, given with the dialog. */
    public interface OnClickListener {

        /**
         * The view was clicked.
         */
        void onClick(BaseDialog dialog, View view);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Takes the platform's one show-listener slot, so onShow can relay the event to every
        // listener in mShowListeners. A later setOnShowListener call on this dialog would replace
        // it.
        super.setOnShowListener(this);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Iterates a copy, so a listener that adds another listener while being notified causes no
        // ConcurrentModificationException.
        for (OnShowListener listener : new ArrayList<>(mShowListeners)) {
            listener.onShow(this);
        }
    }

    /**
     * The unchecked casts of this to B hold only when each subclass declares itself as B.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements ResourcesAction, View.OnClickListener {

        private final Context mContext;
        /**
         * Bound to the main looper, so runnables given to postDelayed run on the UI thread
         * whichever thread schedules them.
         */
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        /**
         * Null until create. Each setter checks it to decide whether to apply its change to the
         * live dialog as well.
         */
        private BaseDialog mDialog;
        private View mContentView;
        private boolean mCancelable = true;
        private final List<OnShowListener> mShowListeners = new ArrayList<>();
        private final SparseArray<OnClickListener> mClickListeners = new SparseArray<>();
        /**
         * For this and mAnimStyle, 0 means unset, and create then leaves the theme's gravity and
         * animations alone.
         */
        private int mGravity;
        private int mAnimStyle;

        public Builder(Context context) {
            mContext = context;
        }

        @Override
        public Context getContext() {
            return mContext;
        }

        public B setContentView(@LayoutRes int id) {
            // With a null parent, the root view's layout_ attributes produce no layout parameters.
            return setContentView(LayoutInflater.from(mContext).inflate(id, null, false));
        }

        public B setContentView(View view) {
            mContentView = view;
            if (mDialog != null) {
                mDialog.setContentView(view);
            }
            return (B) this;
        }

        public <V extends View> V findViewById(@IdRes int id) {
            // setContentView must come first. Without it, this throws instead of returning null.
            if (mContentView == null) {
                throw new IllegalStateException("are you ok?");
            }
            return mContentView.findViewById(id);
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            if (mDialog != null) {
                mDialog.setCancelable(cancelable);
            }
            return (B) this;
        }

        public B addOnShowListener(@NonNull OnShowListener listener) {
            mShowListeners.add(listener);
            if (mDialog != null) {
                // Added to an existing dialog too, so listeners given after create still hear
                // later shows.
                mDialog.mShowListeners.add(listener);
            }
            return (B) this;
        }

        /**
         * Sends the clicks of these views to {@link #onClick(View)}.
         */
        public void setOnClickListener(View... views) {
            // Sends clicks to this builder's onClick, which does nothing here; a subclass
            // overrides it to act on them.
            for (View view : views) {
                view.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
        }

        /**
         * Makes the dialog; later calls give the same one.
         */
        public BaseDialog create() {
            // Content is required, so create throws before making any dialog without it.
            if (mContentView == null) {
                throw new IllegalArgumentException("are you ok?");
            }
            // Later calls skip this setup and return the same dialog, so settings changed after
            // creation reach it only through the setters.
            if (mDialog == null) {
                mDialog = new BaseDialog(mContext, R.style.BaseDialogTheme);
                mDialog.setContentView(mContentView);
                mDialog.setCancelable(mCancelable);
                // Touching outside the window cancels the dialog exactly when cancel is allowed at
                // creation.
                mDialog.setCanceledOnTouchOutside(mCancelable);
                mDialog.mShowListeners.addAll(mShowListeners);
                Window window = mDialog.getWindow();
                if (window != null && mGravity != 0) {
                    window.setGravity(mGravity);
                }
                if (window != null && mAnimStyle != 0) {
                    window.setWindowAnimations(mAnimStyle);
                }
                for (int i = 0; i < mClickListeners.size(); i++) {
                    OnClickListener listener = mClickListeners.valueAt(i);
                    // Each registered id must be present in the content view, since a missing one
                    // makes this lookup return null. The listener receives the dialog along with
                    // the clicked view.
                    mContentView.findViewById(mClickListeners.keyAt(i))
                            .setOnClickListener(view -> listener.onClick(mDialog, view));
                }
            }
            return mDialog;
        }

        /**
         * Where the dialog sits in the window (a {@link android.view.Gravity} value).
         */
        public B setGravity(int gravity) {
            mGravity = gravity;
            // Applied to the live window as well, so gravity can change after create.
            if (mDialog != null && mDialog.getWindow() != null) {
                mDialog.getWindow().setGravity(gravity);
            }
            return (B) this;
        }

        /**
         * The window animations the dialog shows and hides with (a style resource).
         */
        public B setAnimStyle(int id) {
            mAnimStyle = id;
            if (mDialog != null && mDialog.getWindow() != null) {
                mDialog.getWindow().setWindowAnimations(id);
            }
            return (B) this;
        }

        /**
         * Sends the clicks of the content view's view with this id to the listener, with the dialog.
         */
        public B setOnClickListener(@IdRes int id, @NonNull OnClickListener listener) {
            mClickListeners.put(id, listener);
            if (mDialog != null) {
                // After create the listener is wired at once; before it, create wires it from
                // mClickListeners.
                findViewById(id).setOnClickListener(view -> listener.onClick(mDialog, view));
            }
            return (B) this;
        }

        public View getContentView() {
            return mContentView;
        }

        /**
         * Makes the dialog if need be and shows it.
         */
        public BaseDialog show() {
            // create returns the existing dialog on repeat calls, so showing again reuses that one
            // dialog.
            BaseDialog dialog = create();
            dialog.show();
            return dialog;
        }

        /**
         * Before create this returns false, and dismiss does nothing.
         */
        public boolean isShowing() {
            return mDialog != null && mDialog.isShowing();
        }

        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        public BaseDialog getDialog() {
            return mDialog;
        }

        public boolean postDelayed(Runnable runnable, long delayMillis) {
            // Runs the runnable on the main thread, so it may touch the dialog's views.
            return mHandler.postDelayed(runnable, delayMillis);
        }
    }
}

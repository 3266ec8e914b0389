package app.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.pritevio.base.action.ResourcesAction;
import com.pritevio.union.base.MyActivity;
import com.pritevio.union.base.Subscribers;
import com.pritevio.union.base.ViewBinder;

import app.union.ui.HintHost;
import app.union.ui.RequestHost;
import butterknife.Unbinder;

/**
 * The app's fragment base (a page of a tab adapter). When its view is made it binds the views (its
 * {@code _ViewBinding}) and runs initView then initData; it counts as loaded after its first
 * resume, so a page that loads in onResume while {@link #isLoaded()} is false loads once, when it
 * is first shown. Requests, toasts, hints and EventBus work as in {@link MyActivity}, through the
 * activity the page is in.
 */
public abstract class TabItem<A extends MyActivity> extends Fragment implements ResourcesAction,
        HintHost, RequestHost {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private View mRootView;
    private Unbinder mUnbinder;
    private boolean mLoaded;

    /** The page's layout; 0 for none. */
    protected abstract int getLayoutId();

    /** The view hook: runs after the views are bound. */
    protected void initView() {
    }

    /** The data hook: runs after the view hook. */
    protected void initData() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mLoaded = false;
        if (getLayoutId() <= 0) {
            return null;
        }
        mRootView = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ViewBinder.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isStatusBarEnabled()) {
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        }
        initView();
        initData();
        Subscribers.register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mLoaded = true;
    }

    /**
     * Whether the page has been shown (resumed) once since its view was made.
     */
    public boolean isLoaded() {
        return mLoaded;
    }

    /**
     * Whether the page draws itself under the status bar (immersion); off by default.
     */
    public boolean isStatusBarEnabled() {
        return false;
    }

    @SuppressWarnings("unchecked")
    public A getAttachActivity() {
        return (A) getActivity();
    }

    /**
     * The view of the page's layout with this id.
     */
    public <V extends View> V findViewById(int id) {
        return mRootView.findViewById(id);
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(getContext(), clazz));
    }

    public int getInt(String name, int defaultValue) {
        Bundle arguments = getArguments();
        return arguments == null ? defaultValue : arguments.getInt(name, defaultValue);
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return mHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * A click on one of the page's views that it sends here (as {@link MyActivity#onClick(View)}).
     */
    public void onClick(View view) {
    }

    /**
     * Key presses the activity hands on; true when the page used it.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    // ---------------------------------------------------------------- requests, through the activity

    @Override
    public void showProgressUI(boolean show) {
        if (getAttachActivity() != null) {
            getAttachActivity().showProgressUI(show);
        }
    }

    @Override
    public void onDestroyView() {
        Subscribers.unregister(this);
        mHandler.removeCallbacksAndMessages(null);
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
        mRootView = null;
    }
}

package app.union.ui;

import com.hjq.http.listener.OnHttpListener;
import com.pritevio.union.action.ToastAction;
import com.pritevio.union.mvp.BaseMvpView;

import okhttp3.Call;

/**
 * How the base screens and pages follow their requests: progress shown from start to end (each
 * host says how, in {@link #showProgressUI(boolean)}), failures toasted.
 */
public interface RequestHost extends OnHttpListener<Object>, BaseMvpView, ToastAction {

    @Override
    default void onStart(Call call) {
        showProgressUI(true);
    }

    @Override
    default void onSucceed(Object result) {
    }

    @Override
    default void onFail(Exception e) {
        toast(e.getMessage());
    }

    @Override
    default void onEnd(Call call) {
        showProgressUI(false);
    }

    @Override
    default void showError(String message) {
        toast(message);
    }

    @Override
    default void complete() {
        showProgressUI(false);
    }
}

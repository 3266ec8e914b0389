/* Stand-in for EasyHttp (com.hjq.http), which no registry serves: only the members the app calls. */
package com.hjq.http.listener;

import okhttp3.Call;

/**
 * Hands every callback on to a host listener (a screen that shows progress and failures). With
 * {@code showLoading} false the host hears of the result only, not of the start and end.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class HttpCallback<T> implements OnHttpListener<T> {

    private final OnHttpListener mListener;
    private final boolean mShowLoading;

    public HttpCallback(OnHttpListener listener) {
        this(listener, true);
    }

    public HttpCallback(OnHttpListener listener, boolean showLoading) {
        mListener = listener;
        mShowLoading = showLoading;
    }

    @Override
    public void onStart(Call call) {
        if (mListener != null && mShowLoading) mListener.onStart(call);
    }

    @Override
    public void onSucceed(T result) {
        if (mListener != null) mListener.onSucceed(result);
    }

    @Override
    public void onFail(Exception e) {
        if (mListener != null) mListener.onFail(e);
    }

    @Override
    public void onEnd(Call call) {
        if (mListener != null && mShowLoading) mListener.onEnd(call);
    }
}

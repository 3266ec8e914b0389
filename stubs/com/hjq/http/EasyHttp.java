/* Stand-in for EasyHttp (com.hjq.http), which no registry serves: only the members the app calls. */
package com.hjq.http;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.request.DownloadRequest;
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;

/** Entry point: a request bound to a lifecycle owner, whose destruction cancels it. */
public final class EasyHttp {

    private EasyHttp() {
    }

    public static GetRequest get(LifecycleOwner lifecycle) {
        return new GetRequest(lifecycle);
    }

    public static PostRequest post(LifecycleOwner lifecycle) {
        return new PostRequest(lifecycle);
    }

    public static DownloadRequest download(LifecycleOwner lifecycle) {
        return new DownloadRequest(lifecycle);
    }
}

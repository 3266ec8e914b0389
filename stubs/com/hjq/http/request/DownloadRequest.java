/* Stand-in for EasyHttp (com.hjq.http), which no registry serves: only the members the app calls. */
package com.hjq.http.request;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Downloads a URL into a file, reporting progress on the main thread. */
public final class DownloadRequest extends BaseRequest<DownloadRequest> {

    private HttpMethod mMethod = HttpMethod.GET;
    private File mFile;
    private String mUrl;
    private OnDownloadListener mListener;

    public DownloadRequest(LifecycleOwner lifecycle) {
        super(lifecycle);
    }

    public DownloadRequest method(HttpMethod method) {
        mMethod = method;
        return this;
    }

    public DownloadRequest file(String path) {
        return file(new File(path));
    }

    public DownloadRequest file(File file) {
        mFile = file;
        return this;
    }

    public DownloadRequest url(String url) {
        mUrl = url;
        return this;
    }

    public DownloadRequest listener(OnDownloadListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    protected Request.Builder createRequest(String url, Map<String, Object> params) {
        Request.Builder request = new Request.Builder().url(url);
        return mMethod == HttpMethod.POST ? request.post(RequestBody.create(new byte[0])) : request.get();
    }

    public void start() {
        Call call = newCall(EasyConfig.getInstance(), mUrl, null);
        LifecycleEventObserver canceller = follow(call, () -> mListener.onStart(mFile));
        call.enqueue(new Callback() {
            @Override
            public void onResponse(@NonNull Call c, @NonNull Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code() + " " + r.message());
                    write(r.body());
                } catch (IOException e) {
                    onFailure(c, e);
                    return;
                }
                finish(call, canceller, () -> mListener.onComplete(mFile), () -> mListener.onEnd(mFile));
            }

            @Override
            public void onFailure(@NonNull Call c, @NonNull IOException e) {
                finish(call, canceller, () -> mListener.onError(mFile, e), () -> mListener.onEnd(mFile));
            }
        });
    }

    private void write(ResponseBody body) throws IOException {
        File parent = mFile.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) throw new IOException("cannot create " + parent);
        long total = body.contentLength();
        long done = 0;
        int reported = -1;
        try (InputStream in = body.byteStream(); OutputStream out = Files.newOutputStream(mFile.toPath())) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                int progress = total > 0 ? (int) (done * 100 / total) : 0;
                if (progress != reported) {
                    reported = progress;
                    runOnMain(() -> {
                        if (alive()) mListener.onProgress(mFile, progress);
                    });
                }
            }
        }
    }
}

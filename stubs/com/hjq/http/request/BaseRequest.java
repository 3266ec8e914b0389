/* Stand-in for EasyHttp (com.hjq.http), which no registry serves: only the members the app calls. */
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.listener.OnHttpListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One request of a lifecycle owner: its parameters are the fields of the {@link IRequestApi}
 * object, its result is parsed into the listener's generic type by the configured
 * {@link IRequestHandler}, every callback runs on the main thread, and the owner's destruction
 * cancels the call and drops its callbacks.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class BaseRequest<R extends BaseRequest<?>> {

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final LifecycleOwner mLifecycle;
    protected IRequestApi mApi;

    BaseRequest(LifecycleOwner lifecycle) {
        mLifecycle = lifecycle;
    }

    public R api(String path) {
        return api(new PathApi(path));
    }

    public R api(IRequestApi api) {
        mApi = api;
        return (R) this;
    }

    /** The request to send (URL, method and body), built from the server, the path and the parameters. */
    protected abstract Request.Builder createRequest(String url, Map<String, Object> params);

    /** The call of the request, with the configured headers; logged. */
    Call newCall(EasyConfig config, String url, Map<String, Object> params) {
        Request.Builder request = createRequest(url, params);
        config.getHeaders().forEach(request::header);
        Call call = config.getClient().newCall(request.build());
        log(config, call.request().method() + " " + call.request().url());
        return call;
    }

    /**
     * On the main thread: a call whose owner is gone is cancelled; otherwise the owner's
     * destruction will cancel it, and start runs. Returns the observer that cancels it.
     */
    LifecycleEventObserver follow(Call call, Runnable start) {
        LifecycleEventObserver canceller = (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) call.cancel();
        };
        runOnMain(() -> {
            if (!alive()) {
                call.cancel();
                return;
            }
            mLifecycle.getLifecycle().addObserver(canceller);
            start.run();
        });
        return canceller;
    }

    /** On the main thread, unless the owner is gone or the call was cancelled: the result, then the end. */
    void finish(Call call, LifecycleEventObserver canceller, Runnable result, Runnable end) {
        runOnMain(() -> {
            mLifecycle.getLifecycle().removeObserver(canceller);
            if (!alive() || call.isCanceled()) return;
            result.run();
            end.run();
        });
    }

    public void request(OnHttpListener<?> listener) {
        OnHttpListener callback = listener;
        EasyConfig config = EasyConfig.getInstance();
        IRequestHandler handler = config.getHandler();
        Type type = resultType(listener);
        Call call;
        try {
            call = newCall(config, url(config.getServer()), params());
        } catch (RuntimeException e) {
            runOnMain(() -> {
                if (alive()) callback.onFail(handler.requestFail(mLifecycle, mApi, e));
            });
            return;
        }
        LifecycleEventObserver canceller = follow(call, () -> callback.onStart(call));
        call.enqueue(new Callback() {
            @Override
            public void onResponse(@NonNull Call c, @NonNull Response response) {
                Object result;
                try (Response r = response) {
                    log(config, r.code() + " " + r.request().url());
                    result = handler.requestSucceed(mLifecycle, mApi, r, type);
                } catch (Exception e) {
                    fail(e);
                    return;
                }
                finish(call, canceller, () -> callback.onSucceed(result), () -> callback.onEnd(call));
            }

            @Override
            public void onFailure(@NonNull Call c, @NonNull IOException e) {
                fail(e);
            }

            private void fail(Exception e) {
                Exception failure = handler.requestFail(mLifecycle, mApi, e);
                finish(call, canceller, () -> callback.onFail(failure), () -> callback.onEnd(call));
            }
        });
    }

    String url(IRequestServer server) {
        String path = mApi.getApi();
        if (path.startsWith("http://") || path.startsWith("https://")) return path;
        return server.getHost() + server.getPath() + path;
    }

    /** The api object's instance fields that hold a value, by field name. */
    Map<String, Object> params() {
        Map<String, Object> params = new LinkedHashMap<>();
        if (mApi instanceof PathApi) return params;
        for (Class<?> c = mApi.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) continue;
                try {
                    field.setAccessible(true);
                    Object value = field.get(mApi);
                    if (value != null) params.putIfAbsent(field.getName(), value);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return params;
    }

    boolean alive() {
        return mLifecycle.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }

    static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run(); else MAIN.post(runnable);
    }

    static void log(EasyConfig config, String message) {
        if (config.isLogEnabled()) Log.d(config.getLogTag(), message);
    }

    /** The type argument that the listener's class gives OnHttpListener, or Object. */
    static Type resultType(Object listener) {
        for (Class<?> c = listener.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type found = typeArgument(c.getGenericSuperclass());
            for (Type t : c.getGenericInterfaces()) if (found == null) found = typeArgument(t);
            if (found != null) return found;
        }
        return Object.class;
    }

    private static Type typeArgument(Type type) {
        if (!(type instanceof ParameterizedType)) return null;
        ParameterizedType p = (ParameterizedType) type;
        Class<?> raw = (Class<?>) p.getRawType();
        if (!OnHttpListener.class.isAssignableFrom(raw)) return null;
        Type argument = p.getActualTypeArguments()[0];
        return argument instanceof Class || argument instanceof ParameterizedType ? argument : null;
    }

    /** A request given by its path alone. */
    static final class PathApi implements IRequestApi {
        private final String path;

        PathApi(String path) {
            this.path = path;
        }

        @Override
        public String getApi() {
            return path;
        }
    }
}

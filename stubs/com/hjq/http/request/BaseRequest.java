/* Stand-in for EasyHttp (com.hjq.http), which no registry serves: only the members the app calls. */
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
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

    /** The request to send, built from the server, the path and the parameters. */
    protected abstract Request createRequest(String url, Map<String, Object> params);

    public void request(OnHttpListener<?> listener) {
        OnHttpListener callback = listener;
        EasyConfig config = EasyConfig.getInstance();
        Type type = resultType(listener);
        Call call;
        try {
            call = config.getClient().newCall(createRequest(url(config.getServer()), params()));
        } catch (RuntimeException e) {
            runOnMain(() -> {
                if (alive()) callback.onFail(handler(config).requestFail(mLifecycle, mApi, e));
            });
            return;
        }
        log(config, call.request().method() + " " + call.request().url());
        LifecycleEventObserver canceller = cancelOnDestroy(call);
        runOnMain(() -> {
            if (!alive()) {
                call.cancel();
                return;
            }
            mLifecycle.getLifecycle().addObserver(canceller);
            callback.onStart(call);
        });
        call.enqueue(new Callback() {
            @Override
            public void onResponse(@NonNull Call c, @NonNull Response response) {
                Object result;
                try (Response r = response) {
                    log(config, r.code() + " " + r.request().url());
                    result = handler(config).requestSucceed(mLifecycle, mApi, r, type);
                } catch (Exception e) {
                    fail(e);
                    return;
                }
                finish(() -> callback.onSucceed(result));
            }

            @Override
            public void onFailure(@NonNull Call c, @NonNull IOException e) {
                fail(e);
            }

            private void fail(Exception e) {
                Exception failure = handler(config).requestFail(mLifecycle, mApi, e);
                finish(() -> callback.onFail(failure));
            }

            private void finish(Runnable result) {
                runOnMain(() -> {
                    mLifecycle.getLifecycle().removeObserver(canceller);
                    if (!alive() || call.isCanceled()) return;
                    result.run();
                    callback.onEnd(call);
                });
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

    LifecycleEventObserver cancelOnDestroy(Call call) {
        return (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) call.cancel();
        };
    }

    static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run(); else MAIN.post(runnable);
    }

    static void log(EasyConfig config, String message) {
        if (config.isLogEnabled()) Log.d(config.getLogTag(), message);
    }

    private static IRequestHandler handler(EasyConfig config) {
        return config.getHandler() != null ? config.getHandler() : DEFAULT_HANDLER;
    }

    /** Without a configured handler the body is parsed with Gson as it is. */
    private static final IRequestHandler DEFAULT_HANDLER = new IRequestHandler() {
        @Override
        public Object requestSucceed(LifecycleOwner lifecycle, IRequestApi api, Response response, Type type) throws Exception {
            return new Gson().fromJson(response.body().string(), type);
        }

        @Override
        public Exception requestFail(LifecycleOwner lifecycle, IRequestApi api, Exception e) {
            return e;
        }
    };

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

/*
 * Gives the HTTP client a handler for both outcomes of a request. requestSucceed checks the
 * status, reads the body once, parses it with a Gson set up with this file's adapters, then turns
 * a server-side failure into a ResultException. requestFail maps what went wrong to an IOException
 * with a message the user can read. It passes a ResultException through unchanged, so the server's
 * own text reaches the screen.
 */
package app.api.interceptor;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import app.json.adapter.BooleanAdapter;
import app.json.adapter.FloatAdapter;
import app.json.adapter.IntegerAdapter;
import app.json.adapter.ListDeserializer;
import app.json.adapter.LongAdapter;
import app.net.response.ApiResponse;
import okhttp3.Response;

/**
 * Turns each answer of the server ({@code {code, msg, data}}) into the callback's type; an answer
 * whose code is not 1 becomes a failure carrying the server's message, and network and parse
 * errors become failures with a readable message.
 */
public final class ResponseInterceptor implements IRequestHandler {

    /**
     * Gson picks adapters by exact type, so each primitive and its boxed form need their own
     * registration; the hierarchy adapter covers every List subtype, not just List itself.
     */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(boolean.class, new BooleanAdapter())
            .registerTypeAdapter(Boolean.class, new BooleanAdapter())
            .registerTypeAdapter(int.class, new IntegerAdapter())
            .registerTypeAdapter(Integer.class, new IntegerAdapter())
            .registerTypeAdapter(long.class, new LongAdapter())
            .registerTypeAdapter(Long.class, new LongAdapter())
            .registerTypeAdapter(float.class, new FloatAdapter())
            .registerTypeAdapter(Float.class, new FloatAdapter())
            .registerTypeHierarchyAdapter(List.class, new ListDeserializer())
            .create();

    /**
     * The application is not used; the handler keeps no state besides the Gson instance.
     */
    public ResponseInterceptor(Application application) {
    }

    @Override
    public Object requestSucceed(LifecycleOwner lifecycle, IRequestApi api, Response response, Type type) throws Exception {
        // A caller that asked for the raw Response gets it before its body is read, so the body is
        // still there for it to read.
        if (Response.class.equals(type)) return response;
        if (!response.isSuccessful()) {
            throw new IOException("服务器响应异常（" + response.code() + "），请稍后再试");
        }
        // The body can be read only once; every later step works on this string.
        String body = response.body().string();
        Object result;
        try {
            // A String target skips parsing and gets the raw body.
            result = String.class.equals(type) ? body : gson.fromJson(body, type);
        } catch (JsonParseException e) {
            // Parse failures become a ResultException, which requestFail returns as it is.
            throw new ResultException("数据解析异常，请稍后再试");
        }
        // Only ApiResponse results are checked for success; any other parsed type is returned as
        // it is.
        if (result instanceof ApiResponse && !((ApiResponse<?>) result).isSuccess()) {
            ApiResponse<?> answer = (ApiResponse<?>) result;
            throw new ResultException(answer.getMsg() == null ? "请求失败" : answer.getMsg());
        }
        return result;
    }

    @Override
    public Exception requestFail(LifecycleOwner lifecycle, IRequestApi api, Exception e) {
        // The interceptor's own failures keep their message.
        if (e instanceof ResultException) return e;
        // SocketTimeoutException is a subclass of InterruptedIOException, so it must be tested
        // before the check at 79, or a timeout would read as a cancelled request.
        if (e instanceof SocketTimeoutException) return new IOException("服务器请求超时，请稍后再试", e);
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            return new IOException("网络连接失败，请检查网络设置", e);
        }
        if (e instanceof InterruptedIOException) return new IOException("请求已取消", e);
        // Other IOExceptions that have a message pass through, including the bad-status one thrown
        // at 56.
        if (e instanceof IOException && e.getMessage() != null) return e;
        return new IOException("请求出错，请稍后再试", e);
    }

    /** A failure the server answered with, or an answer that could not be read: its message. */
    public static final class ResultException extends Exception {
        public ResultException(String message) {
            super(message);
        }
    }
}

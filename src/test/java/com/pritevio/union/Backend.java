package com.pritevio.union;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hjq.http.EasyConfig;
import com.hjq.http.listener.OnHttpListener;
import com.pritevio.union.base.UserManager;

import java.io.IOException;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import server.BackendServer;

/**
 * The backend stand-in for tests: started once per test JVM on a free port, its root saved as the
 * app's server root the way HttpUrlActivity saves one; members and requests of other actors made on
 * it over HTTP; and waiting for answers on the main looper.
 */
public final class Backend {

    private static BackendServer server;

    private Backend() {
    }

    public static synchronized BackendServer server() {
        if (server == null) {
            try {
                server = BackendServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** Starts the stand-in if needed and points the app at it. */
    public static String useIn(Context context) {
        String root = server().rootUrl();
        UserManager.setRootUrl(context, root);
        return root;
    }

    /**
     * A new member registered with an SMS code and logged in on the stand-in, saved as the app's
     * login (member, token, and the token header of later requests); returns the phone number.
     * The password is "secret12".
     */
    public static String newMember(Context context) {
        String phone = register("13" + String.format("%09d", new Random().nextInt(1_000_000_000)));
        logIn(context, phone, "secret12");
        return phone;
    }

    /** Registers the phone on the stand-in with the SMS code it sends, password "secret12"; returns the phone. */
    public static String register(String phone) {
        call(null, "api/user/public/register", new FormBody.Builder().add("username", phone)
                .add("verification_code", sendCode(phone)).add("password", "secret12").build());
        return phone;
    }

    /** Has the stand-in send a new SMS code to the phone, and returns it. */
    public static String smsCode(Context context, String phone) {
        useIn(context);
        return sendCode(phone);
    }

    private static String sendCode(String phone) {
        call(null, "api/user/VerificationCode/send", new FormBody.Builder().add("username", phone).build());
        return server().store().lastCode(phone);
    }

    /**
     * Logs the app in as this account of the stand-in (e.g. the seed's reviewer), saved as the
     * login screen saves one: member, token, and the token header of later requests.
     */
    public static void logIn(Context context, String phone, String password) {
        useIn(context);
        JsonObject data = call(null, "api/user/public/login", new FormBody.Builder()
                .add("username", phone).add("password", password).build()).getAsJsonObject("data");
        String token = data.get("token").getAsString();
        JsonObject user = data.getAsJsonObject("user");
        UserManager.saveUser(context, user.get("id").getAsString(), token, user.get("avatar").getAsString(),
                user.get("user_nickname").getAsString(), user.get("sex").getAsInt(), phone, user.get("user_type").getAsInt());
        UserManager.setIsLogin(context, true);
        EasyConfig.getInstance().addHeader("XX-Token", token);
    }

    /**
     * Posts the body to the stand-in (path under its root), as the member of the token (null: no
     * one), and returns the answer; throws unless the answer's code is 1.
     */
    public static JsonObject call(String token, String path, RequestBody body) {
        Request.Builder request = new Request.Builder().url(server().rootUrl() + path).post(body);
        if (token != null) request.header("XX-Token", token);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (answer.get("code").getAsInt() != 1) throw new IllegalStateException(path + ": " + answer.get("msg").getAsString());
            return answer;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What a request of the app's HTTP layer answered: its result, or else its failure. */
    public static final class Answer<T> {
        public final T result;
        public final Exception failure;

        Answer(T result, Exception failure) {
            this.result = result;
            this.failure = failure;
        }
    }

    /**
     * Makes a request of the app's HTTP layer outside a screen and waits for its answer: the
     * request is given a resumed owner and the listener its callback hands the answer to.
     */
    public static <T> Answer<T> answer(BiConsumer<LifecycleOwner, OnHttpListener<T>> request) {
        AtomicReference<Answer<T>> answer = new AtomicReference<>();
        request.accept(resumedOwner(), new OnHttpListener<T>() {
            @Override
            public void onSucceed(T result) {
                answer.set(new Answer<>(result, null));
            }

            @Override
            public void onFail(Exception e) {
                answer.set(new Answer<>(null, e));
            }
        });
        await(() -> answer.get() != null);
        return answer.get();
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer in time");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A lifecycle owner that is resumed, for calling the HTTP layer outside a screen. */
    private static LifecycleOwner resumedOwner() {
        return new LifecycleOwner() {
            private final LifecycleRegistry registry = new LifecycleRegistry(this);

            {
                registry.setCurrentState(Lifecycle.State.RESUMED);
            }

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
    }
}

package app.api.request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.pritevio.union.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.api.response.LoginResult;
import app.api.response.Post;
import app.api.response.UploadFile;
import app.net.request.UploadFileRequest;
import app.net.response.ApiResponse;

@RunWith(RobolectricTestRunner.class)
public class UserApiTest {

    /** The seed's reviewer account. */
    private static final String PHONE = "13900000000";
    private static final String PASSWORD = "review123";

    private final LifecycleOwner owner = Backend.resumedOwner();
    private final AtomicReference<Object> result = new AtomicReference<>();
    private final AtomicReference<Exception> failure = new AtomicReference<>();

    @Before
    public void pointAtTheBackend() {
        Backend.useIn(RuntimeEnvironment.getApplication());
    }

    private <T> OnHttpListener<T> recorder() {
        return new OnHttpListener<T>() {
            @Override
            public void onSucceed(T r) {
                result.set(r);
            }

            @Override
            public void onFail(Exception e) {
                failure.set(e);
            }
        };
    }

    @Test
    public void loginWithTheRightPasswordReturnsTheMemberAndAToken() {
        UserApi.login(owner, PHONE, PASSWORD, new HttpCallback<ApiResponse<LoginResult>>(recorder()) {
        });
        Backend.await(() -> result.get() != null || failure.get() != null);

        @SuppressWarnings("unchecked")
        ApiResponse<LoginResult> answer = (ApiResponse<LoginResult>) result.get();
        assertTrue(answer.isSuccess());
        assertFalse(answer.getData().getToken().isEmpty());
        assertEquals(PHONE, answer.getData().getUser().mobile);
    }

    @Test
    public void aWrongPasswordFailsWithTheServersMessage() {
        UserApi.login(owner, PHONE, "wrong-password", new HttpCallback<ApiResponse<LoginResult>>(recorder()) {
        });
        Backend.await(() -> result.get() != null || failure.get() != null);

        assertNotNull(failure.get());
        assertEquals("手机号或密码错误", failure.get().getMessage());
    }

    @Test
    public void aListIsParsedIntoItsBeanType() {
        UserApi.getArticles(owner, "3", "1", new HttpCallback<ApiResponse<List<Post>>>(recorder()) {
        });
        Backend.await(() -> result.get() != null || failure.get() != null);

        @SuppressWarnings("unchecked")
        List<Post> posts = ((ApiResponse<List<Post>>) result.get()).getData();
        assertEquals(3, posts.size());
        assertFalse(posts.get(0).post_title.isEmpty());
    }

    @Test
    public void anUploadedFileIsServedBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File proof = new File(app.getCacheDir(), "proof.png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4};
        Files.write(proof.toPath(), bytes);
        UserApi.login(owner, PHONE, PASSWORD, new HttpCallback<ApiResponse<LoginResult>>(recorder()) {
        });
        Backend.await(() -> result.get() != null);
        @SuppressWarnings("unchecked")
        String token = ((ApiResponse<LoginResult>) result.getAndSet(null)).getData().getToken();
        EasyConfig.getInstance().addHeader("XX-Token", token);

        EasyHttp.post(owner).api(new UploadFileRequest().setFile(proof))
                .request(new HttpCallback<ApiResponse<UploadFile>>(recorder()) {
                });
        Backend.await(() -> result.get() != null || failure.get() != null);

        assertNotNull(String.valueOf(failure.get()), result.get());
        @SuppressWarnings("unchecked")
        String path = ((ApiResponse<UploadFile>) result.get()).getData().filepath;
        try (InputStream in = new URL(Backend.server().rootUrl() + "upload/" + path).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }
}

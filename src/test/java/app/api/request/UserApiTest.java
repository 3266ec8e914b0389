/*
 * Runs UserApi calls and an upload request through the app's HTTP layer against the Backend test
 * server. Before each test, the app's server root is pointed at that server. Backend.answer then
 * blocks on the main looper until the callback yields a result or a failure. The upload test logs
 * in first because the upload depends on that login's token header.
 */
package app.api.request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.pritevio.union.Backend;
import com.pritevio.union.PointsFixture;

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

import app.api.response.LoginResult;
import app.api.response.Post;
import app.api.response.UploadFile;
import app.net.request.UploadFileRequest;
import app.net.response.ApiResponse;

@RunWith(RobolectricTestRunner.class)
public class UserApiTest {

    @Before
    public void pointAtTheBackend() {
        // The server is started only once per JVM, but its root is saved again before every test,
        // so each request goes to it.
        Backend.useIn(RuntimeEnvironment.getApplication());
    }

    @Test
    public void loginWithTheRightPasswordReturnsTheMemberAndAToken() {
        // The empty braces make an anonymous subclass, so ApiResponse<LoginResult> is kept as its
        // generic superclass at runtime. The listener given by Backend.answer receives the
        // outcome.
        Backend.Answer<ApiResponse<LoginResult>> answer = Backend.answer((owner, listener) -> UserApi.login(owner,
                PointsFixture.REVIEWER, PointsFixture.REVIEWER_PASSWORD, new HttpCallback<ApiResponse<LoginResult>>(listener) {
                }));

        assertTrue(answer.result.isSuccess());
        // A successful login must carry a non-empty token; the upload test later sends that token
        // as a header.
        assertFalse(answer.result.getData().getToken().isEmpty());
        assertEquals(PointsFixture.REVIEWER, answer.result.getData().getUser().mobile);
    }

    @Test
    public void aWrongPasswordFailsWithTheServersMessage() {
        // Only the failure is kept; with a wrong password the request lands in onFail instead of
        // onSucceed.
        Exception failure = Backend.answer((owner, listener) -> UserApi.login(owner,
                PointsFixture.REVIEWER, "wrong-password", new HttpCallback<ApiResponse<LoginResult>>(listener) {
                })).failure;

        assertNotNull(failure);
        // The exception's message is the server's own text, passed through unchanged.
        assertEquals("手机号或密码错误", failure.getMessage());
    }

    @Test
    public void aListIsParsedIntoItsBeanType() {
        // With these arguments the seeded backend answers three posts, and each one is parsed into
        // a Post bean.
        Backend.Answer<ApiResponse<List<Post>>> answer = Backend.answer((owner, listener) -> UserApi.getArticles(owner,
                "3", "1", new HttpCallback<ApiResponse<List<Post>>>(listener) {
                }));

        List<Post> posts = answer.result.getData();
        assertEquals(3, posts.size());
        assertFalse(posts.get(0).post_title.isEmpty());
    }

    @Test
    public void anUploadedFileIsServedBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File proof = new File(app.getCacheDir(), "proof.png");
        // A few fixed bytes are written so that the download can be compared byte for byte with
        // what was sent.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4};
        Files.write(proof.toPath(), bytes);
        Backend.Answer<ApiResponse<LoginResult>> login = Backend.answer((owner, listener) -> UserApi.login(owner,
                PointsFixture.REVIEWER, PointsFixture.REVIEWER_PASSWORD, new HttpCallback<ApiResponse<LoginResult>>(listener) {
                }));
        // The token header goes into the shared HTTP config, so this request and every later one
        // from that config carry it.
        EasyConfig.getInstance().addHeader("XX-Token", login.result.getData().getToken());

        Backend.Answer<ApiResponse<UploadFile>> upload = Backend.answer((owner, listener) -> EasyHttp.post(owner)
                .api(new UploadFileRequest().setFile(proof)).request(new HttpCallback<ApiResponse<UploadFile>>(listener) {
                }));

        // The failure's text is the assertion message, so a failed upload shows why it failed.
        assertNotNull(String.valueOf(upload.failure), upload.result);
        String path = upload.result.getData().filepath;
        // The answer gives a path relative to the server's "upload/" folder, which the test reads
        // back over plain HTTP.
        try (InputStream in = new URL(Backend.server().rootUrl() + "upload/" + path).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }
}

/*
 * Tests the screen that chooses the server root. Two buttons save fixed roots, and a typed root is
 * saved and applied to the HTTP client. The chosen root is kept by UserManager, shown in the etIP
 * field and reflected in EasyConfig's server host. The second test proves the switch by sending
 * the app-init request through UserApi to the test backend and reading the version that comes
 * back.
 */
package com.pritevio.union.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.hjq.http.EasyConfig;
import com.hjq.http.listener.HttpCallback;
import com.pritevio.union.Backend;
import com.pritevio.union.R;
import com.pritevio.union.Ui;
import com.pritevio.union.base.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import app.api.request.UserApi;
import app.api.response.AppVersionData;
import app.net.response.ApiResponse;

@RunWith(RobolectricTestRunner.class)
public class HttpUrlActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theTestAndTheOnlineButtonsSaveTheirServerRoot() {
        HttpUrlActivity activity = Robolectric.buildActivity(HttpUrlActivity.class).setup().get();
        EditText field = activity.findViewById(R.id.etIP);
        assertEquals("nothing saved: the test root is offered", "http://192.168.1.130:9990/", field.getText().toString());

        Ui.click(activity.findViewById(R.id.btnIpOnLine));
        // One tap saves the root, shows it in the field and toasts the new address.
        assertEquals("https://www.api-host.example/", UserManager.getRootUrl(app));
        assertEquals("https://www.api-host.example/", field.getText().toString());
        assertEquals("请求地址更改为: https://www.api-host.example/", ShadowToast.getTextOfLatestToast());

        Ui.click(activity.findViewById(R.id.btnIpNormal));
        assertEquals("http://192.168.1.130:9990/", UserManager.getRootUrl(app));
    }

    @Test
    public void aTypedServerRootIsSavedAndTheRequestsGoThere() {
        String root = Backend.server().rootUrl();
        // A root is saved in advance so the test can see the screen read it back into the field.
        UserManager.setRootUrl(app, "https://www.api-host.example/");
        HttpUrlActivity activity = Robolectric.buildActivity(HttpUrlActivity.class).setup().get();
        EditText field = activity.findViewById(R.id.etIP);
        assertEquals("the saved root is shown", "https://www.api-host.example/", field.getText().toString());

        // The complete button saves whatever the field holds, here the test backend's root.
        field.setText(root);
        Ui.click(activity.findViewById(R.id.btnIpComplete));
        assertEquals(root, UserManager.getRootUrl(app));
        // The HTTP library's host changes at once, so the request below goes to the typed root.
        assertEquals(root, EasyConfig.getInstance().getServer().getHost());

        AtomicReference<ApiResponse<AppVersionData>> answer = new AtomicReference<>();
        // Only onSucceed is overridden, so a failed call never sets answer and the wait below does
        // not end on it.
        UserApi.getAppInit(activity, new HttpCallback<ApiResponse<AppVersionData>>(activity) {
            @Override
            public void onSucceed(ApiResponse<AppVersionData> result) {
                answer.set(result);
            }
        });
        Backend.await(() -> answer.get() != null);
        assertTrue(answer.get().isSuccess());
        // The first app version in the test backend's answer shows the request reached that
        // server.
        assertEquals("2.2.0", answer.get().getData().getAppVersion().get(0).version);
    }
}

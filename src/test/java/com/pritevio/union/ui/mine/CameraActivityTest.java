/*
 * Checks the camera helper activity that sits between a calling screen and a camera app. Setup
 * registers an outside activity that answers the image-capture intent. CameraActivity.start on
 * Host records an intent for result; the test builds the helper from that intent. With permissions
 * the helper launches the capture intent with a content Uri; without them it toasts and finishes.
 * Results are handed back by hand with receiveResult, first to the helper and then to the host,
 * whose listener gets the file.
 */
package com.pritevio.union.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.pritevio.base.BaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    /** A screen that asks the camera helper for a photo. */
    public static class Host extends BaseActivity {
        @Override
        protected int getLayoutId() {
            return 0;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void aCameraAppIsThere() {
        // one shared storage, as on a device: DCIM lies under the storage root
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getParentFile().toPath());
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        // Registers an activity under another package, so the capture intent resolves and the
        // helper has a camera app to launch.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        // Implicit intents passed to startActivity only match filters that include
        // CATEGORY_DEFAULT, so the filter needs it.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);
    }

    @Test
    public void thePhotoFileComesBackToTheCaller() throws IOException {
        // All three permissions are granted here. The second test grants none and sees the helper
        // refuse.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        AtomicReference<File> captured = new AtomicReference<>();
        CameraActivity.start(host, new CameraActivity.OnCameraListener() {
            @Override
            public void onCapture(File outputFile) {
                captured.set(outputFile);
            }

            @Override
            public void onCancel() {
            }
        });
        // start does not call the camera itself. It launches the helper for result, and the
        // helper's intent carries the target file under the "file" extra.
        ShadowActivity.IntentForResult helperIntent = shadowOf(host).getNextStartedActivityForResult();

        CameraActivity helper = Robolectric.buildActivity(CameraActivity.class, helperIntent.intent).setup().get();
        ShadowActivity.IntentForResult cameraIntent = shadowOf(helper).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, cameraIntent.intent.getAction());
        Uri output = cameraIntent.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output is a content Uri under the app's provider authority, not a file path.
        assertEquals("com.pritevio.union.provider", output.getAuthority());

        // the camera app writes the photo to the file it was handed, and answers OK
        File file = (File) helperIntent.intent.getSerializableExtra("file");
        // Writes four bytes into the file named in the helper's intent, as a camera app would. The
        // final length check of 4 counts exactly these bytes.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // An OK answer from the camera makes the helper finish. Its result code is then passed on
        // to the host by hand, since the test delivers results itself.
        shadowOf(helper).receiveResult(cameraIntent.intent, Activity.RESULT_OK, null);
        assertTrue(helper.isFinishing());

        shadowOf(host).receiveResult(helperIntent.intent, shadowOf(helper).getResultCode(), null);
        // The listener receives the same file that the helper's intent carried.
        assertEquals(file, captured.get());
        assertEquals(4, captured.get().length());
    }

    @Test
    public void withoutThePermissionsTheHelperSaysSoAndCloses() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // A null listener is passed. In this test no result ever reaches the host, so the listener
        // is never needed.
        CameraActivity.start(host, null);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;

        CameraActivity helper = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
        assertEquals("无法打开相机", ShadowToast.getTextOfLatestToast());
        assertTrue(helper.isFinishing());
        // No capture intent was started, so the camera was never asked.
        assertNull(shadowOf(helper).getNextStartedActivityForResult());
    }
}

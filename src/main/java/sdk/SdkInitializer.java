package sdk;

import android.app.Application;

import app.util.FaceOcrManager;

/**
 * Starts the identity-check SDKs (face liveness and ID-card OCR) with the app.
 */
public final class SdkInitializer {

    private SdkInitializer() {
    }

    public static void init(Application application) {
        FaceOcrManager.getInstance().initSdks(application);
    }
}

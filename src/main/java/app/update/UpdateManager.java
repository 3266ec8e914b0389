package app.update;

import android.app.Application;

/**
 * Holds the application for the update prompts.
 */
public final class UpdateManager {

    private static final UpdateManager INSTANCE = new UpdateManager();

    private Application application;

    private UpdateManager() {
    }

    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}

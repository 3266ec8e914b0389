package app.update;

import android.app.Application;

/**
 * The update prompts' set-up at start-up; they need nothing kept from it.
 */
public final class UpdateManager {

    private static final UpdateManager INSTANCE = new UpdateManager();

    private UpdateManager() {
    }

    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
    }
}

/* Stand-in for the gson-plugin runtime (com.ke.gson.sdk), which no registry serves: only the
 * members the app calls. The plugin reports the JSON type errors that its build step lets Gson
 * skip; without that build step there are none to report. */
package com.ke.gson.sdk;

public final class ReaderTools {

    /** Told of each field whose JSON value did not fit its type. */
    public interface JsonSyntaxErrorListener {
        void onJsonSyntaxError(String exception, String invokeStack);
    }

    private ReaderTools() {
    }

    /** Nothing is ever reported (see above), so the listener is not kept. */
    public static void setListener(JsonSyntaxErrorListener listener) {
    }
}

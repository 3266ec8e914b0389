/*
 * Sends JSON syntax errors reported by the reader tools to the app log. One shared listener is
 * built when the class loads, and nothing is logged until start() installs it.
 */
package com.pritevio.union.http.json;

import com.pritevio.union.utils.LogUtils;
import com.ke.gson.sdk.ReaderTools;

public class MyGsonSyntaxErrorListener {
    private static ReaderTools.JsonSyntaxErrorListener mListener = new ReaderTools.JsonSyntaxErrorListener() {
        @Override
        public void onJsonSyntaxError(String exception, String invokeStack) {
            LogUtils.error("json syntax exception: " + exception);
            LogUtils.error("json syntax invokeStack: " + invokeStack);
        }
    };

    public static void start() {
        ReaderTools.setListener(mListener);
    }
}

/*
 * Sends JSON syntax errors reported by ReaderTools to LogUtils as two log lines, the field name
 * first and then the invocation stack. install registers the single shared static listener with
 * ReaderTools.
 */
package app.json.adapter;

import com.pritevio.union.utils.LogUtils;
import com.ke.gson.sdk.ReaderTools;

public class JsonSyntaxLogger {

    public static ReaderTools.JsonSyntaxErrorListener mListener = new ReaderTools.JsonSyntaxErrorListener() {
        @Override
        public void onJsonSyntaxError(String fieldName, String exceptionMsg) {
            LogUtils.log("json syntax exception: " + fieldName);
            LogUtils.log("json syntax invokeStack: " + exceptionMsg);
        }
    };

    public static void install() {
        ReaderTools.setListener(mListener);
    }
}

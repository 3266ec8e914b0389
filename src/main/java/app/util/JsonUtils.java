/*
 * Wraps one shared Gson instance to turn objects into JSON strings and to parse strings back into
 * objects, lists and maps. readBody parses an HTTP response body with a given adapter and returns
 * the result re-serialized as a string. The static block creates the instance when the class
 * loads, so each method's null check returns null only if the public field is later set to null.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class JsonUtils {
    public static Gson gson;

    static {
        if (null == gson) {
            gson = new Gson();
        }
    }

    public static String toJson(Object object) {
        String gsonString = null;
        if (gson != null) {
            gsonString = gson.toJson(object);
        }
        return gsonString;
    }

    public static <T> List<T> fromJsonList(String json, Class<T> cls) {
        List<T> list = null;
        if (gson != null) {
            // getParameterized builds a real List type of cls, so each element is converted to cls
            // rather than left as a generic map.
            list = gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
        }
        return list;
    }


    public static <T> T fromJson(String json, Class<T> clz) {
        T t = null;
        if (gson != null) {
            t = gson.fromJson(json, clz);
        }
        return t;
    }

    public static <T> T parseJson(String json, Class<T> clz) {
        T t = null;
        if (gson != null) {
            t = gson.fromJson(json, clz);
        }
        return t;
    }

    public static <T> List<Map<String, T>> fromJsonMapList(String json) {
        List<Map<String, T>> map = null;
        if (gson != null) {
            // T is erased here, so Gson sees plain Object values: nested objects become maps and
            // numbers come back as Double, whatever T the caller names.
            map = gson.fromJson(json, new TypeToken<List<Map<String, T>>>() {
            }.getType());
        }
        return map;
    }

    public static <T> Map<String, T> fromJsonMap(String json) {
        Map<String, T> map = null;
        if (gson != null) {
            // Same erasure as fromJsonMapList: values are Gson's default types, not T.
            map = gson.fromJson(json, new TypeToken<Map<String, T>>() {
            }.getType());
        }
        return map;
    }

    public static <T> String readBody(Gson gson, TypeAdapter<T> adapter, ResponseBody value)
            throws IOException {
        JsonReader jsonReader = gson.newJsonReader(value.charStream());
        try {
            T result = adapter.read(jsonReader);
            // Any content after the first value makes the call throw, for example the second
            // object in "{}{}".
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }

            // The result is written with the shared gson field, not the gson argument, and the
            // body is closed in finally whether parsing succeeds or throws.
            return JsonUtils.toJson(result);
        } finally {
            value.close();
        }
    }
}

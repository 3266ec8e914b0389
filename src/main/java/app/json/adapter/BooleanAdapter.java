/*
 * Gson adapter that reads a Boolean from any JSON token: booleans pass through, strings are parsed
 * with Boolean.parseBoolean, and numbers compare against 1. Writing emits the value unchanged.
 */
package app.json.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BooleanAdapter extends TypeAdapter<Boolean> {

    @Override
    public Boolean read(JsonReader in) throws IOException {
        switch (in.peek()) {
            case BOOLEAN:
                return in.nextBoolean();

            case STRING:
                return Boolean.parseBoolean(in.nextString());

            case NUMBER:
                // Only the number 1 gives true, so 0, 2 and -1 all read as false.
                return in.nextInt() == 1;

            case NULL:
                in.nextNull();
                return null;

            default:
                // Arrays and objects are skipped whole so the reader stays aligned on the next
                // field, and they read as null.
                in.skipValue();
                return null;
        }
    }

    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        out.value(value);
    }
}

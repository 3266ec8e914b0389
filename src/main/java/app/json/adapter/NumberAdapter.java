/*
 * Lenient Gson adapter for Number fields. JSON numbers and numeric strings are read as doubles,
 * non-numeric strings and other tokens become 0, and JSON null stays null. IntegerAdapter,
 * FloatAdapter and LongAdapter narrow its result.
 */
package app.json.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class NumberAdapter extends TypeAdapter<Number> {

    @Override
    public Number read(JsonReader in) throws IOException {
        switch (in.peek()) {
            case NUMBER:
                return in.nextDouble();

            case STRING:
                try {
                    return Double.parseDouble(in.nextString());
                } catch (NumberFormatException e) {
                    // A string like "abc" yields 0 instead of failing the whole parse, and this 0
                    // is boxed as an Integer, not a Double.
                    return 0;
                }

            case NULL:
                in.nextNull();
                return null;

            default:
                // Booleans, arrays and objects are skipped whole and read as 0.
                in.skipValue();
                return 0;
        }
    }

    @Override
    public void write(JsonWriter out, Number value) throws IOException {
        out.value(value);
    }
}

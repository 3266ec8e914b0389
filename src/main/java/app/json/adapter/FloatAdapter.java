/*
 * Narrows NumberAdapter's double result to a float and keeps null as null, so the string "3.5"
 * becomes 3.5f and a fallback 0 becomes 0.0f.
 */
package app.json.adapter;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public class FloatAdapter extends NumberAdapter {

    @Override
    public Number read(JsonReader in) throws IOException {
        Number number = super.read(in);
        if (number != null) {
            return number.floatValue();
        }
        return null;
    }
}

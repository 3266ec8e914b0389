package app.json.adapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

public class LongAdapter extends NumberAdapter {

    @Override
    public Number read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NUMBER || token == JsonToken.STRING) {
            try {
                // Whole numbers are read as a long, so values above 2^53 keep their low digits.
                return in.nextLong();
            } catch (NumberFormatException e) {
                // Not a whole long, such as "12.8" or "abc": the reader keeps the value for the
                // read below.
            }
        }
        Number number = super.read(in);
        if (number != null) {
            // Truncates toward zero, so "12.8" gives 12; null stays null.
            return number.longValue();
        }
        return null;
    }
}

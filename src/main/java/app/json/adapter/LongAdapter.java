package app.json.adapter;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public class LongAdapter extends NumberAdapter {

    @Override
    public Number read(JsonReader in) throws IOException {
        Number number = super.read(in);
        if (number != null) {
            // Truncates toward zero, so "12.8" gives 12; null stays null.
            return number.longValue();
        }
        return null;
    }
}

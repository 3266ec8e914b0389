/*
 * Narrows NumberAdapter's double result to an int by truncating toward zero, so "12.8" gives 12
 * and -3.9 gives -3, while null stays null.
 */
package app.json.adapter;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public class IntegerAdapter extends NumberAdapter {

    @Override
    public Number read(JsonReader in) throws IOException {
        Number number = super.read(in);
        if (number != null) {
            return number.intValue();
        }
        return null;
    }
}

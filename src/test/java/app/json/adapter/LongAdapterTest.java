/*
 * Reads primitive, boxed and fractional long fields through Gson with LongAdapter registered for
 * long and Long.
 */
package app.json.adapter;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

/** Long fields of the server's answers, read as the HTTP layer's Gson reads them. */
public class LongAdapterTest {

    /**
     * The three fields cover a primitive, a boxed value given as a JSON string, and a fraction.
     */
    static final class Item {
        long id;
        Long parent;
        long count;
    }

    @Test
    public void aLargeIdentifierKeepsEveryDigit() {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(long.class, new LongAdapter())
                .registerTypeAdapter(Long.class, new LongAdapter())
                .create();

        Item item = gson.fromJson("{\"id\": 9007199254740993, \"parent\": \"1234567890123456789\", \"count\": 12.8}", Item.class);

        // 9007199254740993 is 2^53 + 1, which a double cannot hold exactly (it becomes …992), so
        // reading it through a double would lose the last digit.
        assertEquals(9007199254740993L, item.id);
        assertEquals(Long.valueOf(1234567890123456789L), item.parent);
        // 12.8 comes back as 12, so a fractional value is cut to its whole part rather than
        // rounded up to 13.
        assertEquals(12L, item.count);
    }
}

/*
 * Fills an ArrayMap with ten string pairs, then reads each value back through its keys and prints
 * it.
 */
package app.union;

import android.util.ArrayMap;

public class ArrayMapDemo {

    public static void main(String[] args) {
        ArrayMap<String, String> map = new ArrayMap<>();
        for (int i = 0; i < 10; i++) {
            // Key and value are both the decimal text of i, so "0" through "9".
            map.put(i + "", i + "");
        }


        // Copies the keys into an array first, so the loop does not walk the map's live key view.
        String[] keys = map.keySet().toArray(new String[0]);
        for (String s : keys) {
            String value = map.get(s);
            System.out.println("s: " + value);
        }

    }
}

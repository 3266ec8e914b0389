/*
 * Tests whether an arbitrary object counts as empty: null is empty, and otherwise the check uses
 * size or length, chosen by runtime type.
 */
package app.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public final class ListUtils {

    private ListUtils() {
    }

    /**
     * True for null and for an empty collection, map, array or text.
     */
    public static boolean isEmpty(Object object) {
        if (object == null) return true;
        if (object instanceof Collection) return ((Collection<?>) object).isEmpty();
        if (object instanceof Map) return ((Map<?, ?>) object).isEmpty();
        if (object instanceof CharSequence) return ((CharSequence) object).length() == 0;
        // Array.getLength also covers primitive arrays, such as int[], which no Object[] cast
        // would match.
        if (object.getClass().isArray()) return Array.getLength(object) == 0;
        return false;
    }
}

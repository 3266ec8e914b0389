package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Sums of the decimal amounts the server sends as text.
 */
public final class DecimalUtils {

    private DecimalUtils() {
    }

    /**
     * a + b rounded half-up to the scale, as plain text ("12.50"); an empty or null side counts
     * as 0.
     */
    public static String addScaledPlain(String a, String b, int scale) {
        return decimal(a).add(decimal(b)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    private static BigDecimal decimal(String text) {
        return text == null || text.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(text.trim());
    }
}

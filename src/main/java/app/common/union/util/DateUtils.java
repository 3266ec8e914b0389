package app.common.union.util;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Dates as the screens read them.
 */
public final class DateUtils {

    private static final Pattern DATE = Pattern.compile("(\\d{4})\\D+(\\d{1,2})\\D+(\\d{1,2})");

    private DateUtils() {
    }

    /**
     * Year, month (1 to 12) and day of a date written as 2024-03-05, 2024/3/5 or 2024年3月5日.
     * Empty or other text gives today.
     */
    public static int[] parseDate(String text) {
        Matcher matcher = DATE.matcher(text == null ? "" : text);
        if (matcher.find()) {
            return new int[]{Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)),
                    Integer.parseInt(matcher.group(3))};
        }
        Calendar today = Calendar.getInstance();
        return new int[]{today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)};
    }
}

/*
 * Four helpers pass their arguments straight to DataFormatUtils; isHtml does its own check.
 */
package com.pritevio.union.utils;

import app.util.DataFormatUtils;

/**
 * Text helpers of the screens; the formatting itself is {@link DataFormatUtils}'.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static String dateTimeFromString(String pattern, String time) {
        return DataFormatUtils.formatDate(pattern, time);
    }

    public static String getImgPath(String path) {
        return DataFormatUtils.getImageUrl(path);
    }

    public static String getHttpPath(String url) {
        return DataFormatUtils.formatUrl(url);
    }

    public static String getStarString(String text, int head, int tail) {
        return DataFormatUtils.maskText(text, head, tail);
    }

    public static boolean isHtml(String text) {
        // (?s) lets the dot match line breaks, so a tag on any line counts. For example, "a\n<b>x"
        // is true, while "a < b" is false because a letter must follow the <.
        return text != null && text.matches("(?s).*<[a-zA-Z][^>]*>.*");
    }
}

package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.pritevio.union.base.MyApplication;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.api.request.ApiUrls;

/**
 * Formatting and checking of the values the screens show and send.
 */
public final class DataFormatUtils {

    private static final String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private DataFormatUtils() {
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /**
     * A server time in seconds (10 digits) or milliseconds, formatted with the pattern; "" when
     * the value is not a number.
     */
    public static String formatDate(String pattern, String time) {
        long value = toLong(time);
        if (value <= 0) return "";
        if (value < 100000000000L) value *= 1000;
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(value));
    }

    public static long toLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * An absolute address for a server file path; relative paths live under the server's upload folder.
     */
    public static String getImageUrl(String path) {
        if (TextUtils.isEmpty(path) || isAbsolute(path)) return nullToEmpty(path);
        return ApiUrls.ROOT_IMG + trimSlash(path);
    }

    /**
     * An absolute address for a server path that may be given relative to the server root.
     */
    public static String formatUrl(String url) {
        if (TextUtils.isEmpty(url) || isAbsolute(url)) return nullToEmpty(url);
        return ApiUrls.ROOT + trimSlash(url);
    }

    private static boolean isAbsolute(String url) {
        return url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file:");
    }

    private static String trimSlash(String path) {
        return path.startsWith("/") ? path.substring(1) : path;
    }

    /**
     * The MD5 digest of the text as lower-case hex: the form in which identity numbers are compared.
     */
    public static String encode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(nullToEmpty(text).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String randomString(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(RANDOM_CHARS.charAt(RANDOM.nextInt(RANDOM_CHARS.length())));
        }
        return builder.toString();
    }

    /**
     * Keeps the first {@code head} and the last {@code tail} characters and stars the rest.
     */
    public static String maskText(String text, int head, int tail) {
        if (TextUtils.isEmpty(text) || text.length() <= head + tail) return nullToEmpty(text);
        StringBuilder builder = new StringBuilder(text.substring(0, head));
        for (int i = head; i < text.length() - tail; i++) builder.append('*');
        return builder.append(text.substring(text.length() - tail)).toString();
    }

    /**
     * An 18-character mainland identity number whose last character is its check digit.
     */
    public static boolean isIdCard(String number) {
        if (number == null || !number.matches("\\d{17}[\\dXx]")) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (number.charAt(i) - '0') * weights[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(number.charAt(17));
    }

    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * 6 to 18 letters or digits.
     */
    public static boolean isValidPassword(String password) {
        return password != null && password.matches("[A-Za-z0-9]{6,18}");
    }

    public static void copyText(String text, Context context) {
        clipboard(context).setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static String getCopyText() {
        ClipboardManager clipboard = clipboard(MyApplication.getAppContext());
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) return "";
        return clip.getItemAt(0).getText().toString();
    }

    public static void clearCopyText() {
        clipboard(MyApplication.getAppContext()).setPrimaryClip(ClipData.newPlainText("text", ""));
    }

    private static ClipboardManager clipboard(Context context) {
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }
}

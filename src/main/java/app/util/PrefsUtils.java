/*
 * Reads and writes key-value settings in three SharedPreferences files. The "Phoenix" file is
 * opened once from the application context in the static block and backs putPrefValue,
 * getPrefValue and the typed getters. The "share_date" file is opened from the caller's context on
 * every call, and the "SpUtil" file is cached in defaultPrefs on first use. Serializable objects
 * are stored in the SpUtil file as Base64 text of their Java serialization, written by
 * setSerializable and read back by getSerializableValue. A few helpers for coloring text and
 * checking or formatting date strings sit alongside.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.widget.TextView;

import com.pritevio.union.base.MyApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PrefsUtils {
    public static final String PREFS_NAME = "Phoenix";
    public static final String KEY_PATH = "path";
    public static final String KEY_NAME = "name";
    public static final String KEY_MINE = "mine";
    public static final String SHARE_DATE_NAME = "share_date";
    public static final String KEY_DOWNLOAD_PATH = "download.path";
    public static final String FORMAT_COLON_DATE = "yyyy:MM:dd:HH:mm:ss";
    public static final String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_CHINESE_DATE = "yyyy年MM月dd日HH时mm分ss秒";
    public static SharedPreferences appPrefs;
    /**
     * guideKey is an instance field, so it can only be read through a PrefsUtils instance, unlike
     * the static key constants.
     */
    public final String guideKey = "guide";
    public static SharedPreferences defaultPrefs;

    static {
        // Runs when the class is first loaded, so the application context must already be set up
        // before any PrefsUtils method is called.
        appPrefs = MyApplication.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static <E extends Serializable> List<E> getSerializableList(Context context, String key) {
        try {
            // Only the erased type List is checked by this cast. A stored non-list throws
            // ClassCastException, which is printed here with null returned, while wrong element
            // types surface later where the caller reads them.
            return (List<E>) getSerializableValue(context, key);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static <K extends Serializable, V extends Serializable> Map<K, V> getSerializableMap(Context context,
        String key) {
        try {
            // As in getSerializableList, only the erased Map type is checked; key and value types
            // are not.
            return (Map<K, V>) getSerializableValue(context, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T extends Serializable> void putSerializable(Context context, String key, T value) {
        try {
            setSerializable(context, key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putSerializableList(Context context, String key, List<? extends Serializable> value) {
        try {
            setSerializable(context, key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static <T extends Serializable> T getSerializable(Context context, String key) {
        try {
            // The cast here checks only the Serializable bound, so a type mismatch surfaces as a
            // ClassCastException at the caller's assignment, outside this try.
            return (T) getSerializableValue(context, key);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static <K extends Serializable, V extends Serializable> void putSerializableMap(Context context, String key,
        Map<K, V> value) {
        try {
            setSerializable(context, key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * IOException and ClassNotFoundException propagate to the caller; the get wrappers above catch
     * them and return null.
     */
    public static Object getSerializableValue(Context context, String key) throws IOException,
        ClassNotFoundException {
        String wordBase64 = getSpString(context, key);
        // An absent key reads as "" from getSpString, so a key never written and an empty stored
        // string both yield null.
        if (TextUtils.isEmpty(wordBase64)) {
            return null;
        }
        byte[] words = Base64.decode(wordBase64.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(words);
        ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
        Object object = objectInputStream.readObject();

        byteArrayInputStream.close();
        objectInputStream.close();

        return object;
    }

    public static void setSerializable(Context context, String key, Object value) throws IOException {
        // A null value writes nothing and leaves any earlier value in place, so null cannot be
        // used to clear a key.
        if (value == null) {
            return;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
        objectOutputStream.writeObject(value);

        String wordBase64 = new String(Base64.encode(byteArrayOutputStream.toByteArray(), Base64.DEFAULT));
        byteArrayOutputStream.close();
        objectOutputStream.close();
        // The text goes through setSpString, so it lands in the SpUtil file with a synchronous
        // commit.
        setSpString(context, key, wordBase64);
    }

    public static void setSharePath(Context context, String path) {
        SharedPreferences sp = context.getSharedPreferences(SHARE_DATE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(KEY_PATH, path);
        // commit writes to disk before returning, unlike the apply used by putShareValue.
        editor.commit();
    }

    /**
     * @param context
     * @param key Shared Key.
     * @param object 存储的值。
     */
    public static void putShareValue(Context context, String key, Object object) {

        String type = "";

        if (object == null) {
            type = "";
        } else {
            type = object.getClass().getSimpleName();
        }
        SharedPreferences sp = context.getSharedPreferences(SHARE_DATE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        // Types are matched by simple class name, so only String, Integer, Boolean, Float and Long
        // are written. Null, Double or any other type skips the put, and apply still runs, leaving
        // the key unchanged.
        if ("String".equals(type)) {
            editor.putString(key, (String) object);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) object);
        }

        editor.apply();
    }

    public static void putShareMap(Context context, HashMap<String, Object> object) {

        // The method returns early when ListUtils reports the map as empty.
        if (ListUtils.isEmpty(object)) {
            return;
        }

        String type = "";
        SharedPreferences sp = context.getSharedPreferences(SHARE_DATE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        Set<String> keys = object.keySet();

        // Each entry is typed the same way as in putShareValue. All puts share one editor, so they
        // are applied together in a single apply.
        for (String key : keys) {
            Object o = object.get(key);
            if (o == null) {
                type = "";
            } else {
                type = o.getClass().getSimpleName();
            }

            if ("String".equals(type)) {
                editor.putString(key, (String) o);
            } else if ("Integer".equals(type)) {
                editor.putInt(key, (Integer) o);
            } else if ("Boolean".equals(type)) {
                editor.putBoolean(key, (Boolean) o);
            } else if ("Float".equals(type)) {
                editor.putFloat(key, (Float) o);
            } else if ("Long".equals(type)) {
                editor.putLong(key, (Long) o);
            }
        }
        editor.apply();
    }

    public static void putPrefValue(String key, Object object) {
        SharedPreferences.Editor editor = appPrefs.edit();
        // Uses instanceof instead of class names; values of other types and null are skipped.
        // apply updates memory at once and writes to disk in the background.
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        }

        editor.apply();
    }

    public static String getShareName(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SHARE_DATE_NAME, Context.MODE_PRIVATE);
        return sp.getString(KEY_NAME, "");
    }

    public static void setShareName(Context context, String name) {
        SharedPreferences sp = context.getSharedPreferences(SHARE_DATE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(KEY_NAME, name);
        editor.commit();
    }

    public static String getSharePath(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SHARE_DATE_NAME, Context.MODE_PRIVATE);
        return sp.getString(KEY_PATH, "");
    }

    public static Object getPrefValue(String key, Object object) {
        // The default's type chooses the getter, so getPrefValue("n", 0) calls getInt. A null or
        // unsupported default returns null, and a stored value of another type makes the
        // SharedPreferences getter throw ClassCastException.
        if (object instanceof String) {
            return appPrefs.getString(key, (String) object);
        } else if (object instanceof Long) {
            return appPrefs.getLong(key, (Long) object);
        } else if (object instanceof Integer) {
            return appPrefs.getInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            return appPrefs.getBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            return appPrefs.getFloat(key, (Float) object);
        }

        return null;

    }

    public static String getString(String key, String defValue) {
        return appPrefs.getString(key, defValue);
    }

    public static Object getShareValue(Context context, String key, Object object) {

        // object must be non-null because its class picks the getter; passing null throws
        // NullPointerException here.
        String type = object.getClass().getSimpleName();
        SharedPreferences sp = context.getSharedPreferences(SHARE_DATE_NAME, Context.MODE_PRIVATE);

        if ("String".equals(type)) {
            return sp.getString(key, (String) object);
        } else if ("Integer".equals(type)) {
            return sp.getInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            return sp.getBoolean(key, (Boolean) object);
        } else if ("Float".equals(type)) {
            return sp.getFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            return sp.getLong(key, (Long) object);
        }

        return null;
    }

    public static int getInt(String key, int defValue) {
        return appPrefs.getInt(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return appPrefs.getBoolean(key, defValue);
    }

    public static float getFloat(String key, float defValue) {
        return appPrefs.getFloat(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return appPrefs.getLong(key, defValue);
    }

    public static void clearShare(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SHARE_DATE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Clears only the share_date file; the Phoenix and SpUtil files are untouched.
        editor.clear();
        editor.apply();
    }

    public static void clearPrefs() {
        // Clears only the Phoenix file, and commit waits for the write to finish.
        appPrefs.edit().clear().commit();
    }

    public static void removePref(String name) {
        appPrefs.edit().remove(name).commit();
    }

    public static void removeCustomKey(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SHARE_DATE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        String customKey = "定义的键名";
        // Removes this one fixed key only; every other share_date entry stays.
        editor.remove(customKey);
        editor.apply();
    }

    public static SharedPreferences getSpUtilPrefs(Context context) {
        // The first caller's context opens the file, and later calls reuse it and ignore their own
        // context.
        if (defaultPrefs == null) {
            defaultPrefs = context.getSharedPreferences("SpUtil", Context.MODE_PRIVATE);
        }
        return defaultPrefs;
    }

    public static String getSpStringValue(Context context, String key, String defaultValue) {
        return getSpUtilPrefs(context).getString(key, defaultValue);
    }

    public static String getSpString(Context context, String key) {
        return getSpStringValue(context, key, "");
    }

    public static boolean getSpBoolean(Context context, String key, boolean defaultValue) {
        return getSpUtilPrefs(context).getBoolean(key, defaultValue);
    }

    public static long getSpLong(Context context, String key, long defaultValue) {
        return getSpUtilPrefs(context).getLong(key, defaultValue);
    }

    public static int getSpInt(Context context, String key, int defaultValue) {
        return getSpUtilPrefs(context).getInt(key, defaultValue);
    }

    public static void setSpString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getSpUtilPrefs(context).edit();
        editor.putString(key, value);
        // The SpUtil setters all commit synchronously, so the value is on disk when they return.
        editor.commit();
    }

    public static void setSpBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = getSpUtilPrefs(context).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void setSpLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = getSpUtilPrefs(context).edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static void setSpInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = getSpUtilPrefs(context).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void setColoredText(TextView view, String text, int color, int start, int end) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        // start and end index into text, e.g. "Total 12" with 6 and 8 colors "12". Indices outside
        // the text throw IndexOutOfBoundsException, and EXCLUSIVE_EXCLUSIVE leaves text later
        // inserted at either edge uncolored.
        builder.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(builder);
    }

    public static void setCancellationState(Context context, int state) {
        SharedPreferences sp = context.getSharedPreferences(SHARE_DATE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("cancellation_state", state);
        editor.commit();
    }

    public static int getCancellationState(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SHARE_DATE_NAME, Context.MODE_PRIVATE);
        return sp.getInt("cancellation_state", 0);
    }

    public static boolean isValidDate(String format, String str) {
        boolean convertSuccess = true;
        // DateFormat.parse reads from the start of str and can stop before its end, so extra
        // trailing characters do not by themselves make the date invalid.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            // 设置lenient为false. 否则SimpleDateFormat会比较宽松地验证日期，比如2007/02/29会被接受，并转换成2007/03/01
            sdf.setLenient(false);
            sdf.parse(str);
        } catch (ParseException e) {
            convertSuccess = false;
        }
        return convertSuccess;
    }

    /**
     * 将时间格式为时间戳的字符串格式化为日期格式的字符串
     *
     * @param timeDate 时间戳字符串
     * @param pattern 格式，例如常用:yyyy-MM-dd HH:mm:ss
     * @return pattern参数指定的格式
     */

    public static String formatTime(String pattern, String timeDate) {
        if (TextUtils.isEmpty(timeDate)) {
            return "";
        }
        // A string that already matches pattern is returned unchanged, not reformatted.
        if (isValidDate(pattern, timeDate)) {
            return timeDate;
        }

        try {
            long s = Long.parseLong(timeDate);
            // A 10-digit value is read as seconds and scaled to milliseconds, e.g. "1600000000"
            // becomes 1600000000000. Any other length, such as 13 digits, is treated as
            // milliseconds already.
            if (timeDate.length() == 10) {
                s = s * 1000;
            }
            Date d = new Date(s);
            // Formatting uses the device's default time zone and locale.
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            String date = sdf.format(d);
            return date;
        } catch (NumberFormatException e) {
            // Non-numeric text that does not match pattern is passed back unchanged rather than
            // rejected.
            return timeDate;
        }
    }
}

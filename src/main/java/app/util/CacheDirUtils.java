/*
 * Picks a writable cache directory for the app and derives related paths from it. getCacheDir
 * tries the app folder on shared external storage first, but only when storage is mounted and the
 * write permission is granted. It then falls back to the context cache directory and finally to a
 * fixed path under /data/data. getCachePath and getUploadPath both build on that one result.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.pritevio.union.utils.LogUtils;

import java.io.File;
import java.io.IOException;

public class CacheDirUtils {
  public final static String WRITE_STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";

  public static String getUploadPath(Context context) {
    // Every "cache" substring in the absolute path is replaced, so ".../pkg/cache" becomes
    // ".../pkg/upload/" with a trailing slash.
    return getCacheDir(context).getAbsolutePath().replace("cache", "upload/");
  }

  public static File getCacheDir(Context context) {
    File contextCacheDir = null;
    String state;

    try {
      state = Environment.getExternalStorageState();
    } catch (NullPointerException e) {
      state = "";
    } catch (IncompatibleClassChangeError e) {
      state = "";
    }

    if (Environment.MEDIA_MOUNTED.equals(state) && hasStoragePermission(context)) {
      contextCacheDir = getExternalCacheDir(context);
    }

    if (contextCacheDir == null) {
      contextCacheDir = context.getCacheDir();
    }

    if (contextCacheDir == null) {
      String cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
      contextCacheDir = new File(cacheDirPath);
    }

    return contextCacheDir;
  }

  public static String getCachePath(Context context) {
    String path = getCacheDir(context).getAbsolutePath();
    LogUtils.debug("getCachePath: " + path);
    return path;
  }

  public static File getExternalCacheDir(Context context) {
    File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
    File appCacheDir =
        new File(new File(dataDir, context.getPackageName()), "cache");
    // Only a freshly created directory gets the .nomedia marker, which media scanners honor by
    // skipping the folder. A failed mkdirs returns null so getCacheDir falls back, and a failure
    // to create the marker is ignored.
    if (!appCacheDir.exists()) {
      if (!appCacheDir.mkdirs()) {
        return null;
      }

      try {
        new File(appCacheDir, ".nomedia").createNewFile();
      } catch (IOException e) {
      }
    }

    return appCacheDir;
  }

  public static boolean hasStoragePermission(Context context) {
    // checkCallingOrSelfPermission also counts a permission held by an IPC caller, not just this
    // app.
    return context.checkCallingOrSelfPermission(WRITE_STORAGE_PERMISSION)
        == PackageManager.PERMISSION_GRANTED;
  }
}

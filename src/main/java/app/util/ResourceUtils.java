/*
 * Looks up drawables, colors and dimensions through the application context and returns 0 instead
 * of throwing when a lookup fails.
 */
package app.util;

import com.pritevio.union.base.MyApplication;

public class ResourceUtils {

  public static int getDrawableId(String name) {
    int resId = 0;
    try {
      // getIdentifier itself returns 0 for an unknown name; the catch covers other failures such
      // as a missing context.
      resId = MyApplication.getAppContext()
          .getResources()
          .getIdentifier(name, "drawable", MyApplication.getAppContext().getPackageName());
    } catch (Exception e) {

    }
    return resId;
  }

  public static int getColor(int res) {
    int color = 0;
    try {
      // A missing color resource is caught here and also gives 0, the same value as fully
      // transparent black.
      color = androidx.core.content.ContextCompat.getColor(MyApplication.getAppContext(), res);
    } catch (Exception e) {

    }
    return color;
  }

  public static float getDimension(int res) {
    float dis = 0;
    try {
      dis = MyApplication.getAppContext().getResources().getDimension(res);
    } catch (Exception e) {

    }
    return dis;
  }

  public static int getDimensionPixelSize(int res) {
    int dis = 0;
    try {
      // Rounds to the nearest pixel and gives at least 1 for a nonzero size, e.g. 1.5 becomes 2.
      dis = MyApplication.getAppContext().getResources().getDimensionPixelSize(res);
    } catch (Exception e) {

    }
    return dis;
  }

  public static int getDimensionOffset(int res) {
    int dis = 0;
    try {
      // Truncates instead of rounding, e.g. 1.5 becomes 1.
      dis = MyApplication.getAppContext().getResources().getDimensionPixelOffset(res);
    } catch (Exception e) {

    }
    return dis;
  }
}

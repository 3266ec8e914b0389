/*
 * Converts between sp, dp and px using the system display metrics, measures the status bar and
 * navigation bar from framework dimension resources, and colors an activity's status bar.
 * adaptDensity rescales the application's and an activity's metrics so that a 360 dp design width
 * fills the screen. On its first call it stores the original density and font ratio in static
 * fields, and afterwards it listens for font scale changes. On API 19 and 20, the status bar color
 * comes from an extra tagged view on the decor view, which removeStatusBarView finds by its tag.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

public class ScreenUtils {

    /**
     * Original density and scaled density, captured on the first adaptDensity call. 0 means not
     * captured yet, and their ratio preserves the user's font scale.
     */
    public static float sDensity, sScaledDensity;

    public static int getScreenWidth() {
        // Resources.getSystem() gives the system metrics, not the application or activity metrics
        // that adaptDensity rewrites, so these helpers use the device's real density.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }


    public static int spToPx(float spValue) {
        final float fontScale = Resources.getSystem().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds positive values to the nearest integer, the same
        // in all four converters: 10 at scale 2.75 gives 27.5 + 0.5 = 28.
        return (int) (spValue * fontScale + 0.5f);
    }

    public static int pxToSp(float pxValue) {
        final float fontScale = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static int dpToPx(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int pxToDp(float pxValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int getContentHeight(Context context) {
        // The navigation part is the resource value, not a check that a bar is actually on screen.
        return ScreenUtils.getScreenHeight() - ScreenUtils.getStatusBarHeight(context) - ScreenUtils.getNavigationBarHeight(context);
    }

    public static void adaptDensity(@androidx.annotation.NonNull final Activity activity, @androidx.annotation.NonNull final Application application) {
        final DisplayMetrics appDisplayMetrics = application.getResources().getDisplayMetrics();

        // Only the first call captures the base values and registers the callback, so the callback
        // is added once per process.
        if (sDensity == 0) {
            sDensity = appDisplayMetrics.density;
            sScaledDensity = appDisplayMetrics.scaledDensity;
            //监听字体变化
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    if (newConfig != null && newConfig.fontScale > 0) {
                        // After a font size change, only the scaled density base is updated. The
                        // change takes effect on the next adaptDensity call.
                        setBaseScaledDensity(application.getResources().getDisplayMetrics().scaledDensity);
                    }
                }

                @Override
                public void onLowMemory() {

                }
            });
        }
        //保持和设计图一致（适配以宽为基准）
        final float size = 360;
        // Example: 1080 px wide gives density 3.0 and densityDpi 480. With a base density of 2.75
        // and a scaled density of 3.025 (font scale 1.1), the scaled density becomes 3.3.
        float targetDensity = appDisplayMetrics.widthPixels / size;
        float targetScaledDensity = targetDensity * (sScaledDensity / sDensity);
        int targetDensityDpi = (int) (160 * targetDensity);

        // Both the application's and the activity's metrics are written, so lookups through either
        // context use the new values. Dimensions resolved earlier are not recomputed.
        appDisplayMetrics.density = targetDensity;
        appDisplayMetrics.scaledDensity = targetScaledDensity;
        appDisplayMetrics.densityDpi = targetDensityDpi;

        final DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaledDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;
    }

    public static float setBaseScaledDensity(float scaledDensity) {
        sScaledDensity = scaledDensity;
        return scaledDensity;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the framework dimen by name and gives 0 when the resource is absent.
        // getDimensionPixelOffset truncates, while the navigation bar uses getDimensionPixelSize,
        // which rounds.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelOffset(resourceId);
        }
        return result;
    }

    public static int getNavigationBarHeight(Context context) {
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        // A permanent menu key is taken to mean there is no navigation bar, giving 0.
        if (resourceId > 0 && !hasMenuKey) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 设置沉浸式状态栏
     *
     * @param activity
     * @param statusColor 状态栏颜色值
     */
    public static void setStatusBarColor(Activity activity, int statusColor) {
        // On API 21 and above the window paints the color itself. On 19 and 20 a colored view is
        // placed in the status bar area under a translucent bar. Below 19 nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 5.0及以上
            Window window = activity.getWindow();
            //取消设置Window半透明的Flag
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //添加Flag把状态栏设为可绘制模式
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(statusColor);
            //清除window的系统UI标志
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

            // The first child of the content frame is the layout from setContentView, so call this
            // afterwards. Without content, no root view is adjusted.
            ViewGroup root = window.findViewById(android.R.id.content);
            //获取跟组件 这是个FrameLayout 拿到布局中第一个元素
            View rootView = root.getChildAt(0);
            if (rootView != null) {
                //设置根布局不要预留系统窗口的边距空间
                ViewCompat.setFitsSystemWindows(rootView, false);
                // Requests a new insets pass so that the changed fitsSystemWindows applies without
                // waiting for another layout.
                ViewCompat.requestApplyInsets(rootView);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //19及以上 4.4
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //取到内容窗口占的区域(这个区域可以在状态栏的下部 也可以在状态栏的上部)
            ViewGroup root = window.findViewById(android.R.id.content);
            //获取跟组件 这是个FrameLayout 拿到布局中第一个元素
            View rootView = root.getChildAt(0);
            //拿到状态栏高度
            int statusBarHeight = getStatusBarHeight(activity);

            // Removes a previously added color view first, so repeated calls replace it instead of
            // stacking views.
            removeStatusBarView(activity);

            //预设一个和状态栏一样高的View来染色
            addStatusBarView(activity, statusColor, statusBarHeight);

            if (rootView != null) {
                //设置根布局不要预留系统窗口的边距空间
                ViewCompat.setFitsSystemWindows(rootView, false);
            }
        }
    }

    public static View addStatusBarView(Activity activity, int color, int statusBarHeight) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();//DecorView是整个应用窗口的根View

        //添加一个View 用来代替状态栏(这个View就是个木板)
        View statusBarView = new View(activity);
        //设置宽高
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        // TOP gravity in the decor FrameLayout places the view over the status bar area, at the
        // bar's height.
        lp.gravity = Gravity.TOP;
        statusBarView.setLayoutParams(lp);
        //设置颜色
        statusBarView.setBackgroundColor(color);
        // removeStatusBarView searches for this exact tag string, so both must stay the same.
        statusBarView.setTag("statusBarView");
        decorView.addView(statusBarView);
        return statusBarView;
    }

    public static void removeStatusBarView(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();//DecorView是整个应用窗口的根View
        View statusBarView = decorView.findViewWithTag("statusBarView");
        if (null != statusBarView) {
            decorView.removeView(statusBarView);
        }
    }

    public static void setMargins(View v, int l, int t, int r, int b) {
        // Does nothing when the view has no layout params yet or its params carry no margins.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

}

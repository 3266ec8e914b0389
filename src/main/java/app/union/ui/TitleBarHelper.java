/*
 * Static helpers that carry out TitleBarHost operations on the host's TitleBar. Every setter first
 * checks getTitleBar and does nothing when it is null. Getters fall back to empty text for titles
 * and null for icons. findTitleBar searches a view tree depth-first for the first TitleBar,
 * recursing through the host's own findTitleBar.
 */
package app.union.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.bar.TitleBar;

import androidx.annotation.Nullable;

public final class TitleBarHelper {
    public static void setRightText(TitleBarHost host, CharSequence text) {
        if (host.getTitleBar() != null) {
            host.getTitleBar().setRightTitle(text);
        }
    }

    public static CharSequence getRightText(TitleBarHost host) {
        // Returns empty text rather than null when there is no bar, so callers can use the result
        // directly.
        return host.getTitleBar() != null ? host.getTitleBar().getRightTitle() : "";
    }

    public static CharSequence getLeftText(TitleBarHost host) {
        return host.getTitleBar() != null ? host.getTitleBar().getLeftTitle() : "";
    }

    public static void setRightTextValue(TitleBarHost host, CharSequence text) {
        if (host.getTitleBar() != null) {
            host.getTitleBar().setRightTitle(text);
        }
    }

    public static void setRightIcon(TitleBarHost host, Drawable drawable) {
        if (host.getTitleBar() != null) {
            host.getTitleBar().setRightIcon(drawable);
        }
    }

    @Nullable
    public static Drawable getRightIcon(TitleBarHost host) {
        return host.getTitleBar() != null ? host.getTitleBar().getRightIcon() : null;
    }

    public static void setRightIconRes(TitleBarHost host, int drawableRes) {
        if (host.getTitleBar() != null) {
            host.getTitleBar().setRightIcon(drawableRes);
        }
    }

    public static void setRightTextRes(TitleBarHost host, int textRes) {
        if (host.getTitleBar() != null) {
            host.getTitleBar().setRightTitle(textRes);
        }
    }

    public static void onRightClickView(TitleBarHost host, View v) {

    }


    public static void setTitleRes(TitleBarHost host, int id) {
        if (host.getTitleBar() != null) {
            // Resolves the string through the bar's resources and routes it through host.setTitle,
            // so the host's own title handling applies; with no bar, the id is ignored.
            host.setTitle(host.getTitleBar().getResources().getString(id));
        }
    }

    public static void setLeftIcon(TitleBarHost host, Drawable drawable) {
        if (host.getTitleBar() != null) {
            host.getTitleBar().setLeftIcon(drawable);
        }
    }

    @Nullable
    public static Drawable getLeftIcon(TitleBarHost host) {
        return host.getTitleBar() != null ? host.getTitleBar().getLeftIcon() : null;
    }

    public static void setLeftIconRes(TitleBarHost host, int drawableRes) {
        if (host.getTitleBar() != null) {
            host.getTitleBar().setLeftIcon(drawableRes);
        }
    }

    public static void setLeftText(TitleBarHost host, CharSequence text) {
        if (host.getTitleBar() != null) {
            host.getTitleBar().setLeftTitle(text);
        }
    }

    public static void setLeftTextRes(TitleBarHost host, int drawableRes) {
        if (host.getTitleBar() != null) {
            host.getTitleBar().setLeftTitle(drawableRes);
        }
    }

    public static void onLeftClickView(TitleBarHost host, View v) {

    }


    public static void onTitleClickView(TitleBarHost host, View v) {

    }

    public static TitleBar findTitleBar(TitleBarHost host, ViewGroup group) {
        // Children are visited in index order, and each ViewGroup child is searched before its
        // later siblings. For example, with children [FrameLayout holding a TitleBar, TitleBar],
        // the nested one is returned. An empty group, or one with no TitleBar anywhere, yields
        // null.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TitleBar) {
                return (TitleBar) child;
            } else if (child instanceof ViewGroup) {
                // 如果子View是一个ViewGroup，则递归查找
                TitleBar titleBar = host.findTitleBar((ViewGroup) child);
                // The nested search goes through host.findTitleBar, and a null result moves on to
                // the next sibling instead of ending the search.
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        return null;
    }
}

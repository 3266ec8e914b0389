/*
 * Lets an implementing class look up strings, drawables, colors and system services by supplying
 * only a Context. Every default method resolves through getContext(), so it must return a usable
 * context whenever one of them is called.
 */
package com.pritevio.base.action;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

/**
 * 资源处理
 */
public interface ResourcesAction {

    /**
     * 获取上下文
     */
    Context getContext();

    /**
     * 获取 Resources 对象
     */
    default Resources getResources() {
        return getContext().getResources();
    }

    /**
     * 获取 String
     */
    default String getString(@StringRes int id) {
        return getContext().getString(id);
    }

    /**
     * 获取 String
     */
    default String getString(@StringRes int id, Object... formatArgs) {
        // Goes through getResources(), which fills the resource's format specifiers from
        // formatArgs in order.
        return getResources().getString(id, formatArgs);
    }

    /**
     * 获取 Drawable
     */
    default Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(getContext(), id);
    }

    /**
     * 获取 Color
     */
    default int getColor(@ColorRes int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    /**
     * 获取系统级服务
     */
    default <S> S getSystemService(Class<S> serviceClass) {
        // ContextCompat maps the class to a service and returns null when none matches.
        return ContextCompat.getSystemService(getContext(), serviceClass);
    }
}

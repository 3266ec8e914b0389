/*
 * Default methods let any implementing class show a toast through ToastUtils from text, a resource
 * id or an arbitrary object.
 */
package com.pritevio.union.action;

import com.hjq.toast.ToastUtils;

public interface ToastAction {

    default void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    default void toast(int id) {
        ToastUtils.show(id);
    }

    default void toast(Object object) {
        ToastUtils.show(object);
    }
}

/*
 * Lets implementers turn off swipe-back gestures, which stay enabled unless overridden.
 */
package com.pritevio.union.action;

public interface SwipeAction {

    /**
     * 是否使用手势滑动，默认启用
     */
    default boolean isSwipeBackEnabled() {
        return true;
    }
}

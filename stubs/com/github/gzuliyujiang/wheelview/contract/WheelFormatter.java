/* Stand-in for AndroidPicker (com.github.gzuliyujiang), which no registry serves: only the members the app calls. */
package com.github.gzuliyujiang.wheelview.contract;

import androidx.annotation.NonNull;

/** Turns a wheel item into the text the wheel shows. */
public interface WheelFormatter {

    String formatItem(@NonNull Object item);
}

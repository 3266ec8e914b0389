/* Stand-in for AndroidPicker's wheel view (com.github.gzuliyujiang.wheelview), which no registry
 * serves: only the members the app calls. */
package com.github.gzuliyujiang.wheelview.contract;

/** An item of a wheel, shown by its text. */
public interface TextProvider {

    String provideText();
}

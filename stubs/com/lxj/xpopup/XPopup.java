/* Stand-in for XPopup (com.lxj.xpopup), which no registry serves: only the members the app calls. */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

/** Entry point of the popup library: a builder that shows a custom popup over the current screen. */
public class XPopup {

    public static class Builder {
        public Builder(Context context) {
        }

        /** Hands back the popup itself, ready for {@link BasePopupView#show()}. */
        public BasePopupView asCustom(BasePopupView popupView) {
            return popupView;
        }
    }
}

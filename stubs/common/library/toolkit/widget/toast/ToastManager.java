/* Stand-in for the common.library.toolkit toast manager, which no registry serves: only the members
 * the app calls. */
package common.library.toolkit.widget.toast;

import android.content.Context;

import com.hjq.toast.ToastUtils;

public final class ToastManager {

    private static final ToastManager INSTANCE = new ToastManager();

    private ToastManager() {
    }

    public static ToastManager getInstance() {
        return INSTANCE;
    }

    /** Shows a short toast; an empty text shows nothing. */
    public void show(Context context, String text) {
        ToastUtils.show(text);
    }
}

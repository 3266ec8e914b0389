/*
 * Declares the view contract, which supplies a Context, and the presenter contract, which checks
 * strings for emptiness.
 */
package com.pritevio.union.ui.face.presenter;

import android.content.Context;

public interface BaseContract {

    interface BaseView {

        Context getContext();
    }

    interface BasePresenter {
        boolean isEmpty(String mess);
    }
}

/* Stand-in for Curtain (com.qw.curtain), which no registry serves: only the members the app calls. */
package com.qw.curtain.lib;

import android.view.View;

/** A click on a view of the guide's top layout, with the guide it is on. */
public interface OnViewInTopClickListener<T> {

    void onClick(View current, T currentHost);
}

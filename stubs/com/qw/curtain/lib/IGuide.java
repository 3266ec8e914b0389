/* Stand-in for Curtain (com.qw.curtain), which no registry serves: only the members the app calls. */
package com.qw.curtain.lib;

/** A guide on screen. */
public interface IGuide {

    void dismiss();
}

/*
 * Static helper answering whether a Checkable counts as enabled; it returns true.
 */
package app.union.ui;

public final class EnableChecks {

    public static boolean isEnabled(Checkable checkable) {
        return true;
    }

}

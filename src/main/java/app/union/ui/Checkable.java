/*
 * Contract for an object that can report whether it is ready.
 */
package app.union.ui;

public interface Checkable {

    boolean isReady();
}

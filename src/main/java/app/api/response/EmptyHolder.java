/*
 * Declares no fields or methods, only a public no-argument constructor, and cannot be subclassed.
 */
package app.api.response;

public final class EmptyHolder {

    public EmptyHolder() {}
}

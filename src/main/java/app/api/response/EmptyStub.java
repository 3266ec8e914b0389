/*
 * Like EmptyHolder, a final class with no fields or methods beyond a public no-argument
 * constructor.
 */
package app.api.response;

public final class EmptyStub {

    public EmptyStub() {}
}

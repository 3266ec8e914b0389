package app.main.core.common;

/**
 * The object the in-app browser hands its pages as {@code window.app}. The tree names no call the
 * pages make on it, so it offers none.
 */
public final class AppJsInterface {
}

/*
 * Unchecked exception with no message; the int constructor's argument is ignored.
 */
package app.coroutines.support;

public final class UninitializedException extends RuntimeException {
    public UninitializedException() {}

    public UninitializedException(int i) {}
}

/*
 * Unchecked exception; the int constructor ignores its argument and sets no message.
 */
package app.coroutines.support;

public class FailureException extends RuntimeException {
    public FailureException() {}

    public FailureException(int i) {}
}

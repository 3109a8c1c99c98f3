/*
 * Unchecked exception with an optional message, so callers need not declare it.
 */
package app.coroutines.support;

public final class ControlFlowException extends RuntimeException {
    public ControlFlowException() {}

    public ControlFlowException(String msg) {
        super(msg);
    }
}

/*
 * NullPointerException subtype; only the String constructor sets a message, and the int one
 * discards its argument.
 */
package app.coroutines.support;

public class NullValueException extends NullPointerException {
    public NullValueException() {}

    public NullValueException(int i) {}

    public NullValueException(String s) {
        super(s);
    }
}

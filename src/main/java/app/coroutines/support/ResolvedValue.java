/*
 * Kotlin Lazy whose value is supplied up front, so it always reports itself initialized and
 * getValue returns the stored object without computing anything.
 */
package app.coroutines.support;

import java.io.Serializable;

import kotlin.Lazy;

public final class ResolvedValue implements Lazy, Serializable {
    public final Object value;

    public ResolvedValue(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    /**
     * A null value prints as "null" through String.valueOf.
     */
    public String toString() {
        return String.valueOf(value);
    }
}

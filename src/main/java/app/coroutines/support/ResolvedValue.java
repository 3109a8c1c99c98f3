package app.coroutines.support;

import java.io.Serializable;

public final class ResolvedValue implements ValueHolder, Serializable {
    public final Object value;

    public ResolvedValue(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    public String toString() {
        // A null value prints as "null" instead of throwing.
        return String.valueOf(value);
    }
}

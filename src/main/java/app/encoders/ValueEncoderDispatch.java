/*
 * Adapts static JSON value encoders to ValueEncoder: kind 0 encodes the object as a String, and
 * every other kind encodes it as a Boolean.
 */
package app.encoders;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public final class ValueEncoderDispatch implements ValueEncoder {
    public final int kind; // 0 = String value, otherwise Boolean value

    public ValueEncoderDispatch(int kind) {
        this.kind = kind;
    }

    @Override
    public void encode(Object obj, Object ctx) {
        // Both casts happen at call time, so a value of the wrong type for the chosen kind throws
        // ClassCastException.
        switch (kind) {
            case 0:
                JsonDataEncoderBuilder.c((String) obj, (ValueEncoderContext) ctx);
                break;
            default:
                JsonDataEncoderBuilder.a((Boolean) obj, (ValueEncoderContext) ctx);
        }
    }
}

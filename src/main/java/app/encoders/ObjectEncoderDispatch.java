/*
 * Adapts a static encoding routine to the ObjectEncoder interface: kind 0 uses the JSON builder's
 * routine and any other kind uses the protobuf builder's routine.
 */
package app.encoders;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.google.firebase.encoders.proto.ProtobufEncoder;

public final class ObjectEncoderDispatch implements ObjectEncoder {
    public final int kind; // 0 = JsonDataEncoderBuilder, otherwise ProtobufEncoder

    public ObjectEncoderDispatch(int kind) {
        this.kind = kind;
    }

    @Override
    public void encode(Object obj, Object ctx) {
        // The context is cast to ObjectEncoderContext, so a context of another type throws
        // ClassCastException before any encoding starts.
        switch (kind) {
            case 0:
                JsonDataEncoderBuilder.b(obj, (ObjectEncoderContext) ctx);
                break;
            default:
                ProtobufEncoder.Builder.a(obj, (ObjectEncoderContext) ctx);
        }
    }
}

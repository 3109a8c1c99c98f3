package midi.meta;

import parsing.MetaEventData;

/**
 * A meta event of a type not decoded here, or of a known type with an unexpected length; data
 * keeps its raw bytes.
 */
public class GenericMetaEvent extends MetaEvent {
    public final byte[] data;

    public GenericMetaEvent(long tick, long delta, MetaEventData meta) {
        super(tick, delta, meta.type, meta.length);
        this.data = meta.data;
    }
}

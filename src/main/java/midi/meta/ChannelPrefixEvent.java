package midi.meta;

import encoding.VariableLengthInt;

/**
 * Meta type 0x20: the channel the following meta events refer to.
 */
public class ChannelPrefixEvent extends MetaEvent {
    public int channel;

    public ChannelPrefixEvent(long tick, long delta, VariableLengthInt length) {
        super(tick, delta, 0x20, length);
    }
}

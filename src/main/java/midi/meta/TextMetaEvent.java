package midi.meta;

import encoding.VariableLengthInt;

/**
 * Meta types 0x01 to 0x07: text, copyright, track name, instrument, lyric, marker, cue point.
 */
public class TextMetaEvent extends MetaEvent {
    public final String text;

    public TextMetaEvent(long tick, long delta, int type, String text) {
        super(tick, delta, type, new VariableLengthInt(text.length()));
        this.text = text;
    }

    @Override
    public String toString() {
        return super.toString() + ": " + text;
    }
}

package app.metronome;

import midi.event.MidiEvent;

import midi.meta.TimeSignatureEvent;

public final class Metronome extends MidiEvent {
    public int baseTempo;
    public TimeSignatureEvent signature;
    public int beat;
    public double beatLength;
    public int interval;
    public int beatIndex;

    public Metronome(long j, long j2) {
        super(j, j2);
    }

    @Override
    public final int compareTo(Object o) {
        MidiEvent midiEvent = (MidiEvent) o;
        return 0;
    }

    // Derives the tick interval from the signature's beat value
    public final void applySignature(TimeSignatureEvent timeSignature) {
        this.signature = timeSignature;
        this.beatIndex = 0;
        int i = timeSignature.beatValue;
        int i2 = this.baseTempo;
        // Beat values 12, 24, 48 and 96 give half, one, two and four times baseTempo. For example,
        // baseTempo 480 with 48 gives 960. Any other value keeps the previous interval.
        if (i != 12) {
            if (i != 24) {
                if (i != 48) {
                    if (i == 96) {
                        this.interval = i2 * 4;
                        return;
                    }
                    return;
                }
                this.interval = i2 * 2;
                return;
            }
            this.interval = i2;
            return;
        }
        this.interval = i2 / 2;
    }

    @Override
    public final String toString() {
        return "Metronome: " + this.beat + "\t" + (this.beatIndex + 1);
    }
}

/*
 * A MIDI event that carries metronome state: a beat number, a zero-based position in the measure,
 * and a tick interval worked out from the resolution held in baseTempo and the current time
 * signature.
 */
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
        // Example with baseTempo 480: beat value 12 gives 240, 24 gives 480, 48 gives 960, and 96
        // gives 1920. Any other beat value keeps the previous interval, but beatIndex still
        // restarts at 0.
        this.signature = timeSignature;
        this.beatIndex = 0;
        int beatValue = timeSignature.beatValue;
        int tempo = this.baseTempo;
        if (beatValue != 12) {
            if (beatValue != 24) {
                if (beatValue != 48) {
                    if (beatValue == 96) {
                        this.interval = tempo * 4;
                        return;
                    }
                    return;
                }
                this.interval = tempo * 2;
                return;
            }
            this.interval = tempo;
            return;
        }
        this.interval = tempo / 2;
    }

    @Override
    public final String toString() {
        // beatIndex counts from zero, so one is added to print it.
        return "Metronome: " + this.beat + "\t" + (this.beatIndex + 1);
    }
}

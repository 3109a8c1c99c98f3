package runnables;

import app.metronome.MetronomeScheduler;

import midi.event.MidiEvent;

import playback.ConsentBuilder;

/**
 * The playback loop that MetronomeScheduler.start2 runs on its own thread (mode 19). Every few
 * milliseconds it advances the elapsed tick count by the time that passed, at the scheduler's
 * current tickPeriod (microseconds per quarter note) and resolution (ticks per quarter note), and
 * dispatches, track by track in file order, every event whose tick has been reached. It stops when
 * running is cleared or every track is used up.
 */
public final class IndexedRunnable implements Runnable {
    private static final long STEP_MS = 5;

    public final Object target;
    public final int mode;

    public IndexedRunnable(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void run() {
        MetronomeScheduler scheduler = (MetronomeScheduler) target;
        long last = System.nanoTime();
        while (scheduler.running) {
            long now = System.nanoTime();
            double micros = (now - last) / 1000.0;
            last = now;
            scheduler.elapsed += micros * scheduler.resolution / scheduler.tickPeriod;
            boolean more = false;
            for (ConsentBuilder track : scheduler.tracks) {
                if (track == null) continue;
                track.pending.clear();
                while (track.current != null && track.current.tick <= scheduler.elapsed) {
                    track.pending.add(track.current);
                    track.current = track.iterator.hasNext() ? (MidiEvent) track.iterator.next() : null;
                }
                for (Object event : track.pending) {
                    scheduler.dispatch((MidiEvent) event);
                }
                if (track.current != null) more = true;
            }
            if (!more) {
                scheduler.running = false;
                return;
            }
            try {
                Thread.sleep(STEP_MS);
            } catch (InterruptedException e) {
                scheduler.running = false;
                return;
            }
        }
    }
}

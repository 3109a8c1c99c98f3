/*
 * Plays back a parsed MIDI song and passes its events to subscribed listeners. reset gives each
 * track a cursor at its first event, and the constructor calls it once the metronome exists.
 * dispatch updates tempo or time-signature state and then notifies the listeners registered for
 * the event's exact class, then those registered for MidiEvent. Note events move the lesson
 * activity's piano guide, and note-offs count toward a UI update. start2 starts one worker thread
 * each time running goes from false to true.
 */
package app.metronome;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import playback.ConsentBuilder;

import midi.event.MidiEvent;
import midi.event.NoteEvent;
import midi.event.NoteOffEvent;

import com.lorleza.learnpiano.playmusic.instrument.MyApplication;
import com.lorleza.learnpiano.playmusic.instrument.pianolession.PianoLessonActivity;
import com.lorleza.learnpiano.playmusic.instrument.pianolession.model.MidiPianoData;

import midi.meta.TempoEvent;
import midi.meta.TimeSignatureEvent;

import pianodata.PianoData;

import midi.file.MidiFileParser;
import midi.file.MidiTrackChunk;

import piano.lesson.EventListener;
import piano.lesson.KeyPressCoroutineKt;
import piano.lesson.KeyReleaseCoroutineKt;
import piano.lesson.LessonPlayer;
import piano.lesson.LessonUiUpdateTask;

import runnables.IndexedRunnable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;


public final class MetronomeScheduler {
    /**
     * One cursor per song track. It is allocated on the first reset and reused afterwards, so its
     * length is the track count at that time.
     */
    public ConsentBuilder[] tracks;
    /**
     * Maps an event class to its listeners; subscribe keeps it in step with typesByListener, which
     * maps each listener to its classes.
     */
    public final HashMap listenersByType;
    public final HashMap typesByListener;
    public boolean running;
    /**
     * Playback speed factor that divides every tick period, so 2.0 halves each period.
     */
    public float tempo;

    public final Metronome metronome;
    public final MidiFileParser song;

    /**
     * Ticks per quarter note from the file header; the metronome also takes it as its base.
     */
    public final int resolution;

    public double elapsed;
    /**
     * Microseconds per quarter note after the speed factor. It starts from 500000, the MIDI
     * default of 120 beats per minute, so a tempo of 1.25 gives 400000.
     */
    public int tickPeriod;

    public MetronomeScheduler(MidiFileParser midiFileParser, float f) {
        this.tempo = f;
        this.song = midiFileParser;
        this.tickPeriod = Math.round(500000.0F / this.tempo);
        int i = midiFileParser.ticksPerQuarter;
        this.resolution = i;
        this.listenersByType = new HashMap();
        this.typesByListener = new HashMap();
        TimeSignatureEvent timeSignature = new TimeSignatureEvent();
        Metronome metronome = new Metronome(0L, 0L);
        metronome.baseTempo = i;
        metronome.applySignature(timeSignature);
        metronome.beat = 1;
        this.metronome = metronome;
        // reset must come after the metronome is assigned, because it applies a fresh signature to
        // it.
        reset();
    }

    public final void dispatch(final MidiEvent midiEvent) {
        if (midiEvent.getClass().equals(TempoEvent.class)) {
            // The file's microseconds per quarter note is scaled by the speed factor. For example,
            // 600000 at tempo 1.5 gives 400000.
            this.tickPeriod = Math.round(((TempoEvent) midiEvent).microsecondsPerQuarter / this.tempo);
        }
        else if (midiEvent.getClass().equals(TimeSignatureEvent.class)) {
            Metronome metronome = this.metronome;
            // The metronome is dispatched again only when a signature arrives mid-measure, that
            // is, when beatIndex is not 0. Because it is sent after applySignature, listeners see
            // the new interval and beatIndex 0. As a Metronome, it reaches only the Metronome and
            // MidiEvent listeners.
            boolean noReDispatch = metronome.beatIndex+1 == 1;
            metronome.applySignature((TimeSignatureEvent) midiEvent);
            if (!noReDispatch) this.dispatch(metronome);
        }
        // Lookup is by exact class. A listener registered for any superclass other than MidiEvent
        // gets nothing, and one registered for both the class and MidiEvent is called twice.
        notifyListeners(midiEvent, midiEvent.getClass());
        notifyListeners(midiEvent, MidiEvent.class);
    }

    public final void subscribe(EventListener eventListener, Class<?> eventType) {
        {
            final HashMap map = this.listenersByType;
            // The first listener for a class creates its list and later ones are appended. Repeats
            // are not checked, so a listener subscribed twice is notified twice.
            if (map.get(eventType) == null) {
                final ArrayList arrayList = new ArrayList();
                arrayList.add(eventListener);
                map.put(eventType, arrayList);
            } else {
                ((List) map.get(eventType)).add(eventListener);
            }
        }
        {
            final HashMap map2 = this.typesByListener;
            if (map2.get(eventListener) == null) {
                final List arrayList2 = new ArrayList();
                arrayList2.add(eventType);
                map2.put(eventListener, arrayList2);
            } else {
                ((List) map2.get(eventListener)).add(eventType);
            }
        }
    }

    public final void reset() {
        this.running = false;
        this.elapsed = 0.0;
        TimeSignatureEvent timeSignature = new TimeSignatureEvent();
        Metronome metronome = this.metronome;
        metronome.applySignature(timeSignature);
        ArrayList arrayList = this.song.tracks;
        if (this.tracks == null) {
            this.tracks = new ConsentBuilder[arrayList.size()];
        }
        for (int i = 0; i < arrayList.size(); i++) {
            ConsentBuilder[] consentBuilders = this.tracks;
            MidiTrackChunk midiTrackChunk = (MidiTrackChunk) arrayList.get(i);
            ConsentBuilder controlEvent = new ConsentBuilder();
            Iterator listIterator = midiTrackChunk.events.iterator();
            controlEvent.iterator = listIterator;
            controlEvent.pending = new ArrayList();
            // An empty track leaves current unset, so that track has no event waiting.
            if (listIterator.hasNext()) {
                controlEvent.current = (MidiEvent) listIterator.next();
            }
            consentBuilders[i] = controlEvent;
        }
    }

    public final void notifyListeners(MidiEvent event, Class<?> cls) {
        List<EventListener> list = (List) this.listenersByType.get(cls);
        if (list == null) return;
        for (EventListener eventListener : list) {
            eventListener.getClass();
            System.out.println("Individual Listener received event: " + event);
            if (event instanceof NoteEvent) {
                LessonPlayer lessonPlayer = eventListener.player;
                PianoLessonActivity activity = lessonPlayer.activity;
                int midiNote = ((NoteEvent) event).data1;
                boolean guideEnabled = MyApplication.guideEnabled;
                MidiPianoData midiPianoData = PianoData.dataForNote(midiNote);
                if (midiPianoData != null) {
                    // Map the piano key to a guide group and a dot position within it
                    if (midiPianoData.isBlackKey()) {
                        // Black keys use groups of five counted from key 48. For example, key 58
                        // gives group 2, dot 0, and key 52 would give dot 4 but is forced to 0.
                        int pianoGuide = (midiPianoData.getPianoKey() - 48) / 5;
                        int dot_position = midiPianoData.getPianoKey() == 52 ? 0 : (midiPianoData.getPianoKey() - 48) % 5;
                        activity.checkPianoScroll(pianoGuide, dot_position, true);
                        // The coroutine runs on the activity's lifecycle scope, so it is cancelled
                        // along with the activity.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, continuation) -> KeyPressCoroutineKt.keyPressCoroutine(activity, pianoGuide, dot_position, continuation));
                    } else {
                        // White keys use groups of seven offset by 5. For example, key 10 gives
                        // group 2, dot 1. Keys 0 and 1 (A0, B0) use the key itself as the dot.
                        int pianoGuide = (midiPianoData.getPianoKey() + 5) / 7;
                        int dot_position = midiPianoData.getPianoKey() > 1 ? (midiPianoData.getPianoKey() + 5) % 7 : midiPianoData.getPianoKey();
                        activity.checkPianoScroll(pianoGuide, dot_position, false);
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, continuation) -> KeyReleaseCoroutineKt.keyReleaseCoroutine(activity, pianoGuide, dot_position, continuation));
                    }
                }
            } else if (event instanceof NoteOffEvent) {
                LessonPlayer lessonPlayer = eventListener.player;
                // Each note-off counts toward restCount. Once the count is reached, every later
                // note-off also posts a UI update to the main thread, because the count is not
                // cleared here.
                lessonPlayer.pendingCount++;
                if (lessonPlayer.pendingCount >= lessonPlayer.restCount) {
                    lessonPlayer.activity.runOnUiThread(new LessonUiUpdateTask(lessonPlayer.activity, 0));
                }
            }
        }
    }

    public final synchronized void start2() {
        // The check and the set happen under the lock, so concurrent calls start only one thread;
        // reset clears running.
        if (this.running) return;
        this.running = true;
        new Thread(new IndexedRunnable(this, 19)).start();
    }
}

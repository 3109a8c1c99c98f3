/*
 * A coroutine body that marks the next expected note on the on-screen piano as a hint. It peeks at
 * the head of the lesson controller's event queue without removing it, and maps the note number to
 * a key group and position through PianoData. It then scrolls the piano so the key is visible,
 * finds the matching black or white key in that group, adds it to the view's hint set and redraws
 * only that key's bounds. The body has no suspension point and returns Unit after one pass.
 */
package piano.lesson;

import kotlinx.coroutines.CoroutineScope;

import com.oblabex.pianoview.entity.PianoKey;
import com.oblabex.pianoview.view.PianoView;
import com.lorleza.learnpiano.playmusic.instrument.MyApplication;
import com.lorleza.learnpiano.playmusic.instrument.pianolession.PianoLessonActivity;
import com.lorleza.learnpiano.playmusic.instrument.pianolession.model.MidiPianoData;


import pianodata.PianoData;

import midi.event.NoteEvent;
import midi.event.TimedEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class LessonKeyHighlightCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PianoLessonActivity activity;


    /**
     * Each launch gets a fresh instance bound to the same activity and completion.
     */
    @Override
    public final Continuation create(Object object, Continuation completion) {
        return new LessonKeyHighlightCoroutine(this.activity, completion);
    }


    /**
     * Builds a new instance for this call and runs it at once with a Unit result.
     */
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LessonKeyHighlightCoroutine)this.create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        PianoLessonActivity this_ = this.activity;
        // The cast requires the queue head to be a NoteEvent; any other event type throws
        // ClassCastException. Because peek leaves the event queued, running this again hints the
        // same note.
        TimedEvent exp = (NoteEvent) this_.controller.eventQueue.peek();
        if (exp != null) {

            boolean initialized = MyApplication.initialized;
            // data1 is the note number; when PianoData has no entry for it, nothing is scrolled or
            // highlighted.
            MidiPianoData data = PianoData.dataForNote(exp.data1);
            if (data != null) {
                boolean blackKey = data.isBlackKey();
                // Scrolling comes before highlighting, so the invalidated key is the one placed on
                // screen.
                this_.checkPianoScroll(data.getGroup(), data.getPositionOnGroup(), blackKey);
                boolean isBlack = data.isBlackKey();
                int i = 0;
                if (isBlack) {
                    PianoView pianoView = this_.getBinding().pianoView;
                    int group = data.getGroup();
                    int positionOnGroup = data.getPositionOnGroup();
                    // Black and white keys are kept in separate arrays per group. The group
                    // selects the array, and positionOnGroup finds the key by its position in the
                    // group.
                    PianoKey[] keys = pianoView.piano.getBlackPianoKeys().get(group);
                    int length = keys.length;
                    for (; i < length; i++) {
                        PianoKey key = keys[i];
                        if (key.getPositionOfGroup() == positionOnGroup) {
                            pianoView.hintKeys.add(key);
                            // Only the key's drawable bounds are redrawn, not the whole piano
                            // view.
                            pianoView.invalidate(key.getKeyDrawable().getBounds());
                            // The search stops at the first key with that position, so one key is
                            // added per run.
                            break;
                        }
                    }
                } else {
                    PianoView pianoView = this_.getBinding().pianoView;
                    int group = data.getGroup();
                    int positionOnGroup = data.getPositionOnGroup();
                    PianoKey[] keys = pianoView.piano.getWhitePianoKeys().get(group);
                    int length = keys.length;
                    for (; i < length; i++) {
                        PianoKey key = keys[i];
                        if (key.getPositionOfGroup() == positionOnGroup) {
                            pianoView.hintKeys.add(key);
                            pianoView.invalidate(key.getKeyDrawable().getBounds());
                            break;
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    public LessonKeyHighlightCoroutine(PianoLessonActivity activity, Continuation completion) {
        // Arity 2 matches invoke, which takes a scope and a continuation.
        super(2, completion);
        this.activity = activity;
    }
}

/*
 * Receives a Float through a one-argument callback and applies it to the lesson screen according
 * to mode. In mode 0 the value is a playback speed: it is stored on the activity and on the
 * controller, the speed text is refreshed, and the value is set as the tempo of the controller's
 * metronome scheduler if one exists. Other modes pass the value to setHintDelay.
 */
package piano.lesson;

import com.lorleza.learnpiano.playmusic.instrument.pianolession.PianoLessonActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.metronome.MetronomeScheduler;

public final class LessonSpeedListener implements Function1 {
    public final int mode;
    public final PianoLessonActivity activity;


    @Override
    public final Object invoke(Object objectValue) {
        PianoLessonActivity this_ = this.activity;
        int a_mode = this.mode;
        // Unboxing throws if the argument is null or not a Float.
        float f = (Float) objectValue;
        switch (a_mode) {
            case 0:
                this_.playbackSpeed = f;
                this_.updateSpeedText();
                LessonPlayer lessonPlayer = this_.controller;
                lessonPlayer.playbackSpeed = f;
                MetronomeScheduler scheduler = lessonPlayer.player;
                // With no scheduler, only the stored speeds change and no tempo is set.
                if (scheduler != null) {
                    scheduler.tempo = f;
                }

                return Unit.INSTANCE;
            default:
                this_.setHintDelay(f);
                // The same value is read as a hint delay here, not as a speed.
                return Unit.INSTANCE;
        }
    }

    public LessonSpeedListener(PianoLessonActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}

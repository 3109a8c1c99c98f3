/*
 * Starts the stored intent from the stored PlayPianoActivity when invoked and returns Unit, the
 * Kotlin no-value result a Function0 needs; the mode is kept but leads to one call either way.
 */
package app.piano.handlers;

import android.content.Context;
import android.content.Intent;

import com.lorleza.learnpiano.playmusic.instrument.playpiano.PlayPianoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 callbacks of PlayPianoActivity that start the given intent; both modes do the same.
 */
public final class IntentStarter implements Function0 {
    public final int mode;
    public final PlayPianoActivity activity;
    public final Intent intent;

    @Override
    public final Object invoke() {
        Intent intent = this.intent;
        // The activity serves as the Context, so the intent can be started without a new-task
        // flag.
        Context context = this.activity;
        switch (mode) {
            case 0:
                context.startActivity(intent);
                return Unit.INSTANCE;
            default:
                context.startActivity(intent);
                return Unit.INSTANCE;
        }
    }

    public IntentStarter(PlayPianoActivity activity, Intent intent, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.intent = intent;
    }
}

/*
 * Zero-argument callback bound to a PreviewActivity; depending on the kind fixed at construction,
 * it either opens the record list for a result or closes the preview with an OK result, and both
 * paths return Unit.
 */
package app.piano.actions;

import android.app.Activity;
import android.content.Intent;

import com.lorleza.learnpiano.playmusic.instrument.learnpiano.RecordListActivity;
import com.lorleza.learnpiano.playmusic.instrument.preview.PreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreviewLaunchAction implements Function0 {
    public final int kind; // 0 = open RecordListActivity, otherwise setResult OK + finish
    public final PreviewActivity activity;

    public PreviewLaunchAction(PreviewActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                Intent intent = new Intent(activity, RecordListActivity.class);
                // The extra is an int flag: 1 when the activity reports a piano record, 0
                // otherwise.
                if (activity.isPianoRecord()) intent.putExtra("BUNDLE_IS_PIANO_RECORD", 1);
                else intent.putExtra("BUNDLE_IS_PIANO_RECORD", 0);
                // Request code 102 identifies this launch when its result returns to the activity.
                activity.startActivityForResult(intent, 102);
                return Unit.INSTANCE;
            }
            default: {
                // The result must be set before finish so the caller receives RESULT_OK with an
                // empty intent.
                activity.setResult(Activity.RESULT_OK, new Intent());
                activity.finish();
                return Unit.INSTANCE;
            }
        }
    }
}

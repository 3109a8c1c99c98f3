/*
 * Performs one navigation or screen action of a PlayPianoActivity each time it is invoked, and the
 * mode chosen at construction picks the branch. Most branches start another activity, some for a
 * result that returns to the activity's onActivityResult under the given request code. Other
 * branches call methods on the activity, pop its fragment back stack or finish it. An instance
 * holds only the activity and mode, so each invocation repeats the same action.
 */
package app.piano.handlers;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import app.analytics.AnalyticsLogger;
import app.navigation.ActivityHelper;

import com.lorleza.learnpiano.playmusic.instrument.jalvenor.JalveNorActivity;
import com.lorleza.learnpiano.playmusic.instrument.guitar.GuitarScreenActivity;
import com.lorleza.learnpiano.playmusic.instrument.home.HomeActivity;
import com.lorleza.learnpiano.playmusic.instrument.learnpiano.RecordListActivity;
import com.lorleza.learnpiano.playmusic.instrument.pianolessonlist.PianoLessonListActivity;
import com.lorleza.learnpiano.playmusic.instrument.playpiano.PlayPianoActivity;
import com.lorleza.learnpiano.playmusic.instrument.playpiano.christmasgift.ChristmasGiftActivity;
import com.lorleza.learnpiano.playmusic.instrument.playpiano.newyearevent.NewYearEventActivity;
import com.lorleza.learnpiano.playmusic.instrument.playpiano.prirenix.PrireNixActivity;
import com.lorleza.learnpiano.playmusic.instrument.playpiano.ramadanevent.RamadanEventActivity;
import com.lorleza.learnpiano.playmusic.instrument.preview.PreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 callbacks of PlayPianoActivity, selected by mode: launching other screens,
 * creating helpers, popping the back stack and finishing.
 */
public final class PlayPianoLauncher implements Function0 {
    /**
     * Selects the branch of invoke; negative values and values above 15 fall to the default, which
     * opens the lesson list.
     */
    public final int mode;
    public final PlayPianoActivity activity;

    /**
     * Most modes return Unit, but mode 0 returns a new PlayPianoLauncher with mode 2 and mode 5 a
     * new PlayPianoPromoManager, so callers of those modes must use the returned object.
     */
    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // Nothing is launched here; the returned launcher opens NewYearEventActivity with
                // request code 284 only when it is invoked itself.
                return new PlayPianoLauncher(activity, 2);
            case 1:
                // JalveNorActivity is the only screen here started with request code 285, so its
                // result can be told apart from those of the event screens.
                activity.startActivityForResult(new Intent(activity, JalveNorActivity.class), 285);
                return Unit.INSTANCE;
            case 2:
                // NewYearEventActivity, PrireNixActivity, ChristmasGiftActivity and
                // RamadanEventActivity all use request code 284, so a result under that code may
                // come from any of them.
                activity.startActivityForResult(new Intent(activity, NewYearEventActivity.class), 284);
                return Unit.INSTANCE;
            case 3:
                activity.startActivity(new Intent(activity, PianoLessonListActivity.class));
                return Unit.INSTANCE;
            case 4:
                activity.startActivityForResult(new Intent(activity, PrireNixActivity.class), 284);
                return Unit.INSTANCE;
            case 5:
                return new PlayPianoPromoManager(activity);
            case 6:
                activity.startActivityForResult(new Intent(activity, ChristmasGiftActivity.class), 284);
                return Unit.INSTANCE;
            case 7:
                activity.startActivity(new Intent(activity, GuitarScreenActivity.class));
                return Unit.INSTANCE;
            case 8:
                // Pops only the top back-stack entry; the pop runs asynchronously rather than
                // before this method returns.
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                supportFragmentManager.popBackStack();
                return Unit.INSTANCE;
            case 9:
                activity.showRecordFragment();
                return Unit.INSTANCE;
            case 10:
                // The record controller is inflated before RecordListActivity is launched under
                // request code 102, and the click is logged after the launch.
                activity.inflatePlayRecordController();
                activity.startActivityForResult(new Intent(activity, RecordListActivity.class), 102);
                AnalyticsLogger.logEvent("on_piano_button_record_list_clicked");
                return Unit.INSTANCE;
            case 11:
                activity.startActivityForResult(new Intent(activity, RamadanEventActivity.class), 284);
                return Unit.INSTANCE;
            case 12:
                activity.onScreenReady();
                return Unit.INSTANCE;
            case 13:
                activity.startActivity(new Intent(activity, HomeActivity.class));
                // finish follows startActivity, so HomeActivity opens while this screen is removed
                // rather than left beneath it.
                activity.finish();
                return Unit.INSTANCE;
            case 14:
                // Delivered to whichever screen started this activity for a result.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                return Unit.INSTANCE;
            case 15:
                Intent intent = new Intent(activity, PreviewActivity.class);
                // The current title and a true record flag travel as extras, and PreviewActivity
                // shares request code 102 with the record list.
                intent.putExtra("BUNDLE_FILE_TITLE", activity.getCurrentTitle());
                intent.putExtra("BUNDLE_IS_PIANO_RECORD", true);
                activity.startActivityForResult(intent, 102);
                return Unit.INSTANCE;
            default:
                ActivityHelper.openLessonList(activity);
                return Unit.INSTANCE;
        }
    }

    public PlayPianoLauncher(PlayPianoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}

/*
 * A Function0 that, when invoked, opens the screen chosen by the option code fixed at construction
 * and then returns Unit. Codes 2 and 3 go through the activity's result launchers, so their
 * outcome is delivered back to those launchers' callbacks. The other codes use plain
 * startActivity.
 */
package app.home;

import android.content.Intent;

import com.lorleza.learnpiano.playmusic.instrument.drumset.DrumSetNewActivity;
import com.lorleza.learnpiano.playmusic.instrument.guitar.GuitarScreenActivity;
import com.lorleza.learnpiano.playmusic.instrument.home.HomeActivity;
import com.lorleza.learnpiano.playmusic.instrument.language.LanguageActivity;
import com.lorleza.learnpiano.playmusic.instrument.playpiano.PlayPianoActivity;
import com.lorleza.learnpiano.playmusic.instrument.saxophone.SaxoPhoneScreenActivity;
import com.lorleza.learnpiano.playmusic.instrument.theme.ThemeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeMenuAction implements Function0 {
    public final int option;
    public final HomeActivity activity;

    public HomeMenuAction(HomeActivity activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {

        HomeActivity activity = this.activity;
        // Code 0 opens saxophone, 1 guitar and 4 language; any other code, for example 5 or -1,
        // opens the drum set screen.
        switch (option) {
            case 0: {
                boolean themeApplied = HomeActivity.themeApplied;
                activity.startActivity(new Intent(activity, SaxoPhoneScreenActivity.class));
                break;
            }
            case 1: {
                boolean themeApplied = HomeActivity.themeApplied;
                activity.startActivity(new Intent(activity, GuitarScreenActivity.class));
                break;
            }
            case 2:
                // Option 2 starts the piano screen through languageResultLauncher, so its result
                // reaches whatever callback that launcher was registered with.
                activity.languageResultLauncher.launch(new Intent(activity, PlayPianoActivity.class));
                break;
            case 3:
                // Option 3 opens the theme screen through purchaseResultLauncher, which delivers
                // its result to that launcher's callback.
                activity.purchaseResultLauncher.launch(new Intent(activity, ThemeActivity.class));
                break;
            case 4: {
                boolean themeApplied = HomeActivity.themeApplied;
                activity.startActivity(new Intent(activity, LanguageActivity.class));
                break;
            }
            default: {
                boolean themeApplied = HomeActivity.themeApplied;
                activity.startActivity(new Intent(activity, DrumSetNewActivity.class));
            }
        }

        // Returns Unit.INSTANCE because Function0 must return a value, even though the call is
        // used for its side effect.
        return Unit.INSTANCE;
    }
}

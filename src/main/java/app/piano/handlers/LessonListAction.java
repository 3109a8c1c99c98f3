package app.piano.handlers;

import app.prefs.AppPrefs;
import app.navigation.ActivityHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 callbacks of PlayPianoPromoManager, selected by mode.
 */
public final class LessonListAction implements Function0 {
    public final int mode;
    public final PlayPianoPromoManager host;

    /**
     * Mode 0 returns the AppPrefs instance for the host's activity instead of Unit; modes 1 and 2
     * both show the event popup; any other mode opens the lesson list.
     */
    @Override
    public final Object invoke() {
        PlayPianoPromoManager host = this.host;
        switch (mode) {
            case 0:
                return AppPrefs.getInstance(host.activity);
            case 1:
                host.showRemoteConfigPopup();
                return Unit.INSTANCE;
            case 2:
                host.showRemoteConfigPopup();
                return Unit.INSTANCE;
            default:
                ActivityHelper.openLessonList(host.activity);
                return Unit.INSTANCE;
        }
    }

    public LessonListAction(PlayPianoPromoManager host, int mode) {
        this.mode = mode;
        this.host = host;
    }
}

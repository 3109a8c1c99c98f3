package piano.lesson;


import com.lorleza.learnpiano.playmusic.instrument.pianolession.PianoLessonActivity;

/**
 * Mode picks the UI action: 0 resumes and unchecks the toggle, 1 checks it, and any other mode
 * redraws the keys up (pianoView.refreshKeys()).
 */
public final class LessonUiUpdateTask implements Runnable {
    public final int mode;
    public final PianoLessonActivity activity;

    @Override
    public final void run() {
        PianoLessonActivity this_ = this.activity;
        switch(this.mode) {
            case 0: {
                // Only the state at ordinal 2 switches to PLAY and schedules a hint. The toggle is
                // unchecked whatever the state.
                PlayerState state = this_.controller.state;
                // Case 3 of the switch map is the state with ordinal 2
                switch (SwitchMapHolder.playerStateMap[state.ordinal()]) {
                    case 3:
                        this_.applyPlayState(PlayerState.PLAY);
                        this_.scheduleHint();

                        break;
                    default:
                        break;
                }

                if (this_.getBinding().switchDemo.isChecked()) {
                    this_.getBinding().switchDemo.setChecked(false);
                }

                return;
            }
            case 1: {
                this_.getBinding().switchDemo.setChecked(true);

                return;
            }

            default: {
                this_.getBinding().pianoView.refreshKeys();
            }
        }
    }

    public LessonUiUpdateTask(PianoLessonActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}

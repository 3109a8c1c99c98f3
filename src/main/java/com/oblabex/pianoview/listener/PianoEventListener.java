package com.oblabex.pianoview.listener;

import com.oblabex.pianoview.entity.Piano;

/**
 * What a PianoView reports to the screen that shows it.
 */
public interface PianoEventListener {
    /**
     * A key was touched.
     */
    void onPianoKeyClick(Piano.PianoKeyType type, Piano.PianoVoice voice, int group, int positionOfGroup);

    /**
     * The keyboard scrolled by itself (to follow auto play or to a group); progress is 0 to 100.
     */
    void onPianoScrolled(int progress);

    /**
     * The keys are laid out and the keyboard can be scrolled.
     */
    void onPianoInitFinish();
}

package com.oblabex.pianoview.listener;

/**
 * Auto play of a recording on a PianoView.
 */
public interface OnPianoAutoPlayListener extends listener.AutoPlayListener {
    void onPianoAutoPlayStart();

    /**
     * The last note has played, or there was nothing to play.
     */
    void onPianoAutoPlayEnd();

    /**
     * Auto play scrolled the keyboard to scrollWidth pixels.
     */
    void onScroll(int scrollWidth);

    @Override
    default void onAutoPlayFinished() {
        onPianoAutoPlayEnd();
    }
}

/*
 * Names a source screen: either the home screen or the piano lesson tab.
 */
package com.lorleza.learnpiano.playmusic.instrument.model

enum class ShowFrom{
    SCREEN_HOME,
    SCREEN_TAB_PIANO_LESSON,
}

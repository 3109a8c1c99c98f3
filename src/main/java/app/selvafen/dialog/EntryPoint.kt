package app.selvafen.dialog

/**
 * Where the lucky wheel screen was opened from; it travels in the screen's "FROM_USE_CASE" extra
 * and on to the spin's complete dialog, whose no-reward button reads the ordinal: 0 and 2
 * continue, 1 and 3 open the piano, 4 goes home.
 */
enum class EntryPoint {
    UNDEFINED,
    CLICK_BTN_PLAY_PIANO_IN_WELCOME_SCREEN,
    OPEN_SCREEN_PLAY_PIANO,
    // Opens the piano like ordinal 1; no screen opens the wheel with it.
    CLICK_BTN_PLAY_PIANO_IN_HOME_SCREEN,
    CLICK_BTN_HOME_IN_WELCOME_SCREEN
}

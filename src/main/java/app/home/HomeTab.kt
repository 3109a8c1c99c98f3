package app.home

/** The two tabs of the default home screen; PIANO_LESSON is the one it opens on. */
enum class HomeTab {
    PIANO_LESSON,
    OTHER_INSTRUMENTS
}

package app.lesson.home

/**
 * What a tap on the home list asks the host to do. The lesson list fragment's dispatcher picks the
 * screen by the event's type: HeaderEvent piano, PianoPlayEvent guitar, SearchEvent drum set,
 * InstrumentEvent theme, SettingsEvent saxophone, MoreEvent the lesson list.
 */
open class HomeEvent

class HeaderEvent : HomeEvent()

class PianoPlayEvent : HomeEvent()

class SearchEvent : HomeEvent()

class InstrumentEvent : HomeEvent()

class SettingsEvent : HomeEvent()

class MoreEvent : HomeEvent()

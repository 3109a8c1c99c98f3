package app.media

/** Holds a list of items; [state] is the current one. */
class ItemSource(@JvmField var state: State) {
    class State(@JvmField val items: List<Any?>)
}

package app.factory

/** Builds one part of the asset pack component's graph on each call. */
interface ComponentFactory {
    fun build(): Any?
}

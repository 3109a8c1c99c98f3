package app.inject

/** Makes a new instance on each call. */
interface InstanceFactory {
    fun get(): Any
}

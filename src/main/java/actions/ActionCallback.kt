package actions

/** A step handed one value that answers another (a mapping callback of the ad SDK internals). */
interface ActionCallback {
    fun apply(o: Any?): Any?
}

package consumers

/** Takes a value. */
fun interface ValueConsumer {
    fun accept(p0: Any?)
}

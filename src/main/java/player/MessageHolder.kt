package player

/** A message for a player component: its [target], [type] and [payload]. */
class MessageHolder(@JvmField val target: Target, @JvmField val type: Int, @JvmField val payload: Any?) {
    @JvmField var processed = false

    fun interface Target {
        fun handleMessage(type: Int, payload: Any?)
    }

    @Synchronized
    fun markProcessed(processed: Boolean) {
        this.processed = processed
    }
}

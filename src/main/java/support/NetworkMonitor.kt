package support

/** Counts the network type it last saw; [count] is read as that type. */
open class NetworkMonitor {
    @JvmField var networkType: Int = 0

    fun count(): Int = networkType
}

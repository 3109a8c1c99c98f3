package signal

/** Told when the signal it listens to ends the work (a cancelled or finished transition). */
interface SignalListener {
    fun finish()
}

package listener

/** Told when the keyboard's auto play has ended. */
interface AutoPlayListener {
    fun onAutoPlayFinished()
}

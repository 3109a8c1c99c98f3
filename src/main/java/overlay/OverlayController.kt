package overlay

/** Brings an overlay up to date. */
fun interface OverlayController {
    fun update()
}

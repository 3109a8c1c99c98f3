package dialogs

/**
 * The Halloween 2025 offer; taking it runs callback.
 */
class Halloween2025Dialog : OfferDialog() {
    var callback: (() -> Unit)? = null

    override val message: String
        get() = "Halloween offer"

    override fun onAccept() {
        callback?.invoke()
    }
}

package dialogs

/**
 * Asked before leaving the piano while shouldShow is set; either answer runs event, so the
 * screen's pending work goes on.
 */
class PermissionDialog : OfferDialog() {
    companion object {
        const val TAG = "PermissionDialog"

        @JvmStatic
        var shouldShow = false
    }

    var event: (() -> Unit)? = null

    override val message: String
        get() = "Allow notifications to get reminders to practise?"

    override fun onAccept() {
        shouldShow = false
        event?.invoke()
    }

    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        event?.invoke()
    }
}

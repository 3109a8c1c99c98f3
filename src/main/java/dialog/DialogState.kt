package dialog

/** Whether one of the app's offer dialogs is showing now. */
object DialogState {
    @JvmStatic
    var isShowing = false
}

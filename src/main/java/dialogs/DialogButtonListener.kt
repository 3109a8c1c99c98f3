package dialogs

/** Told when the confirm button of a [MessageDialog] is pressed. */
fun interface DialogButtonListener {
    fun onClick(p0: MessageDialog)
}

package app.dialog

/** Told when a button of a [ConfirmDialog] is pressed. */
fun interface OnDialogClickListener {
    fun onClick(dialog: ConfirmDialog)
}

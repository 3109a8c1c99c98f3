package listener

/** Told the value, in percent, that the user dragged a seek bar to. */
fun interface OnValueChangeListener {
    fun onValueChange(value: Float)
}

package endicon

/** A text field's end icon that shows or hides itself with an animation. */
fun interface SearchInputView {
    fun animateIcon(show: Boolean)
}

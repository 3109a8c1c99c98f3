package app.view.tree

/** Told when an animation starts, ends or is cancelled. */
interface AnimatorCallback {
    fun onStart()
    fun onEnd()
    fun onCancel()
}

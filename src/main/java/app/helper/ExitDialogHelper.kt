package app.helper

/**
 * What the exit-piano popup's buttons act on: the piano screen ("take me there") and the action
 * that leaves it ("not now").
 */
class ExitDialogHelper(@JvmField val activity: Any?, @JvmField val action: Any?)

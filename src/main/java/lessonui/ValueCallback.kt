package lessonui

/** A callback that takes the loaded value. */
typealias ValueCallback = (Any?) -> Unit

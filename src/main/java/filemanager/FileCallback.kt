package filemanager

/** A callback that takes the file result. */
typealias FileCallback = (Any?) -> Unit

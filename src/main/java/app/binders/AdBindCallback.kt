package app.binders

/**
 * The bind hook of an Epoxy ad row: while a row holds one, binding the row shows the ad in its
 * frame. [kind] tells which list the row is in; 15 is the lesson list.
 */
class AdBindCallback(val kind: Int)

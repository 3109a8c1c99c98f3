package app.callback

/** Where a [MultiCallback] was made; it keeps nothing of it. */
class CallbackSource

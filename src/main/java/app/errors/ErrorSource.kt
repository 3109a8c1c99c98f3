package app.errors

/** A task whose end an [ErrorSink] is told about. */
interface ErrorSource

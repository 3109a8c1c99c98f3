package app.captions

/** Marks subtitle text that is removed before the cue is shown. */
class StrippedSpan

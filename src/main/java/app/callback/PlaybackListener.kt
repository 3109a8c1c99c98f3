package app.callback

/** A listener of the player's playback events. */
interface PlaybackListener

package playback

/** A note of a song being played back; inactive once playback stops. */
class PlaybackNote {
    @JvmField
    var active = true
}

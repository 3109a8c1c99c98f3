package playback

/**
 * Listens to audio focus changes for the player; [focusController] pauses, ducks or resumes
 * playback and keeps the focus state.
 */
class AudioFocusListener(@JvmField val focusController: FocusController) {

    /** The player's focus handling: the current media item, the player and the focus state. */
    class FocusController {
        @JvmField var mediaItemCurrent: MediaItem? = null
        @JvmField var player: Player? = null
        @JvmField var audioFocusState = 0

        fun setAudioFocusState(state: Int) {
            audioFocusState = state
        }

        /** Gives up the player: focus changes reach it no more. */
        fun stopPlayer() {
            player = null
            setAudioFocusState(0)
        }
    }

    /** The item being played; [contentType] 1 is speech. */
    class MediaItem(@JvmField val contentType: Int)

    class Player(@JvmField val playerImpl: PlayerImpl)

    /** Whether the player means to play, and why that changed last. */
    class PlayerImpl {
        @JvmField var playWhenReady = false
        @JvmField var playWhenReadyChangeReason = 0
        @JvmField var audioFocusChange = 0

        fun updatePlayWhenReady(focusChange: Int, changeReason: Int, playWhenReady: Boolean) {
            audioFocusChange = focusChange
            playWhenReadyChangeReason = changeReason
            this.playWhenReady = playWhenReady
        }
    }
}

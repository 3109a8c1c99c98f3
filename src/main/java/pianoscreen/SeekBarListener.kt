package pianoscreen

import android.widget.SeekBar
import com.lorleza.learnpiano.playmusic.instrument.playpiano.PlayPianoActivity

/**
 * Mode 2: the auto play bar, which only follows the song (dragging is off). Mode 3: the keyboard
 * scroll bar, 0 (lowest keys) to 100.
 */
class SeekBarListener(private val activity: PlayPianoActivity, private val mode: Int) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
        if (mode == 3) activity.pianoView.scroll(progress)
    }

    override fun onStartTrackingTouch(bar: SeekBar) {}

    override fun onStopTrackingTouch(bar: SeekBar) {}
}

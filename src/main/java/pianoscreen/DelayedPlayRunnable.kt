package pianoscreen

import android.view.View
import com.lorleza.learnpiano.playmusic.instrument.playpiano.PlayPianoActivity

/**
 * Mode 0: builds the keys and loads their sounds (posted on resume). Mode 1: the record button
 * back to its idle look (posted on pause). Mode 3: the next song of the list. Mode 7: the auto
 * play tick, on the background handler: the bar moves by 1000 (a second) and the tick comes again
 * a second later, until a stop path removes it. Mode 4: the bar step itself, on the UI thread.
 */
class DelayedPlayRunnable(private val activity: PlayPianoActivity, private val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> activity.pianoView.initPiano()
            1 -> runCatching { activity.setRecordingUi(false) }
            3 -> {
                val list = activity.autoPlayList
                val next = list.indexOf(activity.selectedAutoPlay) + 1
                if (next in 14 until list.size) {
                    activity.selectedAutoPlay = list[next]
                    PlayPianoActivity.isAutoPlaying = false
                    activity.startAutoPlay()
                }
            }
            4 -> activity.seekBarPlay.progress += 1000
            else -> {
                activity.runOnUiThread(DelayedPlayRunnable(activity, 4))
                activity.handler.postDelayed(activity.runnable, 1000L)
            }
        }
    }
}

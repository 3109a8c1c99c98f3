package settings

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Switch
import androidx.fragment.app.Fragment
import app.prefs.AppPrefs
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.playpiano.PlayPianoActivity

/**
 * The piano's settings panel over the keys. Reverb is kept as IS_REVERB, which the piano reads for
 * its reverb icon; volume is the music stream's volume on a 0 to 100 scale, as the piano's volume
 * bar shows it. Back runs onClose, which the screen sets to close the panel; a panel restored
 * without it goes to the screen's PianoSettingsCallback.
 */
class PianoSettingsFragment : Fragment() {
    var onClose: (() -> Any?)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_piano_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = requireContext()
        val prefs = AppPrefs.get(context).preferences
        val reverb = view.findViewById<Switch>(R.id.settingsReverb)
        reverb.isChecked = prefs.getBoolean("IS_REVERB", false)
        reverb.setOnCheckedChangeListener { _, checked ->
            prefs.edit().putBoolean("IS_REVERB", checked).apply()
            (activity as? PlayPianoActivity)?.loadBackgroundFlag()
        }

        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val volume = view.findViewById<SeekBar>(R.id.settingsVolume)
        volume.progress = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / maxOf(max, 1)
        volume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress * max / 100, 0)
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}

            override fun onStopTrackingTouch(bar: SeekBar) {}
        })

        view.findViewById<View>(R.id.settingsBack).setOnClickListener {
            val close = onClose
            if (close != null) close() else (activity as? PianoSettingsCallback)?.onSettingsBack()
        }
    }
}

package app.importaudio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.popup.ClickDispatcher
import app.runnables.CallbackRunnable
import app.ui.binding.ImportAudioBinding
import com.lorleza.learnpiano.playmusic.instrument.model.Songs
import songlist.PianoSettingsCallback
import songlist.SongAdapter
import songlist.SongItemDecoration
import v4.AutoPlayListener

/**
 * The import audio list shown inside the piano screen: lists the device's songs and hands the
 * picked one to the screen's auto play listener.
 */
class ImportAudioScreen : Fragment(), PianoSettingsCallback {
    val bindingLazy = lazy { ImportAudioBinding.inflate(layoutInflater) }
    val songAdapterLazy = lazy { SongAdapter(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        bindingLazy.value.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = bindingLazy.value
        binding.ivBack.setOnClickListener(ClickDispatcher(this, 9))
        binding.rvYourAudio.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvYourAudio.adapter = songAdapterLazy.value
        if (binding.rvYourAudio.itemDecorationCount == 0) {
            binding.rvYourAudio.addItemDecoration(SongItemDecoration(requireContext()))
        }
        // Posted so the songs are loaded once the list is attached.
        view.post(CallbackRunnable(this, 21))
    }

    override fun onSongPicked(song: Songs) {
        (activity as? AutoPlayListener)?.onSongSelected(song)
    }
}

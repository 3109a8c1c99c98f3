/*
 * Shows a list of songs and returns the one picked to the caller as an activity result. onCreate
 * sets the layout, logs a screen event, wires the back button and the RecyclerView, and posts the
 * song load to the UI thread. A pick arrives through onSongPicked, the PianoSettingsCallback entry
 * point. It packs name, duration and path into the result intent, then finishes the activity.
 */
package com.lorleza.learnpiano.playmusic.instrument.importaudio

import app.analytics.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ImportAudioBinding as ActivityImportAudioBinding
import app.popup.ClickDispatcher as ActivityClickListener
import com.lorleza.learnpiano.playmusic.instrument.base.BaseActivity
import com.lorleza.learnpiano.playmusic.instrument.model.Songs
import app.runnables.CallbackRunnable as LoadSongsRunnable
import app.prefs.AppPrefs as PreferenceStore
import songlist.PianoSettingsCallback
import songlist.SongAdapter
import songlist.SongItemDecoration

class ImportAudioActivity : BaseActivity(), PianoSettingsCallback {
    val binding by lazy { ActivityImportAudioBinding.inflate(layoutInflater) }
    val songAdapter : SongAdapter by lazy { SongAdapter(this) }

    override fun onSongPicked(song: Songs) {
        AnalyticsTracker.logEvent("SCREEN_IMPORT_AUDIO_CLICK_BTN_PLAY")
        val intent = Intent()
        intent.putExtra("name", song.title)
        intent.putExtra("duration", song.duration)
        intent.putExtra("path", song.data)
        // Callers read the extras under the keys "name", "duration" and "path" together with
        // RESULT_OK.
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // An open count of exactly 1 is treated as the first open and logs a separate event name;
        // every other count logs the plain one.
        if(PreferenceStore.getInstance(this).getOpenCount() == 1) {
            AnalyticsTracker.logEvent("SCREEN_IMPORT_AUDIO_FO")
        } else {
            AnalyticsTracker.logEvent("SCREEN_IMPORT_AUDIO")
        }

        binding.ivBack.setOnClickListener(ActivityClickListener(this, 8))

        binding.rvYourAudio.apply {
            layoutManager = LinearLayoutManager(this@ImportAudioActivity, LinearLayoutManager.VERTICAL, false)
            adapter = songAdapter
            addItemDecoration(SongItemDecoration(this@ImportAudioActivity))
        }

        runOnUiThread(LoadSongsRunnable(this, 20))
    }
}

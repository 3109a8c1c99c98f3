/*
 * Lists importable MIDI files. When its view is created, it logs the screen and launches
 * importMidiFiles in its lifecycle scope. That call fills midiFiles off the main thread and then
 * continues with a refresh on the main thread.
 */
package app.lesson

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ui.binding.EpoxyListBinding
import app.ui.ViewActionDispatcher
import kotlinx.coroutines.launch
import app.analytics.AnalyticsLogger
import midi.LessonItem

class MidiImportFragment : Fragment() {

    val binding by lazy { ViewActionDispatcher(this, 26).invoke() as EpoxyListBinding }
    /**
     * Stays null until scanMidiFiles assigns a complete new list.
     */
    var midiFiles: ArrayList<LessonItem>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsLogger.logScreen("SCREEN_IMPORT_MIDI")
        val coroutineScope = lifecycleScope
        coroutineScope.launch {
            importMidiFiles(this@MidiImportFragment)
        }
    }
}

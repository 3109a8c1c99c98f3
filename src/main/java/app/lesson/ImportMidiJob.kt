package app.lesson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun importMidiFiles(fragment: MidiImportFragment) {
    // Scan off the main thread, then update the UI on Main only after midiFiles is set.
    withContext(Dispatchers.IO) {
        scanMidiFiles(fragment)
    }
    withContext(Dispatchers.Main) {
        showMidiFiles(fragment)
    }
}

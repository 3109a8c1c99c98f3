/*
 * Scans for MIDI files on the IO dispatcher and, once that finishes, runs a
 * DataRefreshContinuation for the same fragment on the main dispatcher.
 */
package app.lesson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun importMidiFiles(fragment: MidiImportFragment) {
    withContext(Dispatchers.IO) {
        scanMidiFiles(fragment)
    }
    @Suppress("UNCHECKED_CAST")
    withContext(Dispatchers.Main, DataRefreshContinuation(fragment, null) as suspend CoroutineScope.() -> Unit)
}

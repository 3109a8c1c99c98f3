/*
 * Presses the first black key in the given group whose position matches, waits 100 ms, then
 * refreshes the piano view's keys; with no match, only the refresh happens.
 */
package piano.lesson

import com.oblabex.pianoview.entity.PianoKey
import com.lorleza.learnpiano.playmusic.instrument.pianolession.PianoLessonActivity
import kotlinx.coroutines.delay

suspend fun keyPressCoroutine(activity: PianoLessonActivity, keyGroup: Int, keyPosition: Int) {
    val pianoView = activity.binding.pianoView
    val keyGroupArray = pianoView.piano.blackPianoKeys[keyGroup]
    for (key in keyGroupArray) {
        if (key.positionOfGroup == keyPosition) {
            pianoView.pressKey(-1, key)
            break
        }
    }
    delay(100)
    activity.binding.pianoView.refreshKeys()
}

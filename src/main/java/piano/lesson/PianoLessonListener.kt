/*
 * Checks each key press in learn mode against the next expected note. When the last note is
 * matched, it scores the run and records lesson progress. The expected note is the head of the
 * LessonPlayer eventQueue reached through activity.controller: a correct press polls it, while a
 * wrong press only marks the pressed key. Every press appends a pair to the shared LessonKeyQueues
 * lists, whose matching pairs give the accuracy stored per part in the activity cache. The other
 * callbacks keep the seekbar in step with scrolling and apply the lesson theme once the keyboard
 * is ready.
 */
package piano.lesson

import com.oblabex.pianoview.entity.Piano
import com.oblabex.pianoview.entity.PianoKey
import com.oblabex.pianoview.entity.PianoThemeNew
import com.oblabex.pianoview.view.PianoView
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.pianolession.PianoLessonActivity
import com.lorleza.learnpiano.playmusic.instrument.pianolession.model.MidiPianoData
import pianodata.PianoData
import databinding.PianoSeekbarBinding
import com.oblabex.pianoview.listener.PianoEventListener
import midi.event.NoteEvent
import progress.LessonProgressTracker
import app.ads.LessonActionTask
import app.utils.ViewUtils
import kotlin.jvm.internal.Ref
import kotlin.math.ceil

class PianoLessonListener(
    private val pianoView: PianoView,
    private val activity: PianoLessonActivity
) : PianoEventListener {
    /**
     * Presses are ignored unless the player is in PLAY state and the learn switch is on. The !! on
     * both PianoData lookups throws if the note or the pressed key has no entry.
     */
    override fun onPianoKeyClick(keyType: Piano.PianoKeyType?, pianoVoice: Piano.PianoVoice?, group: Int, posInGroup: Int) {
        val controller = activity.controller
        if (controller.state == PlayerState.PLAY && activity.binding.switchLearn.isChecked) {
            // A press with an empty queue is ignored. startPlayback queues only NoteEvents, so the
            // cast holds for loaded parts.
            val firstEvent = controller.eventQueue.peek() as? NoteEvent ?: return
            val targetKey : MidiPianoData = PianoData.dataForNote(firstEvent
                .data1)!!

            val pressKey = PianoData.dataAt(
                group, posInGroup,
                keyType == Piano.PianoKeyType.BLACK
            )!!
            // released receives the expected pitch and pressed the pitch played, one of each per
            // press. Both lists grow together, and a wrong press adds a mismatched pair.
            val pressed: MutableList<Int> =
                LessonKeyQueues.pressedKeys
            val released: MutableList<Int> =
                LessonKeyQueues.releasedKeys

            released.add(targetKey.pitch)
            pressed.add(pressKey.pitch)
            if (targetKey.pitch != pressKey.pitch) {
                // Wrong key: clear the highlights and mark the pressed key
                val keyboard = activity.binding.pianoView
                // Clearing first leaves only the latest wrong key marked, and invalidate redraws
                // the keys that were unmarked. The loop then finds the key at the same position in
                // the pressed group and redraws only its bounds.
                keyboard.wrongKeys.clear()
                keyboard.invalidate()

                if (pressKey.isBlackKey) {
                    for (key in keyboard.piano.blackPianoKeys[group]) {
                        if (key.positionOfGroup == posInGroup) {
                            keyboard.wrongKeys.add(key)
                            keyboard.invalidate(key.keyDrawable.bounds)
                            break
                        }
                    }
                } else {
                    for (key in keyboard.piano.whitePianoKeys[group]) {
                        if (key.positionOfGroup == posInGroup) {
                            keyboard.wrongKeys.add(key)
                            keyboard.invalidate(key.keyDrawable.bounds)
                            break
                        }
                    }
                }
            } else {
                activity.binding.pianoView.clearHints()
                // With more than one note left, the matched note is dropped and a hint is
                // scheduled for the next one.
                if (controller.eventQueue.size > 1) {
                    controller.eventQueue.poll()
                    activity.scheduleHint()
                } else if (controller.eventQueue.size == 1) {
                    controller.eventQueue.poll()
                    // Share of pressed keys that matched the expected ones, in percent
                    var accuracy = 0
                    // Each pair is worth 100 / n percent. With 4 pairs and 3 matches, that gives
                    // 25 × 3 = 75. A wrong press adds a pair, so 3 notes with one miss give 4
                    // pairs and 75. ceil rounds a fractional sum up, and the cap keeps the result
                    // at most 100. If the lengths differ, accuracy stays 0.
                    if (pressed.size == released.size) {
                        val step = 100.0f / released.size
                        var accuracyF = 0.0f

                        for (i in pressed.indices) {
                            if (pressed[i] == released[i]) {
                                accuracyF += step
                            }
                        }
                        accuracy = ceil(accuracyF).toInt().coerceAtMost(100)
                    }
                    val part = controller.currentPart
                    // The score is stored under the number of the part just finished.
                    activity.cache.put(part, accuracy)
                    if (PianoLessonActivity.playMode == PlayMode.ONE_PLAY) {
                        activity.binding.switchLearn.isChecked = false
                    }
                    val lesson = activity.lesson
                    if (lesson != null) {
                        val progressTracker =
                            LessonProgressTracker(activity.application)
                        // Both modes set this the same way, before markCompleted runs below, so it
                        // holds whether the lesson was still unfinished before this run.
                        val shouldNavigate = Ref.BooleanRef()
                        when (PianoLessonActivity.playMode) {
                            PlayMode.PART_BY_PART -> shouldNavigate.element =
                                !progressTracker.isCompleted(lesson)

                            PlayMode.ONE_PLAY -> shouldNavigate.element =
                                !progressTracker.isCompleted(lesson)
                        }
                        val navigateAction =
                            LessonActionTask(3, progressTracker, shouldNavigate, activity, pianoView)

                        // In PART_BY_PART only the last part (currentPart equal to partCount)
                        // completes the lesson and runs the action. Earlier parts just show a
                        // message with the part number. In ONE_PLAY, matching the last note always
                        // completes the lesson.
                        when (PianoLessonActivity.playMode) {
                            PlayMode.PART_BY_PART -> {
                                val partController = activity.controller
                                if (partController.currentPart == partController.partCount) {
                                    progressTracker.markCompleted(lesson)
                                    navigateAction.invoke()
                                } else {
                                    val base = pianoView.context
                                    val msg = base.getString(R.string.part_completed, part)
                                    ViewUtils.showMessage(activity, msg)
                                }
                            }

                            PlayMode.ONE_PLAY -> {
                                progressTracker.markCompleted(lesson)
                                navigateAction.invoke()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onPianoScrolled(progress: Int) {
        // The binding is cast to a nullable type, so a null value skips the seekbar update.
        val progressHolder = activity.guideBinding.value as PianoSeekbarBinding?
        progressHolder?.seekbar?.setProgress(progress.toFloat())
    }

    /**
     * Once the keyboard is built, the lesson theme is applied and the view moves to group 4.
     */
    override fun onPianoInitFinish() {
        val lessonTheme = PianoThemeNew.PianoThemeNewLesson()
        pianoView.setTheme(lessonTheme)
        pianoView.moveToGroup(4)
    }
}

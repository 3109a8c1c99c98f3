/*
 * Handles the lesson screen's buttons. One class serves them all, and the action code given at
 * construction picks the branch in onClick. Speed buttons step or set the keyboard progress
 * through activity.updateSpeedProgress. Part buttons stop the LessonPlayer, switch to demo and
 * WATCH_PART, and load the neighbouring part. Other codes show quit dialogs, toggle the guide, or
 * open the hint-time and speed popups. Those popups are kept in PopupHolder, so a second click on
 * the same button finds the showing popup and dismisses it.
 */
package piano.lesson

import app.analytics.AnalyticsLogger
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import callbacks.ActivityCallback
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.pianolession.PianoLessonActivity
import app.popup.QuitLessonDialog
import app.core.PlaybackSpeedClickListener
import app.core.PresetClickListener
import popup.PopupHolder
import app.viewbinding.ViewBinder
import app.utils.ViewUtils
import java.io.IOException

class PlaybackClickListener(
    private val activity: PianoLessonActivity,
    private val action: Int
) : View.OnClickListener {
    /**
     * Codes 0 to 10 name the branches below. Any other value reaches else and opens the speed
     * popup.
     */
    private companion object {
        const val ACTION_SPEED_PLUS     = 0
        const val ACTION_SPEED_RESET    = 1
        const val ACTION_SPEED_MINUS    = 2
        const val ACTION_SPEED_ZERO     = 3
        const val ACTION_PAUSE_QUIT     = 4
        const val ACTION_PREV_PART      = 5
        const val ACTION_NEXT_PART      = 6
        const val ACTION_HINT_SPEED     = 7
        const val ACTION_GUIDE_CLOSE    = 8
        const val ACTION_GUIDE_OPEN     = 9
        const val ACTION_QUIT_LESSON    = 10
    }

    override fun onClick(v: View) {
        when (action) {
            ACTION_SPEED_PLUS -> {
                // Raise the keyboard progress by 5, capped at 100
                val binding = activity.binding
                // Example: a progress of 97 gives 102, which is clamped to 100.
                val newSpeed = binding.pianoView.getProgress() + 5
                val clamped = if (newSpeed > 100) 100 else newSpeed
                activity.updateSpeedProgress(clamped.toFloat())
            }

            ACTION_SPEED_RESET -> {
                // Sets progress to 100, the top of the range the plus button caps at.
                activity.updateSpeedProgress(100f)
            }

            ACTION_SPEED_MINUS -> {
                // Lower the keyboard progress by 5, not below 0
                val binding = activity.binding
                // Example: a progress of 3 gives -2, which is clamped to 0.
                val decreased = binding.pianoView.getProgress() - 5
                val clamped = if (decreased < 0) 0 else decreased
                activity.updateSpeedProgress(clamped.toFloat())
            }

            ACTION_SPEED_ZERO -> {
                // Sets progress to 0, the floor the minus button stops at.
                activity.updateSpeedProgress(0f)
            }

            ACTION_PAUSE_QUIT -> {
                activity.showQuitDialog()
            }

            ACTION_PREV_PART -> {
                // Only the logged event name depends on the mode; the rest runs the same way in
                // both.
                if (PianoLessonActivity.playMode == PlayMode.PART_BY_PART) {
                    AnalyticsLogger.logEvent("SCREEN_PBP_CLICK_BTN_PREVIOUS")
                } else {
                    AnalyticsLogger.logEvent("SCREEN_ONE_PLAY_CLICK_BTN_PREVIOUS")
                }
                val binding = activity.binding
                // Demo is switched on, auto-play stopped and the state set to WATCH_PART even when
                // there is no previous part to load.
                binding.switchDemo.isChecked = true
                binding.pianoView.stopAutoPlay()
                activity.applyPlayState(PlayerState.WATCH_PART)
                val controller = activity.controller
                // Parts start at 1, so on part 1 nothing reloads. The old scheduler is stopped
                // before loadPart builds a new one. If an IOException reaches this catch,
                // currentPart is moved back to its earlier value. loadPart itself sets currentPart
                // and scrolls the piano, so the scroll call below repeats that scroll.
                if (controller.currentPart > 1) {
                    controller.currentPart--
                    try {
                        controller.stopPlayback()
                        controller.loadPart(controller.currentPart)
                        controller.lessonListener.scrollPianoTo(
                            controller.currentPart,
                            controller.partCount
                        )
                    } catch (e: IOException) {
                        e.printStackTrace()
                        controller.currentPart++
                    }
                }
            }

            ACTION_NEXT_PART -> {
                if (PianoLessonActivity.playMode == PlayMode.PART_BY_PART) {
                    AnalyticsLogger.logEvent("SCREEN_PBP_CLICK_BTN_NEXT")
                } else {
                    AnalyticsLogger.logEvent("SCREEN_ONE_PLAY_CLICK_BTN_NEXT")
                }
                val binding = activity.binding
                binding.switchDemo.isChecked = true
                binding.pianoView.stopAutoPlay()
                activity.applyPlayState(PlayerState.WATCH_PART)
                val controller = activity.controller

                // Same steps as the previous-part branch, bounded by partCount: on the last part
                // the index stays and nothing reloads.
                if (controller.currentPart < controller.partCount) {
                    controller.currentPart++
                    try {
                        controller.stopPlayback()
                        controller.loadPart(controller.currentPart)
                        controller.lessonListener.scrollPianoTo(
                            controller.currentPart,
                            controller.partCount
                        )
                    } catch (e: IOException) {
                        e.printStackTrace()
                        controller.currentPart--
                    }
                }
                // After every next click, a floating view held in ViewUtils is removed if it is a
                // direct child of the content root. The reference is cleared only in that case; a
                // view attached elsewhere is left alone.
                val rootView =
                    activity.findViewById<ViewGroup>(android.R.id.content)
                ViewUtils.floatingViewRef?.get()?.let { view ->
                    try {
                        if (view.parent == rootView) {
                            rootView.removeView(view)
                            ViewUtils.floatingViewRef = null
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            ACTION_HINT_SPEED -> {
                val button: View = activity.binding.tvHintTime
                // Hint presets use this listener built with 1; the speed popup builds its own with
                // 0.
                val listener: LessonSpeedListener =
                    LessonSpeedListener(activity, 1)

                // A second click closes the popup that is already showing
                PopupHolder.hintPopup?.let { popup ->
                    if (popup.isShowing &&
                        PopupHolder.hintPopup != null &&
                        PopupHolder.hintPopup!!.isShowing
                    ) {

                        PopupHolder.hintPopup!!.dismiss()
                        PopupHolder.hintPopup = null
                        return
                    }
                }
                val inflater = LayoutInflater.from(activity)
                val popupView =
                    inflater.inflate(R.layout.popup_menu_hint_time, null)

                // Width and height come from dimension resources, truncated to whole pixels.
                val width =
                    activity.resources.getDimension(com.tech.libAds.R.dimen._70sdp).toInt()
                val height =
                    activity.resources.getDimension(com.tech.libAds.R.dimen._150sdp).toInt()

                // A new PopupWindow replaces the stored one whenever none is showing, including
                // one that was dismissed some other way.
                PopupHolder.hintPopup = PopupWindow(popupView, width, height)

                val btn1 = popupView.findViewById<TextView>(R.id.button1)
                val btn2 = popupView.findViewById<TextView>(R.id.button2)
                val btn3 = popupView.findViewById<TextView>(R.id.button3)
                val btn4 = popupView.findViewById<TextView>(R.id.button4)
                val btn5 = popupView.findViewById<TextView>(R.id.button5)
                val btn6 = popupView.findViewById<TextView>(R.id.button6)

                // The six preset buttons pass indices 0 to 5, in layout order, to the same
                // listener.
                btn1.setOnClickListener(
                    PresetClickListener(listener, 0)
                )
                btn2.setOnClickListener(
                    PresetClickListener(listener, 1)
                )
                btn3.setOnClickListener(
                    PresetClickListener(listener, 2)
                )
                btn4.setOnClickListener(
                    PresetClickListener(listener, 3)
                )
                btn5.setOnClickListener(
                    PresetClickListener(listener, 4)
                )
                btn6.setOnClickListener(
                    PresetClickListener(listener, 5)
                )
                // PopupWindow applies focusability when it is next shown, so it is set before
                // showAtLocation.
                PopupHolder.hintPopup?.isFocusable = true

                val location = IntArray(2)
                button.getLocationOnScreen(location)

                // The popup goes below the button: x = left − 5sdp, y = top + height + 10 dp.
                // Example: a button at (200, 300) that is 40 px tall, with 5sdp = 8 px and 10 dp =
                // 30 px, gives (192, 370).
                PopupHolder.hintPopup?.showAtLocation(
                    button,
                    Gravity.NO_GRAVITY,
                    location[0] - activity.resources
                        .getDimension(com.tech.libAds.R.dimen._5sdp)
                        .toInt(),
                    location[1] +
                            button.height +
                            ViewBinder.dpToPx(
                                10,
                                activity
                            ).toInt()
                )
            }

            ACTION_GUIDE_CLOSE -> {
                val guideGroup = activity.binding.groupGuide
                ViewUtils.hideView(guideGroup)
            }

            ACTION_GUIDE_OPEN -> {
                val guideGroup = activity.binding.groupGuide
                ViewUtils.showView(guideGroup)
                // guideVisible works as a one-time flag. The first open while it is set also
                // checks the demo switch and enables demo mode, and later opens only show the
                // guide.
                if (activity.guideVisible) {
                    activity.guideVisible = false
                    val guideCheckBox = activity.binding.switchDemo
                    guideCheckBox.isChecked = true
                    activity.setDemoMode(true)
                }
            }

            ACTION_QUIT_LESSON -> {
                val dialog = QuitLessonDialog().apply {
                    // The dialog reports back to the activity through an ActivityCallback built
                    // with code 2.
                    callback = ActivityCallback(this@PlaybackClickListener.activity, 2)
                }
                dialog.show(
                    activity.supportFragmentManager,
                    QuitLessonDialog.TAG
                )
            }

            else -> {
                // Builds and places the speed popup the same way as the hint popup, toggling it on
                // repeat clicks.
                val targetView: View = activity.binding.layoutShowSpeed
                val speedListener: LessonSpeedListener =
                    LessonSpeedListener(activity, 0)
                // A second click closes the popup that is already showing
                PopupHolder.speedPopup?.let { popup ->
                    if (popup.isShowing &&
                        PopupHolder.speedPopup != null &&
                        PopupHolder.speedPopup!!.isShowing
                    ) {

                        PopupHolder.speedPopup!!.dismiss()
                        PopupHolder.speedPopup = null
                        return
                    }
                }
                val inflater = LayoutInflater.from(activity)
                val popupView =
                    inflater.inflate(R.layout.popup_menu_speed, null)

                val width =
                    activity.resources.getDimension(com.tech.libAds.R.dimen._70sdp).toInt()
                val height =
                    activity.resources.getDimension(com.tech.libAds.R.dimen._150sdp).toInt()

                PopupHolder.speedPopup = PopupWindow(popupView, width, height)

                // The four buttons pass codes 0 to 3, in layout order, to
                // PlaybackSpeedClickListener, whatever their variable names say.
                val plusBtn = popupView.findViewById<TextView>(R.id.button1)
                val minusBtn = popupView.findViewById<TextView>(R.id.button2)
                val zeroBtn = popupView.findViewById<TextView>(R.id.button3)
                val resetBtn = popupView.findViewById<TextView>(R.id.button4)

                plusBtn.setOnClickListener(
                    PlaybackSpeedClickListener(
                        speedListener,
                        0
                    )
                )
                minusBtn.setOnClickListener(
                    PlaybackSpeedClickListener(
                        speedListener,
                        1
                    )
                )
                zeroBtn.setOnClickListener(
                    PlaybackSpeedClickListener(
                        speedListener,
                        2
                    )
                )
                resetBtn.setOnClickListener(
                    PlaybackSpeedClickListener(
                        speedListener,
                        3
                    )
                )
                // Focusability is set before showing, as with the hint popup.
                PopupHolder.speedPopup?.isFocusable = true

                val location = IntArray(2)
                targetView.getLocationOnScreen(location)

                // The popup is anchored under layoutShowSpeed with the same 5sdp left shift and 10
                // dp gap as the hint popup.
                PopupHolder.speedPopup?.showAtLocation(
                    targetView,
                    Gravity.NO_GRAVITY,
                    location[0] - activity.resources
                        .getDimension(com.tech.libAds.R.dimen._5sdp)
                        .toInt(),
                    location[1] +
                            targetView.height +
                            ViewBinder.dpToPx(
                                10,
                                activity
                            ).toInt()
                )
            }
        }
    }
}

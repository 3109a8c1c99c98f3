/*
 * Shows a lesson play-mode choice as a plain Dialog. When created, it inflates its layout and logs
 * a "dialog_mode" event tagged with the calling screen and the lesson's access type. It then gives
 * its three clickable views to DialogModeClickListener with codes 0, 1 and 2. The callbacks,
 * origin and lesson are public values on the dialog, and the dialog itself is passed to those
 * listeners and to the tracking action.
 */
package app.popup

import app.analytics.AnalyticsTracker
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.ViewGroup
import app.ui.binding.DialogChooseLessonModeBinding
import com.lorleza.learnpiano.playmusic.instrument.model.ShowFrom
import app.lesson.home.LessonTrackingAction
import piano.lessondata.Lesson
import piano.lessondata.LessonAccessType
import app.viewbinding.ViewBinder

class PlayModeDialog : Dialog {
    /**
     * Lazy, so the layout is inflated with the dialog's own inflater the first time onCreate uses
     * it.
     */
    val binding: DialogChooseLessonModeBinding by lazy {
        DialogChooseLessonModeBinding.inflate(layoutInflater)
    }

    val onPartByPartClicked: () -> Unit
    val onOnePlayClicked: () -> Unit
    val showFrom: ShowFrom
    val lesson: Lesson

    constructor(
        context: Context,
        onPartByPartClicked: () -> Unit,
        onOnePlayClicked: () -> Unit,
        showFrom: ShowFrom,
        lesson: Lesson
    ) : super(context) {
        this.onPartByPartClicked = onPartByPartClicked
        this.onOnePlayClicked = onOnePlayClicked
        this.showFrom = showFrom
        this.lesson = lesson
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)
        // Origins other than home and the lesson tab, and access types other than the three named,
        // map to an empty string instead of failing.
        val screenName = when (showFrom) {
            ShowFrom.SCREEN_HOME -> "HOME"
            ShowFrom.SCREEN_TAB_PIANO_LESSON -> "LESSON"
            else -> ""
        }
        val accessTypeLesson = when (lesson.accessType) {
            LessonAccessType.FREE -> "free"
            LessonAccessType.PREMIUM -> "premium"
            LessonAccessType.REWARDED_AD -> "ad"
            else -> ""
        }
        AnalyticsTracker.tracking(
            "dialog_mode",
            LessonTrackingAction(screenName, this, accessTypeLesson)
        )
        binding.imageView.setOnClickListener(DialogModeClickListener(this, 0))
        binding.rightPanel.setOnClickListener(DialogModeClickListener(this, 1))
        binding.leftPanel.setOnClickListener(DialogModeClickListener(this, 2))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        window?.run {
            setBackgroundDrawableResource(android.R.color.transparent)
            // Portrait uses 90% of the screen width and any other orientation 60%, with the height
            // wrapping content. On a 1080-pixel-wide screen that gives 972 or 648 pixels.
            val (width, height) =
                if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    Pair((ViewBinder.getScreenWidth(context) * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                } else Pair(
                    (ViewBinder.getScreenWidth(context) * 0.6).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            setLayout(width, height)
        }
        // Not cancellable, so back presses and outside touches leave it open; it closes only
        // through an explicit dismiss.
        setCancelable(false)
    }
}

/*
 * Shows a dialog describing a lesson's unlock state, with a premium button and a close button.
 * onCreateView binds the required views or throws with the id of the first missing one. onStart
 * sizes the window by orientation and dims what lies behind it. onViewCreated turns the lesson's
 * access type and saved progress into the title text. The lesson is read when the view is created,
 * so it must be set before then or the title stays blank.
 */
package app.popup

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.DialogFragment
import app.ads3.ClientMetricsBuilder
import com.lorleza.learnpiano.playmusic.instrument.R
import progress.LessonProgressTracker
import piano.lessondata.Lesson
import piano.lessondata.LessonAccessType
import app.viewbinding.ViewBinder
import app.resources.styles.DecorViewWrapper

class UnlockLessonDialogFragment : DialogFragment() {
    companion object {
        val TAG = UnlockLessonDialogFragment::class.java.simpleName
    }

    var lesson: Lesson? = null
    var hostWrapper: DecorViewWrapper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A frameless translucent theme leaves the window's size and dimming to onStart.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)
    }

    /**
     * Assigned only when every required view is found; onViewCreated reads it.
     */
    lateinit var binding: ClientMetricsBuilder

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.dialog_unlock_lesson, container, false)
        // Look up the layout's views; a missing required view is reported by its id
        var missingId = R.id.btnClose
        // missingId always holds the id being checked, so the exception names the first view not
        // found, such as tvSubtitle when only that view is absent.
        run bind@{
            val btnClose = ViewBinder.findChildViewById(R.id.btnClose, root) as AppCompatImageView? ?: return@bind
            missingId = R.id.btnGoPremium
            val btnGoPremium = ViewBinder.findChildViewById(R.id.btnGoPremium, root) as LinearLayout? ?: return@bind
            missingId = R.id.guidelineHorizontal1
            if (ViewBinder.findChildViewById(R.id.guidelineHorizontal1, root) as Guideline? == null) return@bind
            missingId = R.id.tvSubtitle
            if (ViewBinder.findChildViewById(R.id.tvSubtitle, root) as AppCompatTextView? == null) return@bind
            missingId = R.id.tvTitle
            val tvTitle = ViewBinder.findChildViewById(R.id.tvTitle, root) as TextView? ?: return@bind
            // The layout's root must be a ConstraintLayout for this cast to succeed.
            val layout = root as ConstraintLayout
            val newBinding = ClientMetricsBuilder()
            newBinding.root = layout
            newBinding.btnClose = btnClose
            newBinding.btnGoPremium = btnGoPremium
            newBinding.tvTitle = tvTitle
            binding = newBinding
            return layout
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val (width, height) = if (window.context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                (window.context.let { 0.9 * ViewBinder.screenWidth(it) }).toInt() to WindowManager.LayoutParams.WRAP_CONTENT
            } else {
                (window.context.let { 0.6 * ViewBinder.screenWidth(it) }).toInt() to WindowManager.LayoutParams.WRAP_CONTENT
            }
            window.setLayout(width, height)
            // Dims the content behind the dialog at 0.8 strength.
            window.setDimAmount(0.8f)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The status is empty when there is no lesson or the fragment has no activity.
        val status = lesson?.let { currentLesson ->
            activity?.application?.let { application ->
                val tracker = LessonProgressTracker(application)
                val accessType = currentLesson.accessType
                val isUnlocked = tracker.isUnlocked(currentLesson)
                val isCompleted = tracker.isCompleted(currentLesson)

                // Free, rewarded-ad and premium lessons only show whether they are completed.
                when (accessType) {
                    LessonAccessType.FREE,
                    LessonAccessType.REWARDED_AD, LessonAccessType.PREMIUM -> {
                        if (isCompleted) {
                            getString(R.string.completed)
                        } else {
                            getString(R.string.incomplete)
                        }
                    }

                    is LessonAccessType.LOCK -> {
                        if (isUnlocked) {
                            if (isCompleted) {
                                getString(R.string.completed)
                            } else {
                                getString(R.string.incomplete)
                            }
                        } else {
                            getString(
                                R.string.complete_songs_to_unlock,
                                tracker.completedCount(),
                                accessType.completedNumberToUnlock
                            )
                        }
                    }

                    // A lesson with no access type gets empty text.
                    null -> {
                        ""
                    }
                }
            } ?: ""
        }
        binding.tvTitle.text = status
        // Both buttons share one listener class, told apart by code 0 for premium and 1 for close.
        binding.btnGoPremium.setOnClickListener(LessonUnlockClickListener(this, 0))
        binding.btnClose.setOnClickListener(LessonUnlockClickListener(this, 1))
    }
}

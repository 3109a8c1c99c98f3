/*
 * Shows a premium offer for a lesson and reports its appearance with lesson details. onCreate sets
 * the dialog style and fires the appear event through LessonPremiumTracking with index 0. That
 * tracker reads the lesson field. onCreateView checks the layout's required views and builds the
 * binding. onViewCreated wires the premium and close buttons to PremiumContinueClickListener.
 * onStart sizes and dims the window.
 */
package app.popup

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.DialogFragment
import app.analytics.AnalyticsTracker
import app.viewbinding.DialogRamadanBinding
import app.viewbinding.ViewBinder
import com.lorleza.learnpiano.playmusic.instrument.R
import piano.lessondata.Lesson

class LessonPremiumDialog() : DialogFragment() {

    lateinit var binding: DialogRamadanBinding

    var listener: ContinueListener? = null

    /**
     * LessonPremiumTracking fills the event parameters from this lesson. If it is still null then,
     * the lesson name, category and level are sent as empty strings.
     */
    var lesson: Lesson? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_lesson_premium, container, false)
        // id follows the lookup in progress so that a failure names the missing view
        var id = com.ironsource.sdk.mediation.R.id.btnClose
        // The nested lookups check each view in turn, and id tracks the one being checked.
        // guidelineHorizontal1, tvContinue and txt_exit_title are only checked for presence.
        val btnClose = ViewBinder.findChildViewById(id, view) as AppCompatImageView?
        if (btnClose != null) {
            id = R.id.btnPremium
            val btnPremium = ViewBinder.findChildViewById(id, view) as ConstraintLayout?
            if (btnPremium != null) {
                id = R.id.guidelineHorizontal1
                if ((ViewBinder.findChildViewById(id, view) as Guideline?) != null) {
                    id = R.id.tvContinue
                    if ((ViewBinder.findChildViewById(id, view) as TextView?) != null) {
                        id = R.id.txt_exit_title
                        if ((ViewBinder.findChildViewById(id, view) as TextView?) != null) {
                            // This is the only place binding is assigned, and onViewCreated reads
                            // it afterwards.
                            this.binding = DialogRamadanBinding(view as ConstraintLayout, btnClose, 6, btnPremium)
                            val constraintLayout = view
                            return constraintLayout
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, and the message names that view's
        // resource.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onStart() {
        super.onStart()
        this.dialog?.getWindow()?.apply {
            // Portrait uses 90% of the screen width and landscape 60%. For example, a landscape
            // width of 2400 px gives (2400 * 0.6).toInt() = 1440 px, with the height wrapping the
            // content.
            val (width, height) = when {
                context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT -> {
                    (ViewBinder.screenWidth(context) * 0.9).toInt() to WindowManager.LayoutParams.WRAP_CONTENT
                }
                else -> {
                    (ViewBinder.screenWidth(context) * 0.6).toInt() to WindowManager.LayoutParams.WRAP_CONTENT
                }
            }
            setLayout(width, height)
            // 0.8f darkens whatever lies behind the dialog more strongly than a light dim would.
            setDimAmount(0.8f)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // btnPremium gets index 0 and btnClose gets index 1 on the same listener class.
        super.onViewCreated(view, savedInstanceState)
        (this.binding.btnPremium as ConstraintLayout).setOnClickListener(
            PremiumContinueClickListener(
                this,
                0
            )
        )
        (this.binding.btnClose as AppCompatImageView).setOnClickListener(
            PremiumContinueClickListener(
                this,
                1
            )
        )
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Style 0 is STYLE_NORMAL. setStyle must be called before the dialog is created, which is
        // why it sits in onCreate.
        setStyle(0, R.style.ExitDialogStyle)

        AnalyticsTracker.tracking("popup_lesson_premium_appear", LessonPremiumTracking(this, 0))
    }

    companion object {

        val TAG: String = LessonPremiumDialog::class.java.getSimpleName()
    }
}

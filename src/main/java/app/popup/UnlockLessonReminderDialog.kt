/*
 * Reminds the user how many songs are left to complete before more lessons unlock, and offers to
 * unlock everything. onCreateView checks the layout's required views and builds the binding.
 * onViewCreated fills tvMessage from the counts in AdConfig and wires three buttons to
 * UnlockReminderClickListener. That listener later reads unlockHost to open payment or show an
 * interstitial. onStart makes the window background transparent and sizes it by orientation.
 */
package app.popup

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.ads2.CallbackAdapter
import app.config.AdConfig
import app.ui.layout.UnlockReminderBinding
import app.viewbinding.ViewBinder
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.view.GlideImageView
import com.tech.libAds.utils.Tracking

class UnlockLessonReminderDialog() : DialogFragment() {

    lateinit var binding: UnlockReminderBinding

    /**
     * UnlockReminderClickListener reads this when a button is clicked. Its target is cast to
     * PlayPianoPromoManager there, so any other target type fails at the click.
     */
    var unlockHost: CallbackAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_lesson_unlock_reminder, container, false)
        // id follows the lookup in progress so that a failure names the missing view
        var id = R.id.background
        // Each lookup runs only if the previous view was found, and id keeps the one being checked
        // for the error message.
        val background = ViewBinder.findChildViewById(id, view)
        if (background != null) {
            id = com.ironsource.sdk.mediation.R.id.btnClose
            val btnClose = ViewBinder.findChildViewById(id, view) as AppCompatImageView?
            if (btnClose != null) {
                id = R.id.btnKeepGoing
                val btnKeepGoing = ViewBinder.findChildViewById(id, view) as AppCompatTextView?
                if (btnKeepGoing != null) {
                    id = R.id.btnUnlockAll
                    val btnUnlockAll = ViewBinder.findChildViewById(id, view) as AppCompatTextView?
                    if (btnUnlockAll != null) {
                        id = R.id.ivEmoji
                        if ((ViewBinder.findChildViewById(id, view) as GlideImageView?) != null) {
                            id = R.id.layoutActionBottom
                            if ((ViewBinder.findChildViewById(id, view) as LinearLayout?) != null) {
                                id = R.id.tvMessage
                                // Unlike the exit dialog, tvMessage is kept in the binding,
                                // because onViewCreated rewrites its text.
                                val tvMessage = ViewBinder.findChildViewById(id, view) as AppCompatTextView?
                                if (tvMessage != null) {
                                    id = R.id.viewTop
                                    val viewTop = ViewBinder.findChildViewById(id, view)
                                    if (viewTop != null) {
                                        // This is the only assignment of the lateinit binding that
                                        // onViewCreated depends on.
                                        this.binding = UnlockReminderBinding(view as ConstraintLayout, background, btnClose, btnKeepGoing, btnUnlockAll, tvMessage, viewTop, 2)
                                        val constraintLayout = view
                                        return constraintLayout
                                    }
                                }
                            }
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
            // The transparent drawable replaces the window's default background, so only the
            // layout itself is drawn.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // In portrait, a 1080 px screen width gives 972 px. In landscape, the window takes the
            // full width. The height wraps the content in both cases.
            val (width, height) = when {
                context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT -> {
                    (ViewBinder.screenWidth(context) * 0.9).toInt() to WindowManager.LayoutParams.WRAP_CONTENT
                }
                else -> {
                    WindowManager.LayoutParams.MATCH_PARENT to WindowManager.LayoutParams.WRAP_CONTENT
                }
            }
            setLayout(width, height)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val total = AdConfig.getInstance().requiredSongCount()
        val threshold = AdConfig.getInstance().unlockMoreCount()
        val unlocked = AdConfig.getInstance().completedSongCount()
        // remaining is null only when requiredSongCount returns null. For example, total 10 and
        // completed 4 give remaining 6.
        val remaining = total?.minus(unlocked)
        // When total is null, the message keeps whatever text the layout defines. Otherwise
        // remaining and threshold fill the string's two format arguments in that order.
        if (remaining != null) {
            (this.binding.tvMessage as AppCompatTextView).setText(
                getString(
                    R.string.complete_only_songs_left_to_unlock_more,
                    remaining,
                    threshold
                )
            )
        }
        (this.binding.btnClose as AppCompatImageView).setOnClickListener(
            UnlockReminderClickListener(
                this,
                0
            )
        )
        (this.binding.btnUnlockAll as AppCompatTextView).setOnClickListener(
            UnlockReminderClickListener(
                this,
                1
            )
        )
        (this.binding.btnKeepGoing as AppCompatTextView).setOnClickListener(
            UnlockReminderClickListener(
                this,
                2
            )
        )
        // The appear event is logged after the buttons are wired, and again whenever the view is
        // created.
        Tracking.logEvent("popup_unlock_lesson_appear")
    }

    companion object {

        val TAG: String = UnlockLessonReminderDialog::class.java.getSimpleName()
    }
}

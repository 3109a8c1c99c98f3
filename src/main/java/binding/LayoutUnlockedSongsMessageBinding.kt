/*
 * Builds the binding by inflating the unlocked-songs message layout and finding its text and close
 * button under the root; inflate either returns a binding holding both views or throws.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.viewbinding.ViewBinder
import com.lorleza.learnpiano.playmusic.instrument.R

/**
 * Binding of the message that the lesson screen lays over its content when a finished lesson
 * unlocks new songs: the text and its close button.
 */
class LayoutUnlockedSongsMessageBinding(
    val rootLayout: ConstraintLayout,
    val messageText: AppCompatTextView,
    val closeButton: AppCompatImageView
) : ViewBinding {

    override fun getRoot(): View = rootLayout

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): LayoutUnlockedSongsMessageBinding {
            // Inflated with no parent and not attached, so the caller must add the returned root
            // to a container itself.
            val root = inflater.inflate(R.layout.layout_unlocked_songs_message, null, false)
            // id always holds the lookup just tried, so the throw below names tvMessage when the
            // text is absent and btnClose when only the button is.
            var id = R.id.tvMessage
            val messageText = ViewBinder.findChildViewById(id, root) as AppCompatTextView?
            if (messageText != null) {
                id = R.id.btnClose
                val closeButton = ViewBinder.findChildViewById(id, root) as AppCompatImageView?
                if (closeButton != null) {
                    return LayoutUnlockedSongsMessageBinding(root as ConstraintLayout, messageText, closeButton)
                }
            }
            // Reached only after a failed lookup; getResourceName turns the kept id into its full
            // resource name for the message.
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        }
    }
}

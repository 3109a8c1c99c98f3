package tilesdialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.lorleza.learnpiano.playmusic.instrument.R

/**
 * Asks the user to rate the finished song with stars. Done tells the listener; isShowing is true
 * from show until the dialog is dismissed.
 */
class RatingDialog : DialogFragment() {
    interface Listener {
        fun onRatingFinished()
    }

    var listener: Listener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.tiles_rating_message)
            .setView(RatingBar(requireContext()).apply { numStars = 5 })
            .setPositiveButton(R.string.tiles_rating_done) { _, _ -> listener?.onRatingFinished() }
            .create()

    override fun show(manager: FragmentManager, tag: String?) {
        isShowing = true
        super.show(manager, tag)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowing = false
    }

    companion object {
        var isShowing = false
    }
}

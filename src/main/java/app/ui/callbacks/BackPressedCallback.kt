package app.ui.callbacks

import androidx.activity.OnBackPressedCallback
import app.popup.ExitDialogFragment
import com.lorleza.learnpiano.playmusic.instrument.home.HomeActivity
import com.lorleza.learnpiano.playmusic.instrument.learnpiano.RecordListActivity

/**
 * Back on the screens that take it over; [mode] tells which screen [owner] is. Mode 1, home, asks
 * before leaving the app: the exit dialog (its native ad is loaded when home opens). Mode 2, the
 * recordings list, closes the list.
 */
class BackPressedCallback(private val owner: Any, private val mode: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (mode) {
            1 -> ExitDialogFragment().show((owner as HomeActivity).supportFragmentManager, "ExitDialogFragment")
            2 -> (owner as RecordListActivity).finish()
        }
    }
}

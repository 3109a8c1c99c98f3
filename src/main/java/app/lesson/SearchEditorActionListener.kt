/*
 * Runs a search when the keyboard's search action fires: it trims the typed text, cancels any
 * search job still running on the fragment, launches a new one with no delay, then hides the
 * keyboard and drops focus.
 */
package app.lesson

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.dispatch2.MultiActionFunction
import kotlinx.coroutines.launch

class SearchEditorActionListener(
    val fragment: LessonListFragment
) : TextView.OnEditorActionListener {

    override fun onEditorAction(
        view: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // Other actions return false so the default handling still applies.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false
        }

        val trimmedText = view
            .text
            .toString()
            .trim()

        val searchTime = System.currentTimeMillis().toString()

        val callback = MultiActionFunction(
            4,
            trimmedText,
            searchTime
        )

        val existingJob = fragment.job

        if (existingJob != null) {
            // Cancelling first keeps an older search from overwriting the newer result.
            existingJob.cancel(null)
        }

        fragment.job = fragment.lifecycleScope.launch {
            fragment.applySearchCoroutine(
                delayMs = 0L,
                text = trimmedText,
                onResult = callback
            )
        }

        fragment.hideKeyboard(view)

        view.clearFocus()

        return true
    }
}

package search

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import app.lesson.LessonListFragment
import app.lesson.applySearchCoroutine
import kotlinx.coroutines.launch

/**
 * Filters the lesson list as the user types; [kind] is the caller's. Each change cancels the
 * search still waiting and filters by the trimmed text after [DELAY_MS].
 */
class SearchTextWatcher(private val fragment: LessonListFragment, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString()?.trim()
        fragment.job?.cancel(null)
        fragment.job = fragment.lifecycleScope.launch {
            fragment.applySearchCoroutine(delayMs = DELAY_MS, text = text, onResult = null)
        }
    }

    private companion object {
        const val DELAY_MS = 300L
    }
}

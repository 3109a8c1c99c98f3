package app.search

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.lesson.LessonListFragment

/**
 * Ends the lesson list's search-bar collapse: the bar is hidden, the search icon, hidden by the
 * expand, shows again, and the search text is cleared, so the fragment's text watcher lists every
 * lesson again.
 */
class SearchCollapseListener(
    private val layoutSearch: View,
    private val searchIcon: View,
    private val edtSearch: AppCompatEditText,
    private val fragment: LessonListFragment
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        layoutSearch.visibility = View.GONE
        searchIcon.visibility = View.VISIBLE
        edtSearch.setText("")
    }
}

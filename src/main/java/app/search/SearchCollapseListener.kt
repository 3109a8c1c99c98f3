package app.search

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.lesson.LessonListFragment

/**
 * Ends the lesson list's search-bar collapse: the bar is hidden and the search icon, hidden by the
 * expand, shows again.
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
    }
}

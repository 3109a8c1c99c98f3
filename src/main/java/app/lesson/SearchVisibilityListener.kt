/*
 * Opens or closes the search bar of the lesson list depending on mode. Mode 0 hides the search
 * icon and slides the bar in from its own width to 0 while fading it in; any other mode clears
 * focus, hides the keyboard, and slides and fades the bar back out. The fragment's isLoaded flag
 * records whether the bar is open, and each animation runs for 300 ms with ease in and out,
 * handing its end to a listener.
 */
package app.lesson

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.search.SearchCollapseListener
import app.view.tree.MultiAnimatorListener

class SearchVisibilityListener(
    val fragment: LessonListFragment,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // A click while the bar is already open does nothing, so a repeated tap does not
                // restart the slide.
                if (!fragment.isLoaded) {
                    fragment.isLoaded = true

                    val binding = fragment.binding
                    val searchBinding = binding.layoutSearch!!
                    val searchIcon = searchBinding.btnIconSearch
                    val layoutSearch = searchBinding.layoutSearch
                    val edtSearch = searchBinding.editTextSearch

                    searchIcon.visibility = View.GONE
                    // Placing the bar off to the right and transparent before making it visible
                    // stops it showing at its final spot before the animation's first frame.
                    layoutSearch.translationX = layoutSearch.width.toFloat()
                    layoutSearch.alpha = 0f
                    layoutSearch.visibility = View.VISIBLE

                    val translateIn = ObjectAnimator
                        .ofFloat(
                            layoutSearch,
                            View.TRANSLATION_X,
                            layoutSearch.width.toFloat(),
                            0f
                        )

                    val alphaIn = ObjectAnimator
                        .ofFloat(
                            layoutSearch,
                            View.ALPHA,
                            0f,
                            1f
                        )

                    AnimatorSet().apply {
                        playTogether(translateIn, alphaIn)
                        duration = 300
                        interpolator = AccelerateDecelerateInterpolator()

                        addListener(
                            MultiAnimatorListener(
                                3,
                                edtSearch,
                                fragment
                            )
                        )
                        start()
                    }
                }
            }

            else -> {
                // Collapse search mode
                fragment.isLoaded = false

                // This branch has no isLoaded check, so the close animation runs even when the bar
                // is already closed.
                val binding = fragment.binding
                val searchBinding = binding.layoutSearch!!

                val layoutSearch = searchBinding.layoutSearch
                val searchIcon = searchBinding.btnIconSearch
                val edtSearch = searchBinding.editTextSearch

                // Focus and keyboard go before the slide so the keyboard is not left open over a
                // bar that is leaving.
                edtSearch.clearFocus()

                fragment.hideKeyboard(edtSearch)

                val translateOut = ObjectAnimator
                    .ofFloat(
                        layoutSearch,
                        View.TRANSLATION_X,
                        0f,
                        layoutSearch.width.toFloat()
                    )

                val alphaOut = ObjectAnimator
                    .ofFloat(
                        layoutSearch,
                        View.ALPHA,
                        1f,
                        0f
                    )

                AnimatorSet().apply {
                    playTogether(translateOut, alphaOut)
                    duration = 300
                    interpolator = AccelerateDecelerateInterpolator()

                    // The collapse listener receives the bar, icon, field and fragment for the end
                    // of the slide.
                    addListener(
                        SearchCollapseListener(
                            layoutSearch,
                            searchIcon,
                            edtSearch,
                            fragment
                        )
                    )

                    start()
                }
            }
        }
    }
}

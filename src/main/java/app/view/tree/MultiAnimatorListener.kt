/*
 * Relays animator events to a target chosen by kind. Kind 0 forwards start, end and cancel to an
 * AnimatorCallback. Kind 1, at end, sets a holder's animation progress to 1 and notifies
 * ViewVisibilityUtils. Kind 2 adds an animator to an AnimationHolder's running list on start and,
 * at end, removes it from that list and from an AnimatorList. Any other kind, at end, focuses an
 * edit text and shows the soft keyboard. target and owner are untyped and cast per kind, so a pair
 * that does not match the kind fails at the first event that uses it.
 */
package app.view.tree

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import app.animation.AnimationHolder
import app.collection.AnimatorList
import app.lesson.LessonListFragment

// One listener class serving several unrelated uses; kind selects the behaviour
class MultiAnimatorListener(val kind: Int, val target: Any?, val owner: Any?) : AnimatorListenerAdapter() {
    /**
     * Fixes kind 2, with the animator list as target and the holder as owner.
     */
    constructor(holder: AnimationHolder, animators: AnimatorList) : this(2, animators, holder)

    override fun onAnimationCancel(animation: Animator?) {
        when (kind) {
            0 -> (target as AnimatorCallback).onCancel()
            else -> super.onAnimationCancel(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator?) {
        when (kind) {
            0 -> (target as AnimatorCallback).onEnd()
            1 -> {
                (target as ViewAnimatorHolder).animation.progress = 1f
                ViewVisibilityUtils.onAnimationFinished(owner as View)
            }
            2 -> {
                (target as AnimatorList).remove(animation)
                (owner as AnimationHolder).runningAnimators.remove(animation)
            }
            else -> {
                val editText: View = target as AppCompatEditText
                editText.requestFocus()
                val context = (owner as LessonListFragment).context
                val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    override fun onAnimationStart(animation: Animator?) {
        when (kind) {
            0 -> (target as AnimatorCallback).onStart()
            // Paired with the removal at end, the running list holds animators from their start
            // until their end.
            2 -> (owner as AnimationHolder).runningAnimators.add(animation)
            else -> super.onAnimationStart(animation)
        }
    }
}

package app.piano.handlers

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * A fragment that hosts the lesson list screens as its child fragments. The ads layer looks
 * through it to the child on show, so resume ads are judged by the screen the user sees.
 */
open class LessonListHost : Fragment() {
    val hostActivity: FragmentActivity
        get() = requireActivity()
}

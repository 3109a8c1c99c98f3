package app.animation

import android.animation.Animator

/** Owns a set of animators; runningAnimators holds those started and not yet ended. */
class AnimationHolder {
    val runningAnimators = ArrayList<Animator?>()
}

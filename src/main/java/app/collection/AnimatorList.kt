package app.collection

import android.animation.Animator

/** The animators of one run; each leaves the list when it ends. */
class AnimatorList : ArrayList<Animator?>()

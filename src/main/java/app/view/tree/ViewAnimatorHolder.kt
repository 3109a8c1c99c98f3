package app.view.tree

import com.airbnb.lottie.LottieAnimationView

/** Holds the animation view whose progress a finished animator sets to its end. */
class ViewAnimatorHolder(val animation: LottieAnimationView)

/*
 * Overlay for a step-by-step lesson guide. setup stores the step list, resets the step counter and
 * shows the first four progress dots. It also routes the next and skip buttons to the caller's
 * callbacks and fades the guide in. The companion object exposes the binding and 170 ms fade-in
 * and fade-out helpers that animate alpha.
 */
package com.lorleza.learnpiano.playmusic.instrument.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.lorleza.learnpiano.playmusic.instrument.pianolession.PianoLessonActivity
import databinding.LearnGuideBinding
import kotlinx.coroutines.launch

class LearnGuideView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Lazy, but the init block forces it at construction by adding its root as this view's child.
     */
    private val binding: LearnGuideBinding by lazy {
        LearnGuideBinding.inflate(LayoutInflater.from(context))
    }

    init {
        addView(binding.root)
    }

    private val steps = ArrayList<Any>()

    fun setup(
        pianoLessonActivity: PianoLessonActivity,
        steps: List<Any>,
        onSkip: () -> Unit,
        onGotIt: () -> Unit,
        onNext: () -> Unit
    ) {
        // Resetting the counter makes a reused view start again at step 1.
        currentStep = 0
        this.steps.clear()
        this.steps.addAll(steps)
        // Only the first four step dots are shown
        binding.layoutDot.children.take(4).forEach { view ->
            view.isVisible = true
        }

        // On every tap, onGotIt runs before onNext.
        binding.nextButton.setOnClickListener {
            onGotIt()
            onNext()
        }

        binding.skipButton.setOnClickListener {
            onSkip()
        }

        val hideBeforeIntro: (View) -> Unit = { view -> view.alpha = 0.0f }
        // If the view tree has no lifecycle owner, for example before the view is attached,
        // nothing is launched and the guide keeps its current alpha.
        findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
            lifecycleOwner.lifecycleScope.launch {
                // Setting alpha to zero first makes the fade always start from invisible, even if
                // the guide was already showing.
                hideBeforeIntro(binding.root)
                fadeIn(this@LearnGuideView, binding.root)
            }
        }

    }

    private var currentStep: Int = 0
    /**
     * One-based for display: a currentStep of 0 reads as 1.
     */
    val currentStepNumber: Int get() = currentStep + 1

    companion object {
        fun bindingOf(view: LearnGuideView) = view.binding

        fun fadeOut(view: LearnGuideView, target: View) {
            val alpha = 0.0f
            val duration = 170L
            target.animate()
                .alpha(alpha)
                .setDuration(duration).start()
        }

        fun fadeIn(view: LearnGuideView, target: View) {
            val alpha = 1.0f
            val duration = 170L
            target
                .animate()
                .alpha(alpha)
                .setDuration(duration)
                .start()
        }
    }
}

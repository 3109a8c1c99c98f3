/*
 * Fades a view out and slides it away by its own size when a RecyclerView starts scrolling, at
 * most once until scrolling has stayed idle for hideDelay. shouldAnimate gates the animation, and
 * a delayed hideTask on a main-thread Handler re-arms it. Every new drag or fling first cancels
 * any pending hideTask.
 */
package app.home

import android.os.Handler
import android.os.Looper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

class ScrollFadeListener(
    val viewToToggle: ConstraintLayout,
    val animDuration: Long = 300L,    // Duration in ms of the hide animation
    private val animationDirection: ScrollDirection = ScrollDirection.BOTTOM_UP,
    private val hideDelay: Long = 500L    // Delay in ms after scrolling stops before the idle task runs
) : RecyclerView.OnScrollListener() {
    val handler = Handler(Looper.getMainLooper())
    var hideTask: Runnable? = null
    var shouldAnimate = true

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_SETTLING, RecyclerView.SCROLL_STATE_DRAGGING -> {
                // Cancelling here keeps shouldAnimate false when scrolling resumes within
                // hideDelay; with the default 500 ms, a drag 300 ms after the list went idle
                // removes the pending task and starts no new animation.
                hideTask?.let { handler.removeCallbacks(it) }
                if (shouldAnimate) {
                    // Cleared before the animation starts, so the DRAGGING then SETTLING states of
                    // a single fling animate only once.
                    shouldAnimate = false
                    val animator = viewToToggle
                        .animate()
                        .alpha(0f)
                        .setDuration(animDuration)
                    when (animationDirection) {
                        // Offsets use the view's current height or width, so a view not yet laid
                        // out (size 0) only fades without moving.
                        ScrollDirection.BOTTOM_UP ->     animator.translationY(-viewToToggle.height.toFloat())
                        ScrollDirection.TOP_DOWN ->    animator.translationY(viewToToggle.height.toFloat())
                        ScrollDirection.RIGHT_LEFT -> animator.translationX(-viewToToggle.width.toFloat())
                        ScrollDirection.LEFT_RIGHT -> animator.translationX(viewToToggle.width.toFloat())
                    }
                    animator.start()
                }
            }
            RecyclerView.SCROLL_STATE_IDLE -> {
                hideTask?.let { handler.removeCallbacks(it) }
                hideTask = Runnable {
                    // Only resets the flag, which lets the next drag or fling animate again.
                    shouldAnimate = true
                }
                // hideTask was assigned on the line above, so the assertion cannot fail, and the
                // earlier task was removed first, so at most one is pending.
                handler.postDelayed(hideTask!!, hideDelay)
            }
        }
    }
}

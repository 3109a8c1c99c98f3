package gradient

import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView

/**
 * Posted to a text view once it is laid out: paints its text with a left-to-right gradient of
 * [colors] at [positions] (one stop per colour) across the view's width. [kind] names the job; the
 * only one posted is 6, the gradient.
 */
class GradientRunnable(
    private val view: TextView,
    private val colors: IntArray,
    private val kind: Int,
    private val positions: FloatArray
) : Runnable {

    override fun run() {
        view.paint.shader = LinearGradient(0f, 0f, view.width.toFloat(), 0f, colors, positions, Shader.TileMode.CLAMP)
        view.invalidate()
    }
}

/*
 * A horizontal slider that draws a background drawable with a thumb-sized window left clear,
 * darkening the parts of the bar on either side of it. value runs from 0 to maxValue and sets the
 * window's centre. Touches set value from the x position and report a 0 to 100 percentage to the
 * listener. That percentage is measured over minX..maxX, the range in which the thumb stays fully
 * inside the bar, and setProgress maps such a percentage back. minX, maxX and trackWidth are set
 * only in onSizeChanged, so setProgress depends on the view having been sized.
 */
package com.lorleza.learnpiano.playmusic.instrument.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.lorleza.learnpiano.playmusic.instrument.R
import listener.OnValueChangeListener

class PianoSeekbar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var value = 50f
    private val maxValue = 100f
    var onValueChangeListener: OnValueChangeListener? = null
    private var minX = 0f
    private var maxX = 0f

    private val backgroundDrawable: Drawable = ContextCompat.getDrawable(context, R.drawable.ic_seek_bar)!!
    private val trackPaint = Paint().apply {
        color = Color.parseColor("#66000000")
    }
    private var thumbWidth = 0f
    private var trackWidth = 0f
    private var trackHeight = 0f


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With a bar 130 wide and a thumb 30 wide, value 50 gives centre 65 and window 50..80.
        // Value 0 gives left -15, which is clamped to the window 0..30.
        val centerX = (value / maxValue) * trackWidth
        var left = centerX - thumbWidth / 2f
        var right = left + thumbWidth
        if (left < 0) {
            left = 0f
            right = thumbWidth
        } else if (right > trackWidth) {
            right = trackWidth
            left = right - thumbWidth
        }

        backgroundDrawable.draw(canvas)
        // The two overlays cover everything outside the thumb window.
        canvas.drawRect(0f, 0f, left, trackHeight, trackPaint)
        canvas.drawRect(right, 0f, trackWidth, trackHeight, trackPaint)

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        trackWidth = w.toFloat()
        trackHeight = h.toFloat()
        // The thumb takes 30/130 of the bar width
        thumbWidth = trackWidth * (30 / 130f)

        backgroundDrawable.setBounds(0, 0, w, h)

        // The thumb centre stays between half a thumb from each end, so on a bar 130 wide minX is
        // 15 and maxX is 115.
        minX = thumbWidth / 2f
        maxX = width - thumbWidth / 2f
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val newValueX = event!!.x.coerceIn(0f, trackWidth)
                value = (newValueX / trackWidth) * maxValue
                // On a bar 130 wide, x = 65 gives (65 - 15) / 100 * 100 = 50, while x = 10 gives
                // -5, which is clamped to 0 below.
                val percentage =
                    ((newValueX - minX) / (maxX - minX)) * 100
                val listener = onValueChangeListener
                if (listener != null) {
                    // The listener is the lesson screen, which scrolls its piano to the value
                    val clampedPercentage = percentage.coerceIn(0f, 100f)
                    listener.onValueChange(clampedPercentage)
                }
                invalidate()
                return true
            }
        }
        // Actions other than down and move, such as up, go to the default handling.
        return super.onTouchEvent(event)
    }

    fun setProgress(percentage: Float) {
        // This inverts the touch mapping: 50 percent gives (0.5 * 100 + 15) / 130 * 100 = 50,
        // putting the thumb centre at x = 65.
        value = ((percentage / 100f * (maxX - minX) + minX) / trackWidth) * maxValue
        invalidate()
    }

    fun setValue(value: Float) {
        this.value = value
        invalidate()
    }
}

/*
 * Draws a weighted prize wheel and animates it to a randomly chosen segment. Items are laid out as
 * equal pie slices clockwise from the top, all turned by a shared rotationAngle. spin picks an
 * index by spin weight and animates rotationAngle so that slice's middle stops at the styled
 * pointer angle, and onDraw repaints on every frame. A tap released inside the hub, whose radius
 * onDraw recomputes, calls the click listener and then spins, and the done listener receives the
 * chosen item when the animation ends.
 */
package com.lorleza.learnpiano.playmusic.instrument.selvafen

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.toColorInt
import app.selvafen.dialog.NoRewardItem
import app.selvafen.dialog.PolymorphicBase
import app.selvafen.dialog.PromotionItem
import com.lorleza.learnpiano.playmusic.instrument.R
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.sin
import kotlin.random.Random

class SelvaFenWheel(
    context: Context, attrs: AttributeSet?
    ) : View(context, attrs) {
        private val wheelPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val titlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = resources.getDimensionPixelSize(R.dimen._22ssp).toFloat()
            textAlign = Paint.Align.CENTER
            typeface = Typeface.DEFAULT_BOLD
        }
        private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = resources.getDimensionPixelSize(R.dimen._14ssp).toFloat()
            textAlign = Paint.Align.CENTER
            typeface = Typeface.DEFAULT_BOLD
        }
        private val subLabelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = resources.getDimensionPixelSize(R.dimen._9ssp).toFloat()
            textAlign = Paint.Align.CENTER
            typeface = Typeface.DEFAULT
        }
        private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)

        var items = emptyList<PolymorphicBase>()
            set(value) {
                field = value
                invalidate()
            }

        /**
         * Degrees the whole wheel is turned by; spin only ever increases it, so it keeps growing
         * across spins and is reduced modulo 360 when the next target is computed.
         */
        var rotationAngle = 0f
        var isSpinning = false
        /**
         * Hub radius, 0.4 of the wheel radius, rewritten on every draw; onTouchEvent uses it as
         * the tap area and onDraw sizes the center drawable with it.
         */
        var wheelRadius = 0f
        var onSpinDoneCallback:((result: PolymorphicBase?) -> Unit)? = null
        private var onSpinClickCallback:(() -> Unit)? = null
        private val wheelBounds = RectF()
        private val backgroundDrawable:Drawable?
        private val centerDrawable:Drawable?
        private val initialAngle:Float

        init {
            // Attributes are read by position in the SelvaFenWheel styleable array; the angle
            // defaults to 0 when unset, and the array is recycled once read, as TypedArray
            // requires.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelvaFenWheel)
            backgroundDrawable = (typedArray.getDrawable(0))
            centerDrawable = (typedArray.getDrawable(2))
            initialAngle = typedArray.getFloat(1, 0F)
            typedArray.recycle()
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)

            backgroundDrawable?.setBounds(0, 0, width, height)
            backgroundDrawable?.draw(canvas)

            if (items.isEmpty()) return
            val size = min(width.toFloat(), height.toFloat())
            // Wheel radius is 86% of half the shorter side, e.g. a 500 by 600 view gives 500 / 2 *
            // 0.86 = 215 px and a hub radius of 86 px.
            val radius = size / 2 * 0.86f
            wheelRadius = radius * 0.4f
            val anglePerItem = 360f / items.size

            canvas.save()
            canvas.translate(width / 2f, height / 2f)
            canvas.rotate(rotationAngle)

            // Define bounds for drawing arcs
            wheelBounds.set(-radius, -radius, radius, radius)

            // Draw each segment
            var startAngle = 0f

            items.withIndex().forEach { (i, item) ->
                val actualAngle = startAngle - 90
                val radian = Math.toRadians(actualAngle.toDouble())

                // Calculate coordinates on the circle perimeter.
                val x = radius * cos(radian).toFloat()
                // (x, y) is the rim point on this slice's starting edge; with 8 items slice 2
                // starts at 90 - 90 = 0 degrees, giving (radius, 0) in the rotated frame.
                val y = radius * sin(radian).toFloat()
                wheelPaint.shader = LinearGradient(0F, 0F, x, y, item.bgStartColor, item.bgEndColor, Shader.TileMode.CLAMP)
                // Draw the arc segment using the initial center (0,0)
                // Here we use (startAngle - 90) to align with our desired drawing orientation.
                canvas.drawArc(
                    wheelBounds,
                    startAngle - 90,
                    anglePerItem,
                    true,
                    wheelPaint
                )
                // --- Draw the stroke (boundary) between segments ---
                // We draw a line from center (0,0) to the perimeter point.
                strokePaint.shader = LinearGradient(0F, 0F, x, y, "#FDB149".toColorInt(), "#5C3004".toColorInt(), Shader.TileMode.CLAMP)
                // Each divider runs along its slice's starting edge, so the line for slice 0, at
                // the top of the rotated wheel, is twice as wide as the rest.
                strokePaint.strokeWidth = if (i == 0) 8f else 4f // Adjust thickness as needed
                canvas.drawLine(0f, 0f, x, y, strokePaint)

                when (item) {
                    is NoRewardItem -> {
                        canvas.save()
                        // Rotate to position text for this segment.
                        // Here we use (startAngle + anglePerItem / 2 + 90)
                        val textRadius =-(0.65f) * radius
                        // After this extra 90 degrees the negative x axis points to the middle of
                        // the slice, so text drawn at x = -0.65 * radius is centered there and
                        // runs along the radius.
                        canvas.rotate(startAngle + anglePerItem / 2+90)
                        labelPaint.color = item.labelColor
                        canvas.drawText("No reward", textRadius, 0f, labelPaint)
                        canvas.restore()
                    }
                    is PromotionItem -> {
                        canvas.save()
                        // Rotate to position text for this segment.
                        canvas.rotate(startAngle + anglePerItem / 2)
                        titlePaint.color = item.promotionNameColor
                        // After rotating by the slice's middle angle, negative y points outward
                        // through that slice, so the title sits near 0.7 of the radius, nudged
                        // inward by half a text size.
                        val baseY = -(0.7f * radius)+(titlePaint.textSize/2)
                        // Shift the title up by half its height so its lines are centered around baseY
                        val startLineY = baseY-(item.promotionName.split("\n").size*titlePaint.textSize)/2
                        val nextLineY = canvas.drawMultilineText(item.promotionName,startLineY, titlePaint)
                        subLabelPaint.color = item.descriptionColor
                        canvas.drawMultilineText(item.description, subLabelPaint.textSize*1.3F + nextLineY,subLabelPaint )
                        canvas.restore()
                    }
                }
                // Move to the next segment.
                startAngle += anglePerItem
            }

            canvas.restore()
            centerDrawable?.setBounds(
                (width / 2f - wheelRadius).toInt(),
                (height / 2f - wheelRadius).toInt(),
                (width / 2f + wheelRadius).toInt(),
                (height / 2f + wheelRadius).toInt()
            )
            centerDrawable?.draw(canvas)
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            val centerX = width / 2f
            val centerY = height / 2f
            val touchDistance = hypot((event.x - centerX).toDouble(), (event.y - centerY).toDouble()).toFloat()

            if (event.action == MotionEvent.ACTION_UP) {
                // Only a release inside the hub while no spin is running counts; the click
                // listener fires before spin starts.
                if (!isSpinning && touchDistance <= wheelRadius) {
                    onSpinClickCallback?.invoke()
                    spin(doSpinDone = { result -> onSpinDoneCallback?.invoke(result) })
                }
            }
            // Returning true for every event keeps the view receiving the gesture, so the
            // ACTION_UP that triggers a spin is delivered.
            return true
        }

        @Suppress("SameParameterValue")
        private fun spin(doSpinDone: ((PolymorphicBase?) -> Unit)? = null) {
            if (items.isEmpty() || isSpinning) return
            isSpinning = true

            val totalSpinWeight = items.sumOf { it.spinWeight.toDouble() }
            // target is uniform in [0, total weight), so each item wins with probability weight /
            // total. E.g. weights 25, 25, 5 and target 52 give running sums 25, 50, 55, so index 2
            // is chosen.
            val target = Random.nextDouble() * totalSpinWeight

            // Choose index based on spin weights
            var cumulative = 0.0
            // Defaults to the last index, which is the result whenever no running sum exceeds
            // target.
            var targetIndex = items.lastIndex
            for ((index, item) in items.withIndex()) {
                cumulative += item.spinWeight
                if (target < cumulative) {
                    targetIndex = index
                    break
                }
            }
            // Angle of the middle of the target segment.
            val targetAngle = 360f / items.size * targetIndex + 360f / items.size / 2f
            val pointerAngle = initialAngle
            // Calculate required rotation (clockwise) so that the target segment lands under the pointer.
            // Converted to a positive offset (clockwise).
            val clockwiseRemaining = (pointerAngle - targetAngle - rotationAngle % 360).mod(360f)
            // Instead of being a whole number of spins, add extra rotations for visibility.
            val extraSpins = 1440f // Extra full rotations to make the spin look continuous.
            // Total rotation = current rotation + clockwise remaining offset + extra spins.
            val endRotation = rotationAngle + clockwiseRemaining + extraSpins

            ValueAnimator.ofFloat(rotationAngle, endRotation).apply {
                duration = 4000L
                interpolator = android.view.animation.DecelerateInterpolator()
                addUpdateListener { anim ->
                    rotationAngle = anim.animatedValue as Float
                    invalidate()
                }
                addListener(object : android.animation.AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Cleared before the result callback, so the wheel already accepts new
                        // taps when the listener runs.
                        isSpinning = false
                        doSpinDone?.invoke(items.getOrNull(targetIndex))
                    }
                })
                start()
            }
        }

        fun setOnSpinClickListener(callback: () -> Unit) {
            onSpinClickCallback = callback
        }

        fun setOnSpinDoneListener(callback: (PolymorphicBase?) -> Unit) {
            onSpinDoneCallback = callback
        }

        companion object {
            fun Canvas.drawMultilineText(
                multilineText: String,
                startY: Float,
                paint: Paint
            ):Float {
                // Each line is drawn centered at x = 0, one text size below the previous line; the
                // method returns the last line's baseline, so a one-line or empty text returns
                // startY.
                val lines = multilineText.split("\n")
                val lineHeight = paint.textSize // Adjust line height as needed
                var nextY = startY
                lines.forEachIndexed { index, line ->
                    val y = startY + index * lineHeight
                    nextY = y
                    drawText(line, 0F, y, paint)
                }
                return nextY
            }
        }
    }

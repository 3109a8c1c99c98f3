/*
 * Draws a horizontal progress bar split into partCount equal segments separated by partSpacing,
 * where the first filledCount segments are filled with a yellow vertical gradient and the rest
 * with inactiveColor. The first segment rounds only its left corners, the last only its right
 * corners, and middle segments are plain rectangles. A bar with one part is drawn as one fully
 * rounded shape that always gets the gradient. The same paint is reused for every segment, so each
 * pass through the loop resets its shader or colour before drawing. Changing partCount or
 * filledCount does not itself trigger a redraw.
 */
package com.lorleza.learnpiano.playmusic.instrument.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import app.events.StyleAttrIds

class PartView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Both colours start out the same, and layout attributes may override them.
     */
    private var inactiveColor = Color.parseColor("#1D1B20")
    private var activeColor = Color.parseColor("#1D1B20")
    var partCount = 4
    var filledCount = 1
    private var cornerRadius = 0f
    private var partSpacing = 0f

    init {
        // These defaults are in pixels, and getDimension also returns pixels, so attribute values
        // replace them in the same unit.
        cornerRadius = 10f
        partSpacing = 5f

        attrs?.let {
            // Each index picks one entry of the attribute array, and any value the layout leaves
            // out keeps the default set above.
            context.obtainStyledAttributes(it, StyleAttrIds.SIX_ATTRS).run {
                inactiveColor = getColor(0, inactiveColor)
                activeColor = getColor(4, activeColor)
                partCount = getInt(3, partCount)
                filledCount = getInt(1, filledCount)
                cornerRadius = getDimension(5, cornerRadius)
                partSpacing = getDimension(2, partSpacing)
            }
        }

        // Filled parts replace this colour with a gradient shader.
        textPaint.color = activeColor
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val totalWidth = width.toFloat()
        // Spacing appears only between parts, so with width 100, spacing 5 and 4 parts each part
        // is (100 - 15) / 4 = 21.25 wide. The parts then start at 0, 26.25, 52.5 and 78.75, and
        // the last one ends exactly at 100.
        val partWidth = (totalWidth - (partSpacing * (partCount - 1))) / partCount
        // With a single part, filledCount is ignored and the whole width is drawn filled.
        if (partCount == 1) {
            textPaint.shader = LinearGradient(
                0f, 0f, 0f, height.toFloat(),
                Color.parseColor("#FFDA59"),
                Color.parseColor("#FCBA2D"),
                Shader.TileMode.CLAMP
            )
            val left = 0f
            val top = 0f
            val right = width.toFloat()
            val bottom = height.toFloat()
            val radius = cornerRadius

            // The outline runs clockwise from the left edge just below the top-left corner. Each
            // arcTo sweeps 90 degrees inside a 2 * radius box, and because forceMoveTo is false it
            // joins the previous point with a straight line.
            val path = Path().apply {
                moveTo(left, top + radius)
                arcTo(
                    RectF(left, top, left + 2 * radius, top + 2 * radius),
                    180f,
                    90f,
                    false
                )
                lineTo(right - radius, top)
                arcTo(
                    RectF(right - 2 * radius, top, right, top + 2 * radius),
                    270f,
                    90f,
                    false
                )
                lineTo(right, bottom - radius)
                arcTo(
                    RectF(right - 2 * radius, bottom - 2 * radius, right, bottom),
                    0f,
                    90f,
                    false
                )
                lineTo(left + radius, bottom)
                arcTo(
                    RectF(left, bottom - 2 * radius, left + 2 * radius, bottom),
                    90f,
                    90f,
                    false
                )
                close()
            }

            canvas.drawPath(path, textPaint)
            return
        }
        for (i in 0 until partCount) {
            val left = i * (partWidth + partSpacing)
            val right = left + partWidth
            val top = 0f
            val bottom = height.toFloat()
            val radius = cornerRadius

            // The gradient runs vertically over the segment's own height, so every filled part
            // shows the same top-to-bottom shading.
            if (i < filledCount) {
                textPaint.shader = LinearGradient(
                    left, top, left, bottom,
                    Color.parseColor("#FFDA59"),
                    Color.parseColor("#FCBA2D"),
                    Shader.TileMode.CLAMP
                )
            } else {
                // The shader must be cleared, or the gradient left from an earlier filled segment
                // would override inactiveColor.
                textPaint.shader = null
                textPaint.color = inactiveColor
            }

            // With two parts, index 0 takes this branch and index 1 takes the last-part branch, so
            // no plain rectangle is drawn.
            if (i == 0) {
                val pathFirst = Path().apply {
                    moveTo(left, top + radius)
                    arcTo(
                        RectF(left, top, left + 2 * radius, top + 2 * radius),
                        180f,
                        90f,
                        false
                    )
                    lineTo(right, top)
                    lineTo(right, bottom)
                    lineTo(left + radius, bottom)
                    arcTo(
                        RectF(left, bottom - 2 * radius, left + 2 * radius, bottom),
                        90f,
                        90f,
                        false
                    )
                    close()
                }
                canvas.drawPath(pathFirst, textPaint)
            } else if (i == partCount - 1) {
                val pathLast = Path().apply {
                    moveTo(left, top)
                    lineTo(right - radius, top)
                    arcTo(
                        RectF(right - 2 * radius, top, right, top + 2 * radius),
                        270f,
                        90f,
                        false
                    )
                    // This arc starts at (right, bottom - radius), so the straight right edge
                    // comes from the implicit line joining it to the end of the previous arc.
                    arcTo(
                        RectF(right - 2 * radius, bottom - 2 * radius, right, bottom),
                        0f,
                        90f,
                        false
                    )
                    lineTo(left, bottom)
                    lineTo(left, top)
                    close()
                }
                canvas.drawPath(pathLast, textPaint)
            } else {
                canvas.drawRect(left, top, right, bottom, textPaint)
            }
        }
    }
}

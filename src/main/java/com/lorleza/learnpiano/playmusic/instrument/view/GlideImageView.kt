/*
 * An image view with rounded corners whose picture comes from a drawable resource id, set either
 * by the layout attribute read at construction or later through imageDrawableRes. At runtime a
 * nonzero id is loaded through Glide, with a transform chosen to match the view's scale type. In
 * the layout editor the resource is set directly instead.
 */
package com.lorleza.learnpiano.playmusic.instrument.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import app.events.StyleAttrIds

open class GlideImageView(context: Context, attrs: AttributeSet?) :
    RoundedImageView(context, attrs, 0) {
    var imageDrawableRes: Int = 0
        set(value) {
            field = value
            // An id of zero loads nothing at runtime, and the image already shown stays.
            if (value != 0 && !isInEditMode) {
                val requestBuilder = Glide.with(context).`as`(Drawable::class.java)
                var builder = requestBuilder.load(value)
                // Only these three scale types get a matching optional transform, and every other
                // scale type loads the drawable untransformed.
                when (scaleType) {
                    ImageView.ScaleType.FIT_CENTER -> {
                        builder = builder.optionalFitCenter()
                    }

                    ImageView.ScaleType.CENTER_CROP -> {
                        builder = builder.optionalCenterCrop()
                    }

                    ImageView.ScaleType.CENTER_INSIDE -> {
                        builder = builder.optionalCenterInside()
                    }

                    else -> {}
                }

                builder.into(this)

            } else if (isInEditMode) {
                // In edit mode the id is applied as is, including zero.
                setImageResource(value)
            }
        }

    init {
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, StyleAttrIds.ONE_ATTR, 0, 0)
            // Index 0 of the attribute array defaults to 0, which the setter treats as having no
            // image.
            imageDrawableRes = ta.getResourceId(0, 0)
            ta.recycle()
        }
    }
}

package com.lorleza.learnpiano.playmusic.instrument.view

import G2.h_2
import G2.i_2
import G2.v_2
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import com.bumptech.glide.a_2
import com.makeramen.roundedimageview.RoundedImageView
import app.events.StyleAttrIds

open class GlideImageView(context: Context, attrs: AttributeSet?) :
    RoundedImageView(context, attrs, 0) {
    var imageDrawableRes: Int = 0
        set(value) {
            field = value
            // Zero means no image, so nothing is loaded. In the layout editor the resource is set
            // directly instead of through the loader.
            if (value != 0 && !isInEditMode) {
                val requestBuilder = a_2.f(context).i(Drawable::class.java)
                var builder = requestBuilder.x(requestBuilder.C(value))
                // Only these three scale types get a matching transform. Any other scale type
                // loads the image without one.
                when (scaleType) {
                    ImageView.ScaleType.FIT_CENTER -> {
                        builder = builder.r(G2.o_2.d, h_2())
                    }

                    ImageView.ScaleType.CENTER_CROP -> {
                        builder = builder.l(G2.o_2.b, v_2(), true)
                    }

                    ImageView.ScaleType.CENTER_INSIDE -> {
                        builder = builder.l(G2.o_2.c, i_2(), true)
                    }

                    else -> {}
                }

                builder.B(this)

            } else if (isInEditMode) {
                setImageResource(value)
            }
        }

    init {
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, StyleAttrIds.iconAttrs, 0, 0)
            // Assigning the property runs its setter, so the image starts loading while the view
            // is being built. A missing attribute gives 0 and loads nothing.
            imageDrawableRes = ta.getResourceId(0, 0)
            // TypedArray must be recycled once read.
            ta.recycle()
        }
    }
}

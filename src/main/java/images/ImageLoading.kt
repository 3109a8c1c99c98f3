package images

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads a drawable into this image, stretched to fill it (FIT_XY). */
fun ImageView.loadFitXY(resId: Int) {
    scaleType = ImageView.ScaleType.FIT_XY
    Glide.with(this).load(resId).into(this)
}

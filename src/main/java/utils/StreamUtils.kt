package utils

import android.widget.ImageView

/** Image helpers of the popups. */
object StreamUtils {
    /** Shows the drawable resource [res] in [imageView]. */
    @JvmStatic
    fun setImageStream(imageView: ImageView, res: Int) {
        imageView.setImageResource(res)
    }
}

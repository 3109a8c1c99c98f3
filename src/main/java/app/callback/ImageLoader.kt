package app.callback

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads a drawable resource id, file or network address into an image view with Glide. */
object ImageLoader {

    @JvmStatic
    fun load(view: ImageView, model: Any?) {
        Glide.with(view).load(model).into(view)
    }

    @JvmStatic
    fun loadImage(view: ImageView, model: Any?) = load(view, model)

    @JvmStatic
    fun loadNetwork(view: ImageView, url: String?) = load(view, url)
}

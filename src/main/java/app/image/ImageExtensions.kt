package app.image

import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.callback.ImageLoader

/** Loads a drawable resource into this view through the app's image loader. */
fun ImageView.loadFromResource(@DrawableRes res: Int) = ImageLoader.load(this, res)

package app.ads3

import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The views of dialog_unlock_lesson that the unlock-lesson popup keeps, filled in one by one once
 * they are found.
 */
class ClientMetricsBuilder {
    lateinit var root: ConstraintLayout
    lateinit var btnClose: AppCompatImageView
    lateinit var btnGoPremium: LinearLayout
    lateinit var tvTitle: TextView

    /** A loaded emoji font and its metadata, when the holder is made from them. */
    var typeface: Typeface? = null
    var metadata: Any? = null

    constructor()

    constructor(typeface: Typeface, metadata: Any?) {
        this.typeface = typeface
        this.metadata = metadata
    }
}

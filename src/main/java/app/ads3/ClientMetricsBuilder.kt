package app.ads3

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
}

package stylebinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * Views of a piano style row (R.layout.item_piano_style): its thumbnail and name, the apply
 * button, the tick of the style in use and the reward mark of a style unlocked by an ad. container
 * is the row itself, which takes the clicks.
 */
class ItemPianoStyleBinding(
    val root: ConstraintLayout,
    val btnApply: AppCompatTextView,
    val icTicked: AppCompatImageView,
    val ivReward: AppCompatImageView,
    val ivThumbPreview: AppCompatImageView,
    val container: ConstraintLayout,
    val tvStyleName: AppCompatTextView,
    private val kind: Int
) : ViewBinding {
    override fun getRoot(): View = root
}

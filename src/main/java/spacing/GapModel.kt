package spacing

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel

/** Empty space in an Epoxy list, [height] dp high and the list's full width. */
class GapModel : EpoxyModel<View>() {
    private var height = 0

    fun height(height: Int) = apply { onMutation(); this.height = height }

    override fun buildView(parent: ViewGroup): View = View(parent.context)

    // Built in code: no layout; view type 0 lets Epoxy give this model class its own view type.
    override fun getDefaultLayout(): Int = throw UnsupportedOperationException("The view is built in code")

    override fun getViewType(): Int = 0

    override fun bind(view: View) {
        val px = (height * view.resources.displayMetrics.density).toInt()
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, px)
    }
}

inline fun EpoxyController.gap(modelInitializer: GapModel.() -> Unit) {
    GapModel().apply(modelInitializer).addTo(this)
}

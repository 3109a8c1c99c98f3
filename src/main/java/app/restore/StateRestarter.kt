package app.restore

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class StateRestarter private constructor(
    val kind: Int,
    val target: Any
) : ProductType {

    /** From the ctor arg (a registry) — registers itself, saveState = classes set. */
    constructor(registry: ModeSelectionDialog) : this(0, LinkedHashSet<String>()) {
        registry.registerProvider("androidx.savedstate.Restarter", this)
    }

    /** From an Activity — saveState touches the activity and returns an empty bundle. */
    constructor(activity: AppCompatActivity) : this(1, activity)

    /**
     * Kind 0 saves a copy of the name set as a list, in insertion order; other kinds call p() on
     * the activity and return an empty Bundle.
     */
    override fun saveState(): Bundle = when (kind) {
        0 -> {
            val bundle = Bundle()
            bundle.putStringArrayList(
                "classes_to_restore",
                ArrayList(target as LinkedHashSet<String>)
            )
            bundle
        }
        else -> {
            val bundle = Bundle()
            (target as AppCompatActivity).p()
            bundle
        }
    }
}

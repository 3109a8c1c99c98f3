package app.restore

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistry.SavedStateProvider

class StateRestarter private constructor(
    val kind: Int,
    val target: Any
) : SavedStateProvider {

    /** From the ctor arg (a registry) — registers itself, saveState = classes set. */
    constructor(registry: SavedStateRegistry) : this(0, LinkedHashSet<String>()) {
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this)
    }

    /** From an Activity — saveState touches the activity and returns an empty bundle. */
    constructor(activity: AppCompatActivity) : this(1, activity)

    /**
     * Kind 0 saves a copy of the name set as a list, in insertion order; other kinds hand the
     * bundle to the activity's delegate (which saves nothing in it) and return it empty.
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
            (target as AppCompatActivity).delegate.onSaveInstanceState(bundle)
            bundle
        }
    }
}

package result

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * The result callback a screen registers for the screens it starts; [mode] picks what it does.
 * Mode 19 (the lesson screen) takes no action on the result.
 */
class ResultHandler(private val target: Any, private val mode: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {}
}

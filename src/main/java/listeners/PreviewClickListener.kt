package listeners

import android.app.Activity
import android.view.View
import com.lorleza.learnpiano.playmusic.instrument.preview.PreviewActivity

/**
 * Clicks of the preview screen; [kind] 1 is retry (new record): the preview closes with RESULT_OK,
 * and the piano screen that opened it (request 102) offers a new recording.
 */
class PreviewClickListener(private val activity: PreviewActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }
}

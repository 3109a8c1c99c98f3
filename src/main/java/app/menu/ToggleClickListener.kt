package app.menu

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.view.View
import com.lorleza.learnpiano.playmusic.instrument.playpiano.PlayPianoActivity
import com.tech.libAds.utils.Tracking

/**
 * Click listeners that need no owner: [kind] picks the action, the screen is the clicked view's
 * activity. Kind 3, "play now" on the second welcome screen: the piano opens in a new task, as the
 * welcome's play-piano button opens it, and the welcome screen closes.
 */
class ToggleClickListener(val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            3 -> {
                var context = view.context
                while (context !is Activity && context is ContextWrapper) context = context.baseContext
                val activity = context as? Activity ?: return
                Tracking.logEvent("screen_welcome_2_click_btn_play_now")
                val intent = Intent(activity, PlayPianoActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("BUNDLE_PLAY_FROM_WELCOME", true)
                activity.startActivity(intent)
                activity.finish()
            }
        }
    }
}

package notice

import android.app.Activity
import android.widget.Toast
import com.lorleza.learnpiano.playmusic.instrument.R

/**
 * The short message a screen shows when no app can open a store link.
 */
class Notice private constructor(private val activity: Activity) {

    fun show() {
        Toast.makeText(activity, R.string.notice_no_store_app, Toast.LENGTH_SHORT).show()
    }

    companion object {
        @JvmStatic
        fun of(activity: Activity): Notice = Notice(activity)
    }
}

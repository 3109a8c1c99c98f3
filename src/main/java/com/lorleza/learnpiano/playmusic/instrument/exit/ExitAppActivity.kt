/*
 * Shows a full-screen exit image, then two seconds later finishes this task's activities and ends
 * the process. The delayed callback is posted to a main-thread handler that onDestroy clears, so
 * leaving the screen early cancels the exit.
 */
package com.lorleza.learnpiano.playmusic.instrument.exit

import com.lorleza.learnpiano.playmusic.instrument.databinding.ActivityExitAppBinding
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.base.BaseActivity2
import app.callback.ImageLoader
import kotlin.system.exitProcess

@Suppress("DEPRECATION")
class ExitAppActivity : BaseActivity2<ActivityExitAppBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @JvmField
    var handler: Handler? = null

    /**
     * Both the back button and the timer end up here; exitProcess(0) stops the whole process right
     * after finishAffinity.
     */
    override fun onBackPressed() {
        finishAffinity()
        exitProcess(0)
    }

    override fun inflateBinding(): ActivityExitAppBinding {
        val rootView = layoutInflater.inflate(R.layout.activity_exit_app, null, false)
            ?: throw NullPointerException("rootView")
        return ActivityExitAppBinding.bind(rootView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exit_app)
        val imgExit: ImageView = findViewById(R.id.image)
        ImageLoader.load(imgExit, R.drawable.bg_exit_app)
        handler = Handler(Looper.getMainLooper())
        // Delay is 2000 ms, and the callback goes through onBackPressed instead of finishing
        // directly.
        handler?.postDelayed({
            onBackPressed()
        }, 2000)
    }

    override fun onDestroy() {
        handler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}

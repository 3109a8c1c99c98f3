/*
 * Shown after a recording, this screen offers three actions: close, start a new record, or open
 * the record list. onCreate creates a MediaPlayer, reads the piano-record flag from the launching
 * intent and wires the three buttons. The player is stopped in onStop and released in onDestroy.
 * onActivityResult passes two result codes from request 102 back to this screen's own caller and
 * then closes. inflateBinding checks each required child view in order before binding.
 */
package com.lorleza.learnpiano.playmusic.instrument.preview

import app.analytics.AnalyticsTracker
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorleza.learnpiano.playmusic.instrument.base.BaseActivity2
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.databinding.ActivityPreviewBinding as PreviewBinding
import listeners.PreviewClickListener
import app.piano.actions.PreviewLaunchAction
import app.viewbinding.ViewBinder

class PreviewActivity : BaseActivity2<PreviewBinding>() {

    var mediaPlayer: MediaPlayer? = null

    /**
     * This stays true when the intent has no BUNDLE_IS_PIANO_RECORD extra.
     */
    var isPianoRecord: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsTracker.trackScreen("SCREEN_SUCCESS")
        mediaPlayer = MediaPlayer()

        intent?.let {
            it.getStringExtra("BUNDLE_FILE_TITLE")
            it.getStringExtra("BUNDLE_FILE_AUDIO_RECORD")
            isPianoRecord = it.getBooleanExtra("BUNDLE_IS_PIANO_RECORD", true)
        }

        binding.imgClose.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.tvNewRecord.setOnClickListener(PreviewClickListener(this, 1))

        // The record list opens for request 102, whose result onActivityResult forwards.
        binding.tvRecordList.setOnClickListener { PreviewLaunchAction(this, 0).invoke() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only result codes 1234 and 123 for request 102 are forwarded. Any other combination goes
        // to the superclass, and this screen stays open.
        if (requestCode == 102 && resultCode == 1234) {
            // The result is set before finish so the caller gets the same code and data intent
            // that this screen received.
            setResult(1234, data)
            finish()
        } else if (requestCode == 102 && resultCode == 123) {
            setResult(123, data)
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any throwable from release is printed and swallowed, so teardown never crashes here.
        try {
            mediaPlayer?.release()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            // This player is created in onCreate and never prepared in this class. Calls on it can
            // throw, so the throwable is printed and ignored.
            mediaPlayer?.stop()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    override fun inflateBinding(): PreviewBinding {
        val view = layoutInflater.inflate(R.layout.activity_preview, null, false)
        // Tracks the id of the child view currently being looked up, for the error message
        var id = R.id.banner_view
        // The checks follow a fixed order. At the first null, id still holds the view that was
        // missing; for example, if imgClose is absent, the message names imgClose.
        val layout = ViewBinder.findChildViewById(R.id.banner_view, view) as FrameLayout?
        if (layout != null) {
            id = R.id.imgClose
            val imageView = ViewBinder.findChildViewById(R.id.imgClose, view) as ImageView?
            if (imageView != null) {
                id = R.id.layout_ad
                val layout1 = ViewBinder.findChildViewById(R.id.layout_ad, view) as FrameLayout?
                if (layout1 != null) {
                    id = R.id.layout_text
                    // layout_text is only checked for presence; the result is not kept.
                    if ((ViewBinder.findChildViewById(R.id.layout_text, view) as LinearLayout?) != null) {
                        id = R.id.tvNewRecord
                        val textView = ViewBinder.findChildViewById(R.id.tvNewRecord, view) as TextView?
                        if (textView != null) {
                            id = R.id.tvRecordList
                            val textView1 = ViewBinder.findChildViewById(R.id.tvRecordList, view) as TextView?
                            if (textView1 != null) {
                                // bind runs only after all six lookups return non-null.
                                return PreviewBinding.bind(view)
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/name form, which ends up in the exception
        // message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}

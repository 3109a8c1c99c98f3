/*
 * Shows a consent prompt that the back key cannot cancel, sized to 90% of the screen width over a
 * transparent window background. Both choices take the same path: notify the optional listener
 * through onShowConsent, log their own analytics event, then dismiss. The listener therefore
 * cannot tell which choice was made; only the logged event name differs.
 */
package com.lorleza.learnpiano.playmusic.instrument.consent

import app.analytics.AnalyticsLogger
import android.app.Dialog
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import com.lorleza.learnpiano.playmusic.instrument.R

class GuideConsentDialog(
    context: Context, private val listener: OnConsentDialogListener?
) :
    Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(
            LayoutInflater.from(
                context
            ).inflate(R.layout.dialog_guide_consent, null)
        )
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val displayMetrics = context.resources.displayMetrics
        // For a 1080-pixel-wide display this gives 972 pixels; height still follows the content.
        val width = (displayMetrics.widthPixels * 0.9).toInt()
        window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        setCancelable(false)
        val tvOke = findViewById<TextView>(R.id.tv_oke)
        val tvNoThanks = findViewById<TextView>(R.id.tv_no_thanks)
        // Adds the underline flag to the paint flags already set, keeping the others.
        tvNoThanks.paintFlags = tvNoThanks.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        tvOke.setOnClickListener {
            listener?.onShowConsent()
            AnalyticsLogger.logEvent("on_consent_oke_clicked")
            dismiss()
        }
        tvNoThanks.setOnClickListener {
            listener?.onShowConsent()
            AnalyticsLogger.logEvent("on_consent_no_thanks_clicked")
            dismiss()
        }
    }

    interface OnConsentDialogListener {
        fun onShowConsent()
    }

}

/*
 * Shows a full-screen, translucent, title-less loading dialog with the dialog_prepair_ads layout
 * while ads are prepared, and ignores dismiss calls once its window is missing or detached.
 */
package com.tech.libAds.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.tech.libAds.R

class PrepareLoadingAdsDialog(context: Context) : Dialog(context, android.R.style.Theme_Translucent_NoTitleBar) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_prepair_ads)
    }

    // Only dismiss while the decor view is still attached.
    override fun dismiss() {
        val window = window ?: return
        if (window.decorView.parent != null) {
            super.dismiss()
        }
    }
}

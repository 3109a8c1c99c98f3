/*
 * Shows a theme promotion dialog. The constructor stores the caller's context, callback, image
 * resources and style name. onCreate logs the appear event, loads both images and wires the close
 * and discover buttons, and onAttachedToWindow sizes the window. styleName and callback are public
 * because ThemeEventParams and ThemeDialogClickListener read them from the dialog.
 */
package app.popup

import app.analytics.AnalyticsTracker
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import app.oblanex.ThemeCallback
import app.ui.binding.DiscoverMoreThemesBinding
import utils.StreamUtils
import app.viewbinding.ViewBinder

class ThemeDialog : Dialog {
    val ownerContext: Context
    val callback: ThemeCallback
    private val backgroundRes: Int
    private val iconRes: Int
    val styleName: String

    private val binding: DiscoverMoreThemesBinding by lazy {
        DiscoverMoreThemesBinding.inflate(layoutInflater)
    }

    constructor(
        context: Context,
        callback: ThemeCallback,
        background: Int,
        iconRes: Int,
        eventStyleName: String
    ) : super(context) {
        this.ownerContext = context
        this.callback = callback
        this.backgroundRes = background
        this.iconRes = iconRes
        this.styleName = eventStyleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        AnalyticsTracker.tracking(
            "popup_theme_custom_appear",
            ThemeEventParams(this, 0)
        )
        binding.apply {
            StreamUtils.setImageStream(ivBackground, backgroundRes)
            StreamUtils.setImageStream(ivIconStyle, iconRes)
            btnClose.setOnClickListener(ThemeDialogClickListener(this@ThemeDialog, 0))
            btnDiscover.setOnClickListener(ThemeDialogClickListener(this@ThemeDialog, 1))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            it.setGravity(Gravity.CENTER)
            // Width is 74% of the screen width and height is 75% of the display height. On a 1080
            // by 2340 display that gives 799 by 1755 pixels, since toInt drops the fractions.
            val width = (ViewBinder.getScreenWidth(ownerContext) * 0.74).toInt()
            val height = (ownerContext.resources.displayMetrics.heightPixels * 0.75).toInt()
            it.setLayout(width, height)
        }
        // Cancellable, so back or an outside touch can close it without any click event being
        // logged.
        setCancelable(true)
    }
}

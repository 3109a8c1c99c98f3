package app.popup

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import app.ui.ViewActionDispatcher
import app.ui.binding.PremiumHaveImageBinding
import app.ui.binding.PremiumNoImageBinding

/**
 * The basic premium popup, with a picture (dialog_premium_have_image) or without
 * (dialog_premium_no_image). Continue dismisses it and opens the purchase through [callback]
 * (ClickDispatcher kind 0); the picture version also has a close button.
 */
class BasicImageDialog(
    val activity: Activity,
    val callback: Any,
    val hasImage: Boolean = true,
) : Dialog(activity) {

    // ViewActionDispatcher 6 builds the picture binding, 7 the one without.
    private val binding = lazy(ViewActionDispatcher(this, if (hasImage) 6 else 7))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(ColorDrawable(0))
        val continueButton: View
        if (hasImage) {
            val b = binding.value as PremiumHaveImageBinding
            setContentView(b.root)
            b.btnClose.setOnClickListener { dismiss() }
            continueButton = b.btnContinue
        } else {
            val b = binding.value as PremiumNoImageBinding
            setContentView(b.root)
            continueButton = b.btnContinue
        }
        continueButton.setOnClickListener(ClickDispatcher(this, 0))
    }
}

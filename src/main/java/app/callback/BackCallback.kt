package app.callback

import android.window.OnBackInvokedCallback

/**
 * A callback handed to a dialog or registered for back presses; [kind] tells which owner [target]
 * is. BasicImageDialog's continue button reads [target] back (ClickDispatcher kind 0).
 */
class BackCallback(@JvmField val target: Any?, @JvmField val kind: Int) : OnBackInvokedCallback {
    // Registering this callback takes the back press; nothing else is run for it.
    override fun onBackInvoked() {}
}

/*
 * Waits three seconds, then closes the given popup only if it is still showing.
 */
package app.lesson

import android.widget.PopupWindow
import kotlinx.coroutines.delay

suspend fun dismissPopupAfterDelay(popupWindow: PopupWindow) {
    delay(3_000L)
    if (popupWindow.isShowing) {
        popupWindow.dismiss()
    }
}

package app.ui.shared

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * Binding of the small two-button popups: a close button and one action view. kind says which
 * layout it holds: 6 dialog_lesson_premium (action: btnPremium), 7 dialog_ramadan_open_gift
 * (action: openGift).
 */
class DialogRamadanBinding(
    val rootView: ConstraintLayout,
    val btnClose: View,
    val kind: Int,
    val action: View
) : ViewBinding {
    val btnPremium: View get() = action
    val openGift: View get() = action

    override fun getRoot(): View = rootView
}

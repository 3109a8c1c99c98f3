package app.ui.layout

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * Binding of dialog_lesson_unlock_reminder: close, "unlock all", "keep going" and the message with
 * the songs left. kind says which caller built it (2: the lesson reminder popup).
 */
class UnlockReminderBinding(
    val rootView: ConstraintLayout,
    val background: View,
    val btnClose: AppCompatImageView,
    val btnKeepGoing: AppCompatTextView,
    val btnUnlockAll: AppCompatTextView,
    val tvMessage: AppCompatTextView,
    val viewTop: View,
    val kind: Int
) : ViewBinding {
    override fun getRoot(): View = rootView
}

package app.runnables

import android.view.View
import com.google.android.material.sidesheet.SideSheetBehavior

/**
 * Keeps a side sheet settling toward [bottomSheetState]: each settle step is posted on the sheet's
 * view as [CallbackRunnable] kind 0; [AngleCalcBehavior] tells whether one is posted.
 */
class ActivityCallback(@JvmField val bottomSheetBehaviorRef: Any?, @JvmField var bottomSheetState: Int) {
    @JvmField var AngleCalcBehavior = false

    fun callbackBehaviorState(state: Int) {
        bottomSheetState = state
        val view = (bottomSheetBehaviorRef as SideSheetBehavior<*>).o?.get() as View?
        if (view != null && !AngleCalcBehavior) {
            view.postOnAnimation(CallbackRunnable(this, 0))
            AngleCalcBehavior = true
        }
    }
}

/*
 * Implements three callbacks with four untyped stored values. Two of the callbacks forward the
 * values to static x_2 methods. finish() instead treats `owner` as a View whose transition must
 * end. What each field holds depends on which callback will be invoked.
 */
package app.callbacks2

import android.app.Activity
import android.view.View
import app.dispatch4.LibraryAccess
import com.applovin.impl.a0_2
import com.applovin.impl.dc_2
import com.applovin.impl.ec_2
import com.applovin.impl.lb_2
import com.applovin.impl.r_2
import com.applovin.impl.z_2
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import signal.SignalListener

class TransitionCallbacks(
    val owner: Any?, val unit: Any?, val animationInfo: Any?, val operation: Any?
) : r_2.b_2, ec_2.a_2, SignalListener {

    /**
     * Reorders the typed arguments so that `operation` is stored last.
     */
    constructor(
        owner: com.applovin.impl.x_2?, operation: com.applovin.impl.sdk.j_2?, unit: z_2?, animationInfo: a0_2?
    ) : this(owner, unit, animationInfo, operation)

    override fun a(activity: Activity?) {
        val sdk = operation as com.applovin.impl.sdk.j_2?
        val detailActivity = activity as MaxDebuggerAdUnitDetailActivity?
        com.applovin.impl.x_2.b(owner as dc_2?, unit as z_2?, animationInfo as a0_2?, sdk, detailActivity)
    }

    /**
     * Clears the view's animation, ends its transition in the container obtained from `unit`, then
     * completes the effect on `animationInfo`. A null `unit` or `animationInfo` throws.
     */
    override fun finish() {
        val last = unit!!
        val completer = animationInfo!!

        val view = owner as View
        view.clearAnimation()
        (LibraryAccess.call(last, "getContainer") as android.view.ViewGroup).endViewTransition(view)
        LibraryAccess.call(completer, "completeSpecialEffect")
    }

    override fun a(p0: lb_2?, p1: dc_2?) {
        com.applovin.impl.x_2.c(
            owner as com.applovin.impl.x_2?, operation as com.applovin.impl.sdk.j_2?,
            unit as z_2?, animationInfo as a0_2?, p0, p1
        )
    }
}

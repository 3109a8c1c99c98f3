/*
 * Defers a call on a StickyHeaderLinearLayoutManager, passing it the stored offset, recycler and
 * state when invoked.
 */
package sdk.factory

import androidx.recyclerview.widget.m_2
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import kotlin.jvm.internal.Lambda
import recycler.RecyclerState

class StickyHeaderLambda(
    @JvmField val context: StickyHeaderLinearLayoutManager,
    @JvmField val offset: Int,
    @JvmField val recycler: m_2,
    @JvmField val reader: RecyclerState,
    @JvmField val component: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * A component value of 0 calls j1, and any other value calls k1 with the same four arguments.
     */
    override fun invoke(): Any? = when (component) {
        0 -> StickyHeaderLinearLayoutManager.j1(context, offset, recycler, reader)
        else -> StickyHeaderLinearLayoutManager.k1(context, offset, recycler, reader)
    }
}

/*
 * Forwards a finished pixel copy's result code, together with the finished flag and the callback,
 * to C9_2.a. Because finished is a Ref.BooleanRef, the flag is shared by reference with whoever
 * created it.
 */
package app.dispatch3

import android.view.PixelCopy
import com.inmobi.media.C9_2
import kotlin.jvm.internal.Ref

class PixelCopyListener(
    val finished: Ref.BooleanRef,
    val callback: C9_2,
) : PixelCopy.OnPixelCopyFinishedListener {

    override fun onPixelCopyFinished(copyResult: Int) {
        C9_2.a(finished, callback, copyResult)
    }
}

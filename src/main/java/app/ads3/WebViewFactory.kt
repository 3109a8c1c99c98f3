/*
 * Function that creates a new AdWebView for each Context passed in; defaultFactory is one shared
 * arity-1 instance.
 */
package app.ads3

import android.content.Context
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class WebViewFactory(arity: Int) : Lambda<Any>(arity), Function1<Context, Any> {

    override fun invoke(p1: Context): Any = AdWebView(p1)

    companion object {
        @JvmField
        val defaultFactory = WebViewFactory(1)
    }
}

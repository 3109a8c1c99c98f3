/*
 * Creates main-thread Handlers that post asynchronous messages where the platform allows, reaching
 * that API through reflection, and tries once at class load to wrap such a handler for the main
 * looper.
 */
package app.dispatch2

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

abstract class MainHandlerFactory {
    companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        init {
            // Builds a main-looper callback once; any failure is swallowed
            runCatching { MainHandlerContext(createHandler(Looper.getMainLooper()), false) }.getOrNull()
        }

        @JvmStatic
        fun createHandler(looper: Looper): Handler {
            // On API 28 and up, Handler.createAsync is called; reflection errors from this path
            // are not caught here.
            if (Build.VERSION.SDK_INT >= 28) {
                val methodCreateAsync = Handler::class.java
                    .getDeclaredMethod("createAsync", Looper::class.java)
                return methodCreateAsync.invoke(null, looper) as Handler
            }
            val asyncConstructor = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType!!
                )
            } catch (ex: NoSuchMethodException) {
                // If the three-argument constructor is missing, a plain synchronous Handler is
                // returned instead.
                return Handler(looper)
            }
            return asyncConstructor.newInstance(looper, null, true) as Handler
        }
    }
}

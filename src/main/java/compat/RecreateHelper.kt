package compat

import android.app.Activity
import android.content.res.Configuration
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * The reflected members of the activity thread that recreate an activity below API 28: the
 * activity's token and thread fields, the stop methods (two or three parameters) and, on API 26
 * and 27, the relaunch method. A member that is not found stays null.
 */
object RecreateHelper {
    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    private val activityThreadClass: Class<*>? = try {
        Class.forName("android.app.ActivityThread")
    } catch (e: Throwable) {
        null
    }

    @JvmField val mainThreadField: Field = Activity::class.java.getDeclaredField("mMainThread").apply { isAccessible = true }

    @JvmField val tokenField: Field = Activity::class.java.getDeclaredField("mToken").apply { isAccessible = true }

    @JvmField val stopMethodThreeParams: Method? = findMethod(
        "performStopActivity", IBinder::class.java, Boolean::class.javaPrimitiveType!!, String::class.java
    )

    @JvmField val stopMethodTwoParams: Method? = findMethod(
        "performStopActivity", IBinder::class.java, Boolean::class.javaPrimitiveType!!
    )

    @JvmField val relaunchMethod: Method? =
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) findMethod(
            "requestRelaunchActivity", IBinder::class.java, List::class.java, List::class.java,
            Int::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!, Configuration::class.java,
            Configuration::class.java, Boolean::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!
        ) else null

    private fun findMethod(name: String, vararg types: Class<*>): Method? = try {
        activityThreadClass?.getDeclaredMethod(name, *types)?.apply { isAccessible = true }
    } catch (e: Throwable) {
        null
    }
}

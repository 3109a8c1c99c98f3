/*
 * Reports the device's Android API level, read from Build.VERSION.SDK_INT on each call.
 */
package app.ads3

import android.os.Build

internal object SdkVersionProvider : () -> Int {
    override fun invoke(): Int = Build.VERSION.SDK_INT
}

package device

import android.os.Build

/** Tells Huawei phones apart: their standard piano sounds are read from the cache directory. */
object DeviceInfo {
    @JvmStatic
    fun isHuaweiDevice(): Boolean = Build.MANUFACTURER.equals("HUAWEI", ignoreCase = true)

    @JvmStatic
    fun isHuaweiBuild(): Boolean = Build.BRAND.equals("HUAWEI", ignoreCase = true)
}

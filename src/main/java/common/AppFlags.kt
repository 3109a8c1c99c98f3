package common

import device.DeviceInfo

/**
 * Whether the standard key sounds must be copied from assets/standard into the cache directory
 * before loading: Huawei devices and builds play them from there.
 */
object AppFlags {
    @JvmStatic
    fun needsAssetCopy(): Boolean = DeviceInfo.isHuaweiDevice()

    @JvmStatic
    fun needsAssetUpdate(): Boolean = DeviceInfo.isHuaweiBuild()
}

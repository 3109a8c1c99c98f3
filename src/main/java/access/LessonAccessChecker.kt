package access

import app.core.IapProduct
import com.tech.libAds.AdsSDK
import com.tech.libPurchase.PurchaseSDK

/**
 * Whether the user may use paid content: only a premium user may.
 */
class LessonAccessChecker private constructor() {
    fun isPremium(): Boolean = AdsSDK.isPremium()

    companion object {
        private val instance = LessonAccessChecker()

        @JvmStatic
        fun getInstance(): LessonAccessChecker = instance

        /** Premium opens everything; bought ad removal drops the ads but not the rewarded locks. */
        @JvmStatic
        fun getAccessMode(): AccessMode = when {
            AdsSDK.isPremium() -> AccessMode.PREMIUM
            PurchaseSDK.isPurchased(PurchaseSDK.skuListINAPFromStore.find { it.productId == IapProduct.PIANO_REMOVE_ADS_9_99.productId }) -> AccessMode.REMOVE_ADS
            else -> AccessMode.FREE
        }
    }
}

enum class AccessMode { FREE, REMOVE_ADS, PREMIUM }

/*
 * Supplies an ad unit id from a NativeBannerPosition as a Kotlin Function0, with the index
 * choosing between the primary id and the extra id.
 */
package app.ads;

import com.tech.libAds.ad.bannerNative.BannerAd;
import com.tech.libAds.ad.bannerNative.NativeAd;
import com.tech.libAds.config.data.NativeBannerPosition;

import kotlin.jvm.functions.Function0;

public final class NativeBannerProvider implements Function0 {

    public final NativeBannerPosition position;
    public final int index;

    public NativeBannerProvider(NativeBannerPosition position, int index) {
        this.index = index;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 and 2 give the primary id; 1 and any other value, such as 3 or -1, give the
        // extra id.
        return switch (index) {
            case 0 -> position.getUnitId();
            case 1 -> position.getUnitIdExtra();
            case 2 -> position.getUnitId();
            default -> position.getUnitIdExtra();
        };
    }
}

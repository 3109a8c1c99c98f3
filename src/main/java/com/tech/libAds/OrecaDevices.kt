/*
 * Maps each constant name to a build fingerprint string in the
 * brand/product/device:release/build-id/incremental:type/tags layout of Android's
 * Build.FINGERPRINT; nothing in the enum looks the values up.
 */
package com.tech.libAds

enum class OrecaDevices(val deviceId: String) {
    Pixel3_Đỏ("google/blueline/blueline:12/SP1A.210812.016.C1/8029091:user/release-keys"),
    GalaxyA14("samsung/a14nsxx/a14:13/TP1A.220624.014/A145FXXS4AWJ4:user/release-keys"),
    /**
     * SamSungA05_Trắng and SamSungA05_Đen carry the same deviceId, so a lookup by deviceId cannot
     * tell them apart.
     */
    SamSungA05_Trắng("samsung/a05mxx/a05m:14/UP1A.231005.007/A055FXXU2BWL6:user/release-keys"),
    SamSungA05_Đen("samsung/a05mxx/a05m:14/UP1A.231005.007/A055FXXU2BWL6:user/release-keys"),
    SamSungA34_Xanh_Lá("samsung/a34xdxx/a34x:14/UP1A.231005.007/A346EXXS8CXIA:user/release-keys"),
    RedmiNote12_Xám("Redmi/tapas_global/tapas:13/TKQ1.221114.001/V14.0.14.0.TMTMIXM:user/release-keys"),
    Digno_Đen("KYOCERA/901KC/901KC:10/3.001RI.0149.a/3.001RI.0149.a:user/release-keys"),
    Pixel4("google/flame/flame:13/TP1A.221005.002.B2/9382335:user/release-keys"),
    Pixel5("google/redfin/redfin:14/UP1A.231105.001.B2/11260668:user/release-keys"),

}

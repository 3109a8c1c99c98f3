package com.tech.libAds.config

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.tech.libAds.AdsSDK
import com.tech.libAds.R
import com.tech.libAds.ad.bannerNative.BannerAd
import com.tech.libAds.ad.bannerNative.NativeAd
import com.tech.libAds.config.data.AdsEntity
import com.tech.libAds.config.data.InterAdsEntity
import com.tech.libAds.config.data.InterPosition
import com.tech.libAds.config.data.NativeBannerPosition
import com.tech.libAds.config.data.ResumeAdsEntity
import com.tech.libAds.config.data.RewardedAdsEntity
import com.tech.libAds.config.data.SplashAdsEntity
import com.tech.libAds.config.data.SplashAdsV2Entity
import com.tech.libAds.utils.AdsLogger
import org.xmlpull.v1.XmlPullParser

/**
 * The ads config: the JSON under AdsSDK.getKeyAdsRemoteConfig() in Remote Config, parsed into
 * AdsEntity. It is parsed again only when that JSON changes, so the banner and native positions
 * keep their loaded ads between calls.
 */
object AdsConfig {
    val gson = Gson()

    private var mRawJson: String? = null

    var adsConfig: AdsEntity? = null
        private set

    var listBannerAds: List<BannerAd> = emptyList()
        private set

    var listNativeAds: List<NativeAd> = emptyList()
        private set

    val admobAppId: String
        get() = adsConfig?.admobAppId ?: ""

    val interAdsConfig: InterAdsEntity?
        get() = adsConfig?.interAds

    val splashAds: SplashAdsEntity?
        get() = adsConfig?.splashAds

    val splashInterAds: SplashAdsV2Entity?
        get() = adsConfig?.splashInterAds

    val splashOpenAds: SplashAdsV2Entity?
        get() = adsConfig?.splashOpenAds

    val resumeAds: ResumeAdsEntity?
        get() = adsConfig?.resumeAds

    val rewardAdsConfig: RewardedAdsEntity?
        get() = adsConfig?.rewardedAds

    /** How long a rewarded ad may take to load, in ms. */
    val rewardTimeout: Long
        get() = rewardAdsConfig?.timeout ?: RewardedAdsEntity().timeout

    /** The least time between two interstitials, in ms. */
    val timeIntervalINTERvsINTER: Long
        get() = interAdsConfig?.interval ?: 0L

    /** The least time between a resume ad and the next interstitial, in ms. */
    val timeIntervalINTERvsOPEN: Long
        get() = interAdsConfig?.intervalWithOpenAds ?: 0L

    @Synchronized
    fun ensureAdsParsed() {
        val raw = runCatching {
            Firebase.remoteConfig.getString(AdsSDK.getKeyAdsRemoteConfig())
        }.getOrNull()
        if (adsConfig != null && raw == mRawJson) return
        mRawJson = raw
        val entity = parse(raw) ?: AdsEntity()
        adsConfig = entity
        val positions = entity.nativeBannerAds.positions
        listBannerAds = positions.filter { it.isBanner() }.map { BannerAd(it) }
        listNativeAds = positions.filter { it.isNative() }.map { NativeAd(it) }
        AdsLogger.log("AdsConfig parsed: $entity")
    }

    fun getInter(nameSpace: String): InterPosition? {
        ensureAdsParsed()
        return interAdsConfig?.positions?.find { it.nameSpace == nameSpace }
    }

    fun getNativeBanner(nameSpace: String): NativeBannerPosition? {
        ensureAdsParsed()
        return adsConfig?.nativeBannerAds?.positions?.find { it.nameSpace == nameSpace }
    }

    /**
     * True when the ads JSON in the app's own remote_config_defaults.xml parses into AdsEntity.
     */
    fun checkJsonAdsRemoteConfigLocalValid(): Boolean {
        val json = readLocalDefault(AdsSDK.getKeyAdsRemoteConfig()) ?: return false
        return parse(json) != null
    }

    private fun parse(json: String?): AdsEntity? {
        if (json.isNullOrBlank()) return null
        return try {
            gson.fromJson(json, AdsEntity::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /** Reads one value of the defaults file: entry elements holding a key and a value. */
    private fun readLocalDefault(key: String): String? {
        val parser = AdsSDK.mApp.resources.getXml(R.xml.remote_config_defaults)
        var tag: String? = null
        var entryKey: String? = null
        var entryValue: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> entryKey = parser.text.trim()
                    "value" -> entryValue = parser.text
                }
                XmlPullParser.END_TAG -> {
                    if (parser.name == "entry") {
                        if (entryKey == key) {
                            parser.close()
                            return entryValue
                        }
                        entryKey = null
                        entryValue = null
                    }
                    tag = null
                }
            }
        }
        parser.close()
        return null
    }
}

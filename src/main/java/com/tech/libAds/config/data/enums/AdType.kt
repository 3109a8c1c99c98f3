/*
 * Enumerates the five ad formats, used as a tag by AdsLogger.logAdCallback.
 */
package com.tech.libAds.config.data.enums

enum class AdType {
    Open, Inter, Banner, Native, Reward
}

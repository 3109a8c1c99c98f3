/*
 * Declares three lifecycle hooks whose empty defaults make overriding each optional.
 */
package com.tech.libAds

interface IMobileAds {
    fun onBeforeInitialize() {}

    fun onAfterInitialize() {}

    fun onAfterFirebaseInit() {}
}

package com.torvaren.ads.lib.open;

/**
 * Holder of the library's app-open ad; the app shows its open ads through com.tech.libAds.
 */
public class OpenAdManager {
}

/*
 * Per-position settings data class that also carries a mutable counter outside its constructor.
 */
package com.tech.libAds.config.data

data class InterPosition(
    val stepCount: Int = 0,
    val nameSpace: String = "",
    val isEnable: Boolean = true,
    val forceShow: Boolean = false,
    val isShowLoading: Boolean = true
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it, and copies start
     * again at 1.
     */
    var currentStep = 1
}

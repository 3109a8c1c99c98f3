package app.ads3

import app.errors.AdError2

/**
Represents the outcome of an ad load operation.
@property appRequest The AppRequest object that initiated the ad load.
@property adUnit (optional) The loaded AdUnit, if any.
@property error Any error that occurred during processing.
@property requestResponseCodeNs Request and response code timing, in nanoseconds.
@property readDataNs Data reading timing, in nanoseconds.
 */
data class LoadResult(val appRequest: AppRequest, val adUnit: AdUnit? = null, val error: AdError2?, val requestResponseCodeNs: Long = 0, val readDataNs: Long = 0)

/*
 * Handles the result of an ad's content download by sorting it into success, ready-to-show or
 * failure, then acting on that status. On success, the loader callback is told the load finished
 * before any asset download starts. On failure, the asset callback reports the error, and the
 * request's ad unit and loading flag are reset.
 */
package app.ads3

import errors.AdErrorCode

class AssetDownloadCallback(
    val host: AdHost,
    val appRequest: AppRequest,
    val adUnit: AdUnit,
    val adUnitLoaderCallback: AdLoadCallback,
    val assetCallback: AdLoadCallback
) : AssetDownloadListener {

    override fun onAssetDownloadResult(success: Boolean) {
        // A success yields SUCCESS only when the unit requires an asset; a success without one
        // yields READY_TO_SHOW.
        val requestStatus = if (success) {
            adUnitLoaderCallback.onLoadFinished(appRequest, RequestStatus.FINISH_SUCCESS)
            // Units that require an asset start its download unless one is already running for the key
            if (adUnit.requiresAsset) {
                val assetCacheKey = adUnit.cacheKey
                // The in-progress check keeps a second download for the same cache key from
                // starting; the status is SUCCESS either way.
                if (!host.downloadController.isDownloadInProgress(assetCacheKey)) {
                    host.downloadController.startDownload(
                        adUnitId = adUnit.adUnitId,
                        assetCacheKey = assetCacheKey,
                        prerendering = false,
                        listener = null
                    )
                }
                ModelType.SUCCESS
            } else {
                ModelType.READY_TO_SHOW
            }
        } else {
            ModelType.FAILURE
        }


        when (requestStatus) {
            ModelType.FAILURE -> {
                // Content failed to download, call failure sequence
                assetCallback.reportError(appRequest, AdErrorCode.ASSETS_DOWNLOAD_FAILURE)
                // The name is read before the ad unit is cleared below, because after that it
                // would be null; a missing unit reports an empty name.
                val adUnitName = appRequest.adUnit?.name ?: ""
                assetCallback.failureReporter.report(adUnitName, appRequest.location)

                // Release AdUnit and mark ad as not loading
                appRequest.adUnit = null
                assetCallback.loading.set(false)
            }
            ModelType.READY_TO_SHOW -> {
                val TAG = AssetTags.TAG
                Logger.log(TAG, "onAssetDownloaded: Ready to show")
            }
            ModelType.SUCCESS -> {
                val TAG = AssetTags.TAG
                Logger.log(TAG, "onAssetDownloaded: Success")
            }
            else -> {}
        }
    }
}

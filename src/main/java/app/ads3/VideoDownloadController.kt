/*
 * Coordinates video caching through a DownloadManagerWrapper. Assets and per-URL callbacks are
 * kept in lazily created concurrent maps. init must run first: it creates the caching request that
 * gives addDownload2 its directory, adds this controller to the wrapper's listeners, and removes
 * downloads older than the policy's max age. addDownload2 stores an asset and queues it.
 * startDownload2 either gives a playing asset priority by stopping every other download, or queues
 * the asset and starts a background check when the policy allows it. Progress events call a URL's
 * callback; errors and removals drop that callback.
 */
package app.ads3

import android.content.Context
import app.errors.AdError2
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VideoDownloadController(val policy: DownloadPolicy, val downloadManager: DownloadManagerWrapper) : DownloadController, DownloadEventListener {
    var cachingRequest: FileCachingRequest? = null
    val storageFactory: (Context) -> FileCachingRequest = FileCachingFactory
    /**
     * addDownload2 stores entries under asset.id, while startDownload2 and getAsset read them by
     * file name.
     */
    val assets: Lazy<ConcurrentHashMap<String, DownloadAsset>> = lazy(AssetMapFactory)
    /**
     * Keyed by URL: entries are added in addDownload2 and removed in removeDownload and
     * onDownloadError.
     */
    val listeners: Lazy<ConcurrentHashMap<String, AppRequestCallback>> = lazy(ListenerMapFactory)
    /**
     * This is assigned only while null, so the check below is launched at most once while the job
     * stays set.
     */
    var checkJob: Job? = null
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    override fun startDownload2(videoFileName: String?, networkType: Int, isPlaying: Boolean) {
        // Stays MAX_COUNT_TIME_WINDOW when the policy allows downloads. It becomes NONE when the
        // policy does not, and NONE makes the asset reserve from the policy.
        var ase = StopReason.MAX_COUNT_TIME_WINDOW
        var asset: DownloadAsset? = null
        if (videoFileName != null) {
            asset = assets.value.get(videoFileName)
        }
        if (asset != null) {
            asset.toString()
            if (isPlaying) {
                asset.toString()
                policy.reserve()
                val manager = downloadManager
                Logger.debug(QueryTags.TAG, "startDownload() - asset: " + asset)
                // Records the played asset's URL in the wrapper's asset id list before other
                // downloads are stopped.
                manager.assetIds = manager.assetIds + asset.url
                val dl = manager.getDownloadManager()
                val downloads = NetworkUtils.getDownloadsList(dl)
                val iterator = downloads.iterator()

                // The played asset gets priority: every other download is forced out
                while (iterator.hasNext()) {
                    val download: DownloadEntry = iterator.next()
                    if (download.id() != asset.id) {
                        manager.stopDownload(download, StopReason.FORCED_OUT)
                    }
                }
                manager.addDownload(asset, StopReason.NONE)
            } else {
                if (policy.isAllowed()) {
                    if (checkJob == null) {
                        checkJob = CoroutineScope(dispatcher).launch {
                            checkDownloads(this@VideoDownloadController)
                        }
                    }
                } else {
                    ase = StopReason.NONE
                }
                queueAsset(asset, ase)
            }
        } else {
            if (policy.isAllowed()) {
                if (checkJob == null) {
                    checkJob = CoroutineScope(dispatcher).launch {
                        checkDownloads(this@VideoDownloadController)
                    }
                }
            } else {
                ase = StopReason.NONE
            }
            // For an unknown asset the reservation happens here, because queueAsset is not
            // reached.
            if (ase == StopReason.NONE) {
                policy.reserve()
            }
            // Unknown asset: only the currently running download is stopped
            val currentDownloads = downloadManager.getDownloadManager().currentDownloads
            // When nothing is downloading, there is nothing to stop and the method ends.
            val current = currentDownloads.firstOrNull() ?: return
            downloadManager.stopDownload(Logger.toEntry(current), ase)
        }
    }

    /**
     * Without init there is no cachingRequest, so no file is built and nothing is queued. The
     * callback is still registered and the dispatch still runs.
     */
    override fun addDownload2(url: String, filename: String, isForeground: Boolean, callback: AppRequestCallback?) {
        callback.toString()
        if (callback != null) {
            listeners.value.put(url, callback)
        }

        val request = this.cachingRequest
        val file = request?.let { File(request.directory, filename) }

        if (file != null) {
            val name = file.getName()
            val parentFile = file.getParentFile()
            val asset = DownloadAsset(url, name, file, parentFile)

            // Gives the cached file the same timestamp the asset carries.
            file.setLastModified(asset.lastModified)
            this.assets.value.put(asset.id, asset)
            asset.toString()

            // Queued with STOPPED_QUEUE, so no policy reservation is made.
            queueAsset(asset, StopReason.STOPPED_QUEUE)
        }
        NetworkUtils.dispatchWithDefaults(this, filename, isForeground, 2)
    }

    override fun removeDownload(uri: String, videoFileName: String) {
        listeners.value.remove(uri)
        // Only the URL's callback is dropped before dispatching.
        NetworkUtils.dispatchWithDefaults(this, null, false, 7)
    }

    fun queueAsset(asset: DownloadAsset, reason: StopReason) {
        asset.toString()
        // Only NONE, the reason used when the policy disallows downloads, takes a reservation from
        // the policy.
        if (reason === StopReason.NONE) {
            policy.reserve()
        }
        val manager = downloadManager
        Logger.debug(QueryTags.TAG, "addDownload() - asset: " + asset + ", stopReason " + reason)
        manager.addDownload(asset, reason)
    }

    override fun onProgress(url: String, videoFileName: String, duration: Long, metric: AppRequestCallback?) {
        // Each progress report for a registered URL is forwarded as onComplete, and the callback
        // stays registered.
        val listener = listeners.value.get(url)
        if (listener != null) {
            listener.onComplete(url)
        }
    }

    override fun onDownloadError(uri: String, videoFileName: String, adError: AdError2?) {
        adError.toString()
        listeners.value.remove(uri)
    }

    override fun init(context: Context) {
        cachingRequest = storageFactory(context)
        downloadManager.load()

        downloadManager.listeners = downloadManager.listeners + this

        val dl = downloadManager.getDownloadManager()
        val iterable = NetworkUtils.getDownloadsList(dl)

        // Collect downloads older than the policy's max age (given in seconds)
        val downloads = ArrayList<DownloadEntry>()
        for (entry in iterable) {
            val maxAgePolicy = downloadManager.controller.policy
            val createdAt = entry.asset.createdAt
            // maxAge is in seconds. For example, a maxAge of 86400 becomes 86,400,000 ms, so an
            // entry created 25 hours ago is collected.
            if (System.currentTimeMillis() - createdAt > maxAgePolicy.maxAge * 1000) {
                downloads.add(entry)
            }
        }

        // Entries are removed in a second pass, after the iteration over the download list has
        // finished.
        for (download in downloads) {
            downloadManager.remove(download)
        }
    }

    override fun getAsset(filename: String): DownloadAsset? {
        return this.assets.value.get(filename)
    }

    override fun isDownloaded(videoFilename: String): Boolean {
        val entry: DownloadEntry? = downloadManager.findDownload(videoFilename)
        // A missing entry yields status 0, so only entries with status 2 or 3 count as downloaded.
        val status = entry?.asset?.status ?: 0
        return status == 3 || status == 2
    }

    override fun getDownloadState(asset: DownloadAsset): Int {
        val entry = downloadManager.findDownload(asset.id)
        // percent runs from 0 to 100, so 45 becomes 0.45 before conversion. A missing entry counts
        // as 0.
        val percent = entry?.asset?.progress?.percent ?: 0.toFloat()

        return Logger.toPercent(percent / 100f)
    }
}

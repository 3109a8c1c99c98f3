/*
 * Drives SDK startup. startSdk checks permissions and credentials, may hand off to the provider
 * installer helper, trims the download cache and requests the remote config. initialize applies
 * the current config to tracking, video precaching, privacy and the prefetcher, and it submits the
 * install request. Waiters sit in pendingCallbacks, and dispatchCallbacks drains them to the UI
 * handler, with null on the success paths and an AdSessionConfiguration carrying the error
 * otherwise. The started flag records that the success drain has run, so initialize skips it when
 * startSdk already drained because a cached config existed.
 */
package app.ads3

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Handler
import app.callbacks.AdsStartedCallback
import app.dispatch4.ArgRunnable
import app.dispatch4.DispatchRunnable
import app.errors.ErrorCode
import app.events.AdSessionConfiguration
import app.files.FileUtil
import com.google.android.gms.common.GoogleApiAvailability
import java.io.File
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

class SdkStarter(
    val context: Context,
    val sharedPreferences: SharedPreferences,
    val uiHandler: Handler,
    val privacyApi: PrivacyApi,
    val sdkConfig: AtomicReference<AdPayload>,
    val prefetcher: Prefetcher,
    val downloader: SessionController,
    val session: AnalyticsSettings,
    val videoCachePolicy: DownloadPolicy,
    val videoRepository: Lazy<*>,
    val initInstallRequest: InitInstallRequest,
    val initConfigRequest: RemoteConfigHandler,
    val reachability: ReachabilityStatus,
    val providerInstallerHelper: ProviderInstallerHelper,
    identity: ConfigValue,
    val openMeasurementManager: OpenMeasurementManager,
) {
    /**
     * Thread-safe queue of startup waiters. Every drain empties it, so each enqueued waiter is
     * told at most once per drain.
     */
    val pendingCallbacks = ConcurrentLinkedQueue<AtomicReference<AdsStartedCallback?>>()
    var dispatching = false
    var started = false
    /**
     * Stays true until initialize has run to its last line.
     */
    var initPending = true

    /**
     * Polls until the queue is empty and posts each live callback with the same event. Callbacks
     * added while the drain is running are picked up too.
     */
    fun dispatchCallbacks(event: AdSessionConfiguration?) {
        do {
            val ref = pendingCallbacks.poll()
            // An empty queue ends the drain; a cleared reference is skipped so entries queued
            // behind it are still told.
            if (ref == null) {
                dispatching = false
                return
            }
            val cb = ref.get() ?: continue
            // Callbacks run later on the handler's thread, in the order they were posted, not on
            // the caller's thread.
            uiHandler.post(ArgRunnable(15, cb, event))
        } while (true)
    }

    fun startSdk(appId: String, appSignature: String) {
        // Checks permissions and credentials, trims the download cache, then requests the config.
        val activity = context
        // Any exception in this block, including the two thrown below, ends startup: waiters get
        // INVALID_CREDENTIALS and nothing after this runs.
        try {
            if (activity == null) throw RuntimeException("Invalid activity context passed during intitalization")
            // Both permissions are queried before either is checked. INTERNET is tested first, so
            // when both are missing the thrown message names INTERNET.
            val networkState = activity.checkSelfPermission("android.permission.ACCESS_NETWORK_STATE")
            val internet = activity.checkSelfPermission("android.permission.INTERNET")
            if (internet != PackageManager.PERMISSION_GRANTED) {
                throw RuntimeException("Please add the permission : android.permission.INTERNET in your android manifest.xml")
            }
            if (networkState != PackageManager.PERMISSION_GRANTED) {
                throw RuntimeException("Please add the permission : android.permission.ACCESS_NETWORK_STATE in your android manifest.xml")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.error(HexPatterns.TAG, "Permissions not set correctly")
            dispatchCallbacks(AdSessionConfiguration(ErrorCode.INVALID_CREDENTIALS, Exception("Permissions not set correctly")))
            return
        }
        // The appId must be exactly 24 characters and the appSignature exactly 40, and both must
        // pass HexPatterns.HEX_REGEX.b. For example, a 23-character appId fails and the waiters
        // get INVALID_CREDENTIALS.
        if (appId.isEmpty() || appSignature.isEmpty() ||
            !(appId.length == 24 && appSignature.length == 40 && HexPatterns.HEX_REGEX.b(appId) && HexPatterns.HEX_REGEX.b(appSignature))
        ) {
            Logger.error(HexPatterns.TAG, "AppId or AppSignature is invalid. Please pass a valid id's")
            dispatchCallbacks(AdSessionConfiguration(ErrorCode.INVALID_CREDENTIALS, Exception("AppId or AppSignature is invalid. Please pass a valid id's")))
            return
        }

        // Hand over to the helper on the UI thread only when Google Play services are available
        val helper = providerInstallerHelper
        // The labelled block lets both a non-zero availability result and an exception skip the
        // post without leaving startSdk. Zero is ConnectionResult.SUCCESS.
        run playServices@{
            try {
                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(helper.context) != 0) {
                    return@playServices
                }
            } catch (e: Exception) {
                Logger.warning(helper.TAG, "GoogleApiAvailability error $e")
                return@playServices
            }
            helper.uiHandler.post(DispatchRunnable(helper, 15))
        }

        // Trimming happens under the downloader's lock and only when its state is 1. In any other
        // state the cache is left untouched.
        synchronized(downloader) {
            if (downloader.state == 1) {
                try {
                    Logger.debug("Downloader", "########### Trimming the disk cache")
                    val cacheDirectory = downloader.fileCache.paths.baseDir as File
                    val files: MutableList<File> = ArrayList()
                    // list() returns null when baseDir is not a readable directory. In that case
                    // nothing is collected and only refresh runs.
                    val innerFolders = cacheDirectory.list()
                    // collect files from every inner folder that is not reserved
                    if (innerFolders != null && innerFolders.isNotEmpty()) {
                        for (folderPath in innerFolders) {
                            // Reserved names are compared ignoring case, and any name with a dot
                            // is skipped. For example, "videos" is scanned, but "Track" and
                            // "cache.db" are not.
                            if (!folderPath.equals("requests", ignoreCase = true) &&
                                !folderPath.equals("track", ignoreCase = true) &&
                                !folderPath.equals("session", ignoreCase = true) &&
                                !folderPath.equals("videoCompletionEvents", ignoreCase = true) &&
                                !folderPath.equals("precache", ignoreCase = true) &&
                                !folderPath.contains(".")
                            ) {
                                files.addAll(FileUtil.listFiles(File(cacheDirectory, folderPath)))
                            }
                        }
                    }
                    val length = files.size
                    val fileArray = files.toTypedArray()
                    if (length > 1) {
                        // Sorting fixes the deletion order, which matters because the video size
                        // budget shrinks as files go. The order comes from FileComparator(1).
                        Arrays.sort(fileArray, FileComparator(1))
                    }
                    if (length > 0) {
                        val config = downloader.sdkConfig.get()
                        val softSpaceLimit = config.maxBytes
                        // Only the videos directory counts against maxBytes. The running size
                        // drops with each deleted video, so with 120 MB of videos and a 100 MB
                        // limit, videos are deleted in sorted order until the total is 100 MB or
                        // less.
                        var currentSize = FileStorage.folderSize(downloader.fileCache.paths.videosDir as File)
                        val currentTime = System.currentTimeMillis()
                        val assetGroups = config.invalidateFolderList
                        Logger.debug("Downloader", "Total local file count:$length")
                        Logger.debug("Downloader", "Video Folder Size in bytes :$currentSize")
                        Logger.debug("Downloader", "Max Bytes allowed:$softSpaceLimit")
                        for (i in 0 until length) {
                            val checkFile = fileArray[i]
                            // (1) - file is older than its lifetime
                            val dateCheck = TimeUnit.MILLISECONDS.toDays(currentTime - checkFile.lastModified()) >= config.cacheTtlDays
                            // (2) - unfinished download
                            val invalid: Boolean = checkFile.name.endsWith(".tmp")
                            // (3) - video file while the video folder is over its limit
                            val parentFile = checkFile.parentFile
                            val path = parentFile?.absolutePath
                            val localFlag = path?.contains("/videos") ?: false
                            val localLimitExceeded = currentSize > softSpaceLimit && localFlag
                            // check possible removal conditions
                            if (checkFile.length() == 0L || invalid || dateCheck
                                || assetGroups.contains(parentFile!!.name) || localLimitExceeded
                            ) {
                                if (localFlag) {
                                    currentSize -= checkFile.length()
                                }
                                Logger.debug("Downloader", "Deleting file at path:" + checkFile.path)
                                // A failed delete is only logged, and the loop moves on to the
                                // next file.
                                if (!checkFile.delete()) {
                                    Logger.error("Downloader", "Unable to delete " + checkFile.path)
                                }
                            }
                        }
                    }
                    // Refresh runs after trimming. An exception anywhere above skips it and is
                    // only logged.
                    downloader.fileCache.refresh()
                } catch (e: Exception) {
                    Logger.exception("Downloader", "reduceCacheSize", e)
                }
            }
        }

        // Any non-empty stored "config" string counts as a prior config. Waiters are told of
        // success at once and started is set before a fresh config is requested. With nothing
        // stored, only initialize tells them.
        val cachedConfigJson = sharedPreferences.getString("config", "")
        if (cachedConfigJson != null && cachedConfigJson.isNotEmpty()) {
            dispatchCallbacks(null)
            started = true
            fetchConfig()
        } else {
            fetchConfig()
        }
    }

    /**
     * Reads sdkConfig.get() afresh for each subsystem, then submits the install request, then
     * starts or skips a prefetch. It tells the waiters only if startSdk did not already, and
     * clears initPending as its last step.
     */
    fun initialize() {
        openMeasurementManager.initialize()
        val trackingConfig = sdkConfig.get().trackingConfig
        if (trackingConfig != null) {
            AdResult.shared.configure(trackingConfig)
        }

        val precaching = sdkConfig.get().videoPrecaching
        if (precaching != null) {
            videoCachePolicy.apply {
                this.maxBytes = precaching.maxBytes
                this.maxUnits = precaching.maxUnits
                val cellularMaxUnits = precaching.cellularMaxUnits
                this.cellularMaxUnits = cellularMaxUnits
                this.timeWindow = precaching.timeWindow
                // The active unit limit is seeded from the cellular limit, not from maxUnits.
                this.activeMaxUnits = cellularMaxUnits
                this.expiry = precaching.expiry
            }
        }

        (videoRepository.value as DownloadController).initialize(context)

        if (sdkConfig.get() != null && sdkConfig.get().publisherWarning != null) {
            Logger.warning(HexPatterns.TAG, sdkConfig.get().publisherWarning)
        }

        sdkConfig.get()?.let {
            privacyApi.privacyStandards = it.privacyStandards
        }

        val installRequest = initInstallRequest
        // Posts the install body to /api/install at NORMAL priority, with the install handler as
        // the request's callback, and flags it sendImmediately before submitting.
        val request = ApiRequest(
            "https://live.chartboost.com", "/api/install", installRequest.bodyBuilder.build(),
            RequestPriority.NORMAL, installRequest, installRequest.tracker, 0
        )
        request.sendImmediately = true
        installRequest.networkService.submit(request)

        // set up the prefetch module; states: 1 IDLE, 2 AWAIT_PREFETCH_RESPONSE, 4 COOLDOWN
        synchronized(prefetcher) {
            // The state checks cascade, so one call can go from 3 to 4 to 1 to 2. In state 3 with
            // downloads still counted, it returns untouched. COOLDOWN returns to IDLE only after
            // sessionEndTime. IDLE submits a prefetch.
            try {
                Logger.info("Chartboost SDK", "Sdk Version = 9.7.0, Commit: 827fd3ad693d520953527c856c9569f70402c65c")
                val config = prefetcher.sdkConfig.get()
                prefetcher.applyConfig(config)
                if (!config.prefetchDisabled && !config.cacheDisabled) {
                    run prefetch@{
                        if (prefetcher.state == 3) {
                            // In state 3, downloadCount must be set. If it is null, the !! throws
                            // and the catch below logs the error.
                            if (prefetcher.downloadCount!!.get() > 0) {
                                return@prefetch
                            }
                            Logger.debug("Prefetcher", "Change state to COOLDOWN")
                            prefetcher.state = 4
                            prefetcher.downloadCount = null
                        }
                        if (prefetcher.state == 4) {
                            // Subtracting nanoTime values, instead of comparing them directly,
                            // keeps the test correct if nanoTime wraps.
                            if (prefetcher.sessionEndTime - System.nanoTime() > 0L) {
                                Logger.debug(
                                    "Prefetcher",
                                    "Prefetch session is still active. Won't be making any new prefetch until the prefetch session expires"
                                )
                                return@prefetch
                            }
                            Logger.debug("Prefetcher", "Change state to IDLE")
                            prefetcher.state = 1
                            prefetcher.prefetchPhase = 0
                            prefetcher.sessionEndTime = 0L
                        }
                        if (prefetcher.state == 1) {
                            if (config.webViewEnabled) {
                                val prefetchRequest = PrefetchRequest(
                                    config.prefetchUrl, prefetcher.requestBodyBuilder.build(), prefetcher, prefetcher.tracker
                                )
                                prefetchRequest.putBody("cache_assets", prefetcher.cache.cacheAssets())
                                prefetchRequest.sendImmediately = true
                                Logger.debug("Prefetcher", "Change state to AWAIT_PREFETCH_RESPONSE")
                                prefetcher.state = 2
                                prefetcher.prefetchPhase = 2
                                // For example, prefetchSessionMinutes 5 sets sessionEndTime to now
                                // plus 300,000,000,000 ns. COOLDOWN blocks any new prefetch until
                                // that time.
                                prefetcher.sessionEndTime =
                                    System.nanoTime() + TimeUnit.MINUTES.toNanos(config.prefetchSessionMinutes.toLong())
                                prefetcher.prefetchRequest = prefetchRequest
                                prefetcher.networkService.submit(prefetchRequest)
                            } else {
                                Logger.error("Prefetcher", "Did not prefetch because neither native nor webview are enabled.")
                            }
                        }
                    }
                } else {
                    // When prefetching or caching is disabled, the state machine is skipped and
                    // stopPrefetch runs instead.
                    prefetcher.stopPrefetch()
                }
            } catch (e1: Exception) {
                // If the failure leaves the prefetcher in AWAIT_PREFETCH_RESPONSE, it drops to
                // COOLDOWN and its request is cleared, so the next attempt waits for
                // sessionEndTime.
                if (prefetcher.state == 2) {
                    Logger.debug("Prefetcher", "Change state to COOLDOWN")
                    prefetcher.state = 4
                    prefetcher.prefetchRequest = null
                }
                Logger.error("Prefetcher", "prefetch: " + e1.toString())
            }
        }

        // Success is sent here only when startSdk did not already send it from a cached config.
        if (!started) {
            dispatchCallbacks(null)
            started = true
        }

        initPending = false
    }

    /**
     * Sets this starter as the config handler's callback before submitting a HIGH-priority
     * /api/config request flagged sendImmediately. The install request, by contrast, uses NORMAL.
     */
    fun fetchConfig() {
        val configRequest = initConfigRequest
        configRequest.callback = this
        val request = ApiRequest(
            "https://live.chartboost.com", "/api/config", configRequest.bodyBuilder.build(),
            RequestPriority.HIGH, configRequest, configRequest.tracker, 0
        )
        request.sendImmediately = true
        configRequest.networkService.submit(request)
    }

    /**
     * Does nothing while a sessionId exists. Otherwise it sets the id to a digest of a random
     * UUID, resets the counters and bumps the persisted count, so 4 becomes 5 under "session_key".
     * A NoSuchAlgorithmException is thrown before any field changes.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun startSession() {
        // Start a new session only when none is active yet
        if (session.sessionId == null) {
            val userId = UUID.randomUUID().toString()
            session.sessionId = HashUtils.digest(userId)
            session.sessionStartTime = System.currentTimeMillis()
            session.impressionCount = 0
            session.clickCount = 0
            session.completionCount = 0

            // update new counts to prefs
            session.sessionCount++
            val editor = session.preferences.edit()
            editor?.putInt("session_key", session.sessionCount)?.apply()

            Logger.info(HexPatterns.TAG, "Current session count: " + session.sessionCount)
        }
    }
}

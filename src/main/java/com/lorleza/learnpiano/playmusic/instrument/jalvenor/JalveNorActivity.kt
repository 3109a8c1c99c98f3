/*
 * Shows a single-column list of piano sounds, lets the user pick one, and fetches a Google Play
 * on-demand asset pack when a sound needs one before its folder is recorded in preferences.
 * initViews builds the sound rows, may insert an ad row at an index from Firebase Remote Config,
 * restores the saved choice, and may show a dialog on every second opening. onSoundSelected sends
 * a tap to an interstitial ad, a reward dialog, or checkNetworkAndDownload. That method gets the
 * asset pack manager and calls startPackDownload, which registers packStateListener; on COMPLETED
 * the listener calls updateDownloadedSoundPath to store the pack folder. selectedPackName and
 * selectedPosition are shared by all these steps, so selectedPackName must be set before the
 * download chain starts.
 */
package com.lorleza.learnpiano.playmusic.instrument.jalvenor

import app.action.CallbackDispatcher
import helpers.ActivityHelper
import app.ads.session.AdSessionConfiguration
import app.analytics.AnalyticsLogger
import com.google.android.play.core.assetpacks.AssetPackManagerFactory
import app.oblanex.AssetPackLock
import com.google.android.play.core.assetpacks.AssetPackManager
import app.oblanex.AssetPackService
import app.oblanex.AssetPackStates
import app.oblanex.PackStartRunnable
import app.callback.BackCallback
import app.callbacks2.CallbackHub
import app.core.RatePreferences
import app.handlers.TaskCallback
import app.keys.PackKeys
import access.LessonAccessChecker
import app.prirenix.ui.SwitchAction
import app.popup.BasicImageDialog
import app.popup.ClickDispatcher
import app.popup.PianoSoundRewardDialog
import app.prefs.AppPrefs
import app.tasks.ManagerCallback
import app.ui.binding.ListScreenBinding
import decoration.SpacingItemDecoration as SpacingDecoration
import app.prefs.PrefsHolder
import app.viewbinding.ViewBinder
import app.view.tree.InsetsController
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.assetpacks.AssetPackState
import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener
import com.google.android.play.core.assetpacks.a_2
import com.google.android.play.core.assetpacks.bn
import com.google.android.play.core.assetpacks.model.AssetPackStatus
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorleza.learnpiano.playmusic.instrument.MyApplication
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.base.BaseActivity2
import com.tech.libAds.AdsSDK
import com.tech.libAds.ad.inter.InterAds
import java.io.File
import java.util.concurrent.Executor
import jalvenor.ChangeSoundModel
import jalvenor.JalveNorCallback
import jalvenor.SoundAdapter
import jalvenor.SoundsClickHandler
import jalvenor.AccessType

/**
 * Activity whose view binding comes from inflateBinding. Its adapter is created in initViews, so
 * any method that touches adapter needs initViews to have run first.
 */
class JalveNorActivity :
    BaseActivity2<ListScreenBinding>() {

    /**
     * Preference key under which initViews keeps a running count of how often this screen was
     * opened; that count decides when the dialog appears.
     */
    val counterKey = "JalveNorActivity"

    // --- Adapter ---
    lateinit var adapter: SoundAdapter

    // --- State ---
    var currentSoundId = DEFAULT_ID
    var hasPendingUpdate = false
    /**
     * Row index the download methods refresh and select in the adapter. It starts at 1, and
     * checkNetworkAndDownload skips its row refreshes when the value is -1.
     */
    var selectedPosition: Int = 1
    /**
     * Name of the pack being fetched, set by onSoundSelected just before checkNetworkAndDownload.
     * packStateListener ignores every other pack, and startPackDownload and
     * updateDownloadedSoundPath unwrap it with !!, so reaching them while it is null throws
     * NullPointerException.
     */
    var selectedPackName: String? = null
    /**
     * Value that saveSoundAndFinish writes under PREF_SOUND; it stays "Standard" unless something
     * assigns it.
     */
    var selectedSoundName: String = "Standard"

    // --- Google Play Asset Pack ---
    var assetPackManager: AssetPackManager? = null
    /**
     * One-shot flag that stops requestPackLocations from attaching a second success listener
     * within the same activity instance.
     */
    var isPackListenerRegistered = false
    var packTask: bn? = null

    // --- Listener lắng nghe tiến trình tải ---
    val packStateListener = object : AssetPackStateUpdateListener {
        // Called with each pack state update. DOWNLOADING marks the chosen row as loading,
        // COMPLETED moves on to saving the pack path, and FAILED clears the loading marker and
        // redraws every row. Any other status is ignored.
        override fun onStateUpdate(state: AssetPackState) {
            val status = state.status()
            val packName = state.name()

            // Updates about any pack other than the last chosen one are dropped, for example a
            // pack that is still downloading from an earlier tap.
            if (packName != selectedPackName) return

            when (status) {
                AssetPackStatus.DOWNLOADING -> {
                    // Repeated DOWNLOADING updates arrive while bytes come in, and this check
                    // redraws the row only on the first of them.
                    if (adapter.updateAction != "UPDATE_DOWN_LOADING") {
                        adapter.updateAction = "UPDATE_DOWN_LOADING"
                        adapter.notifyItemChanged(selectedPosition, "UPDATE_DOWN_LOADING")
                    }
                }
                AssetPackStatus.COMPLETED -> updateDownloadedSoundPath()
                // Clearing updateAction before the full refresh lets every row draw in its normal
                // state again instead of the loading state.
                AssetPackStatus.FAILED -> {
                    adapter.updateAction = null
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Turns a finished pack into a stored path. When the pack has no location yet, it asks for the
     * pack's state and hands the result to CallbackDispatcher with the pack name. When a location
     * exists, it selects the row and, for each known pack name, sets that pack's download flag and
     * saves its folder. initViews later reads those flags into isDownloaded.
     */
    fun updateDownloadedSoundPath() {
        val packName = selectedPackName
        val manager = assetPackManager!!
        val location = (manager as a_2).b(packName!!)
        val path = location?.path

        // No path means the pack is not on disk yet, so a fresh state query is started instead of
        // saving anything.
        if (path == null) {
            val pendingPack = selectedPackName
            val packManager = assetPackManager!! as a_2
            val packNames = listOf(pendingPack)
            (packManager.i.a() as AssetPackService)
                .getPackStates(packNames, ManagerCallback(packManager, 14), packManager.a.o())
                .addOnCompleteListener(CallbackDispatcher(27, this, pendingPack))
        }

        // Both the null and non-null branches test the same path, so only one of them runs on any
        // call.
        if (path != null) {
            adapter.selectPosition(selectedPosition)
            val currentPack = selectedPackName
            val soundLocation = (assetPackManager!! as a_2).b(currentPack ?: "")

            if (soundLocation != null) {
                // The stored folder ends in the separator, so "/x/assets" is saved as "/x/assets/"
                // on a system whose separator is "/".
                val soundPath = soundLocation.path + File.separator

                // A pack name matched by none of these branches saves no flag or path, but its row
                // is still selected before and after this block.
                RatePreferences.let { prefs ->
                    when (currentPack) {
                        "on_demand_boesndofer_grand_piano" -> {
                            prefs.getInstance(this).setFlag("PREF_DOWNLOAD_BOESENDOFER_GRAND_PIANO")
                            prefs.getInstance(this).saveString(
                                "PREF_PATH_BOESENDOFER_GRAND_PIANO",
                                soundPath
                            )
                        }
                        "on_demand_concert_grand" -> {
                            prefs.getInstance(this).setFlag("PREF_DOWNLOAD_CONCERT_GRAND")
                            prefs.getInstance(this).saveString("PREF_PATH_CONCERT_GRAND", soundPath)
                        }
                        "on_demand_classical" -> {
                            prefs.getInstance(this).setFlag("PREF_DOWNLOAD_CLASSICAL")
                            prefs.getInstance(this).saveString("PREF_PATH_CLASSICAL", soundPath)
                        }
                        "on_demand_early_jazz" -> {
                            prefs.getInstance(this).setFlag("PREF_DOWNLOAD_EARLY_JAZZ")
                            prefs.getInstance(this).saveString("PREF_PATH_EARLY_JAZZ", soundPath)
                        }
                        "on_demand_ragtime_tape" -> {
                            prefs.getInstance(this).setFlag("PREF_DOWNLOAD_RAGTIME_TAPE")
                            prefs.getInstance(this).saveString("PREF_PATH_RAGTIME_TAPE", soundPath)
                        }
                        "on_demand_lofi_beats" -> {
                            prefs.getInstance(this).setFlag("PREF_DOWNLOAD_LOFI_BEATS")
                            prefs.getInstance(this).saveString("PREF_PATH_LOFI_BEATS", soundPath)
                        }
                        "on_demand_electric_jazz_fusion" -> {
                            prefs.getInstance(this).setFlag("PREF_DOWNLOAD_ELECTRIC_JAZZ_FUSION")
                            prefs.getInstance(this).saveString(
                                "PREF_PATH_ELECTRIC_JAZZ_FUSION",
                                soundPath
                            )
                        }
                        "on_demand_steinway_grand_piano" -> {
                            prefs.getInstance(this).setFlag("PREF_DOWNLOAD_STEINWAY_GRAND_PIANO")
                            prefs.getInstance(this).saveString(
                                "PREF_PATH_STEINWAY_GRAND_PIANO",
                                soundPath
                            )
                        }
                        "on_demand_soft_cinematic" -> {
                            prefs.getInstance(this).setFlag("PREF_DOWNLOAD_SOFT_CINEMATIC")
                            prefs.getInstance(this).saveString("PREF_PATH_SOFT_CINEMATIC", soundPath)
                        }
                        "on_demand_shimmering_arpeggios" -> {
                            prefs.getInstance(this).setFlag("PREF_DOWNLOAD_SHIMMERING_ARPEGGIOS")
                            prefs.getInstance(this).saveString(
                                "PREF_PATH_SHIMMERING_ARPEGGIOS",
                                soundPath
                            )
                        }
                        "on_demand_synthwave" -> {
                            prefs.getInstance(this).setFlag("PREF_DOWNLOAD_SYNTHWAVE")
                            prefs.getInstance(this).saveString("PREF_PATH_SYNTHWAVE", soundPath)
                        }
                        "on_demand_hammered_piano" -> {
                            prefs.getInstance(this).setFlag("PREF_DOWNLOAD_HAMMERED_PIANO")
                            prefs.getInstance(this).saveString("PREF_PATH_HAMMERED_PIANO", soundPath)
                        }
                        "on_demand_glam_rock" -> {
                            prefs.getInstance(this).setFlag("PREF_DOWNLOAD_GLAM_ROCK")
                            prefs.getInstance(this).saveString("PREF_PATH_GLAM_ROCK", soundPath)
                        }
                        "on_demand_classic_electric" -> {
                            prefs.getInstance(this).setFlag("PREF_DOWNLOAD_CLASSIC_ELECTRIC")
                            prefs.getInstance(this).saveString("PREF_PATH_CLASSIC_ELECTRIC", soundPath)
                        }
                        "on_demand_blues" -> {
                            prefs.getInstance(this).setFlag("PREF_DOWNLOAD_BLUES")
                            prefs.getInstance(this).saveString("PREF_PATH_BLUES", soundPath)
                        }
                    }
                }
                // The row is selected again after the flag and path are written, so it redraws
                // once the pack counts as downloaded.
                adapter.selectPosition(selectedPosition)
            }
        }
    }

    // --- Tải pack ---
    fun startPackDownload() {
        // Starts fetching the chosen pack, or saves its path straight away if it already has a
        // location. In the fetch case the listener is registered first and the download is
        // requested second, so updates from that request reach packStateListener.
        val packName = selectedPackName
        val manager = assetPackManager!!

        val location = (manager as a_2).b(packName!!)

        if (location?.path == null) {
            val packManager = assetPackManager!! as a_2
            val listener = packStateListener
            // Register the listener and start the state updates if none were running yet
            synchronized(packManager) {
                val registry = packManager.b
                // This is read before addListener, so the start runnable is queued only when no
                // receiver was running, meaning for the first listener.
                val wasRunning = synchronized(registry) {
                    registry.receiver != null
                }
                registry.addListener(listener)
                if (!wasRunning) {
                    (packManager.j.a() as Executor).execute(PackStartRunnable(packManager, 0))
                }
            }

            // The request list holds exactly one entry, the currently chosen pack.
            val packNames = ArrayList<String?>()
            packNames.add(selectedPackName)
            val fetchManager = assetPackManager!! as a_2
            val packSizes = fetchManager.a.o()
            val requestedPacks = ArrayList(packNames)
            if (requestedPacks.isEmpty()) {
                val bundle = Bundle()
                bundle.putInt("session_id", 0)
                bundle.putInt("error_code", 0)
                for (name in packNames) {
                    bundle.putInt(PackKeys.forPack("status", name), 4)
                    bundle.putInt(PackKeys.forPack("error_code", name), 0)
                    bundle.putLong(PackKeys.forPack("total_bytes_to_download", name), 0L)
                    bundle.putLong(PackKeys.forPack("bytes_downloaded", name), 0L)
                }
                bundle.putStringArrayList("pack_names", ArrayList(packNames))
                bundle.putLong("total_bytes_to_download", 0L)
                bundle.putLong("bytes_downloaded", 0L)
                val callback = TaskCallback(29)
                Tasks.forResult(
                    AssetPackStates.fromBundle(bundle, fetchManager.d, fetchManager.f, callback)
                )
            } else {
                (fetchManager.i.a() as AssetPackService).startDownload(requestedPacks, packSizes)
            }
        } else {
            // A pack that already has a location skips downloading and goes directly to recording
            // its path.
            updateDownloadedSoundPath()
        }
    }

    /**
     * Asks the manager once for its pack information through c(this) and routes success to
     * CallbackHub wrapping JalveNorCallback(this, 2). The flag is set as soon as the listener is
     * attached, not when the task succeeds, so a failed task is not retried by later calls.
     */
    fun requestPackLocations() {
        if (!isPackListenerRegistered) {
            val soundsTask = (assetPackManager!! as a_2).c(this)
            val callback = JalveNorCallback(this, 2)
            soundsTask.addOnSuccessListener(CallbackHub(callback, 24))
            isPackListenerRegistered = true
        }
    }

    companion object {
        /**
         * Starting value of currentSoundId.
         */
        const val DEFAULT_ID = 0
    }

    // --- Lưu lựa chọn và thoát ---
    fun saveSoundAndFinish() {
        (RatePreferences.getInstance(this).sharedPreferences as SharedPreferences)
            .edit().putString("PREF_SOUND", selectedSoundName).apply()
        // The sound name and the sound id are written in two separate apply() edits. initViews
        // reads PREF_CURRENT_PIANO_SOUND_ID back on the next opening to restore the selection.
        val editor =
            (RatePreferences.getInstance(this).sharedPreferences as SharedPreferences).edit()
        editor.putInt("PREF_CURRENT_PIANO_SOUND_ID", currentSoundId)
        editor.apply()
        // The result Intent carries no extras, so the caller learns the choice only from the
        // preferences written above.
        setResult(RESULT_OK, Intent())
        finish()
    }
     /**
      * Back closes the screen without calling setResult, so the caller gets RESULT_CANCELED unless
      * a result was set earlier.
      */
     override fun handleBackPressed() {
        finish()
    }
    override fun onDestroy() {
        // Safe-call is used because the manager is created only after checkNetworkAndDownload
        // finds a network. Without it, opening and leaving while offline would crash here.
        assetPackManager?.unregisterListener(packStateListener)
        super.onDestroy()
    }
    /**
     * Runs after super.onResume every time the screen comes back to the foreground, so the window
     * controller setup is repeated on each resume.
     */
    override fun onResume() {
        super.onResume()

        val win = window
        win.decorView.apply {
            val controller = InsetsController(window, this)
            controller.configure()
            controller.applyTypes(7)
        }
    }

    override fun initListeners() {
        binding.imageView.setOnClickListener(ClickDispatcher(this, 27))
    }

    /**
     * Runs in this order: analytics event, open counter and optional dialog, RecyclerView and
     * adapter setup, the sound list, the optional ad row, and finally restoring the saved
     * selection. The adapter has to exist before the list is assigned to it.
     */
    override fun initViews() {
       this.let {
            val mode = AppPrefs.getInstance(it).mode()

            // Mode 1 logs under a separate event name from every other mode.
            if (mode == 1) {
                AnalyticsLogger.logEvent("SCREEN_SOUNDS_FO")
            } else {
                AnalyticsLogger.logEvent("SCREEN_SOUNDS")
            }

            it.let {
                val key = counterKey

                // 1. Read the shared preferences
                val prefs = PrefsHolder.sharedPref

                // 2. Increment count
                val openCount = prefs.getInt(key, 0) + 1

                // 3. Store the new count
                prefs.edit().putInt(key, openCount).apply()

                // The counter grows on every opening and is kept in preferences, so its parity
                // carries across launches. Example: for a non-premium user whose counts run 1, 2,
                // 3, 4, the dialog shows at 2 and at 4. Each showing raises
                // MyApplication.interCount, and once that reaches 2 no further dialog appears.
                val adm = AdsSDK
                if (!adm.isPremium() && MyApplication.interCount < 2) {
                    // Show the dialog on every second opening
                    if (openCount > 0 && openCount % 2 == 0) {
                        MyApplication.interCount++
                        BasicImageDialog(it, BackCallback(this, 25)).show()
                    }
                }
            }
        }





        // The 16sdp dimension is converted to whole pixels by truncation and used as the spacing
        // between rows.
        val spacingPx = resources.getDimension(R.dimen._16sdp).toInt()

        val spacingDecoration = SpacingDecoration(spacingPx, true)


        // --- Adapter setup ---
        binding.recyclerView.let {

            // A span count of 1 makes the grid a single column.
            val gridLayout = GridLayoutManager(this, 1)

            it.layoutManager = gridLayout
            // With no item animator, the payload-based notifyItemChanged calls made during
            // downloads redraw rows without a change animation.
            it.itemAnimator = null
            it.addItemDecoration(spacingDecoration)

            // The adapter is assigned only here. packStateListener, checkNetworkAndDownload and
            // updateDownloadedSoundPath all read this lateinit property, so they throw
            // UninitializedPropertyAccessException if they run before initViews.
            adapter = SoundAdapter()
            adapter.resultCallback = SoundsClickHandler(this, 0)
            adapter.clickListener = SoundsClickHandler(this, 1)
            it.adapter = adapter
        }

        // List order, not id, sets each row's position; id 4 comes last. Only Standard is FREE and
        // always downloaded. Every other row reads the PREF_DOWNLOAD flag that
        // updateDownloadedSoundPath sets.
        AppPrefs.getInstance(this).let { appPrefs ->

            val sounds = arrayListOf(
                ChangeSoundModel(
                    id = 1,
                    nameSoundInGrid = "Standard\nPiano",
                    imgVBackground = R.drawable.bg_change_sound_standard,
                    soundRaw = R.raw.standard,
                    isDownloaded = true,
                    packName = "PIANO_SOUND_STANDARD",
                    accessType = AccessType.FREE
                ),

                ChangeSoundModel(
                    id = 2,
                    nameSoundInGrid = "Steinway Grand \nPiano",
                    imgVBackground = R.drawable.bg_change_sound_steinway_grand_piano,
                    soundRaw = R.raw.steinway_grand_piano,
                    isDownloaded =RatePreferences.getInstance(this).readFlag("PREF_DOWNLOAD_STEINWAY_GRAND_PIANO"),
                    packName = "PIANO_SOUND_STEINWAY_GRAND_PIANO",
                    accessType = AccessType.REWARDED_AD
                ),

                ChangeSoundModel(3,
                    nameSoundInGrid = "Boesendofer \nGrand Piano",
                    imgVBackground = R.drawable.bg_change_sound_boesendofer_grand_piano,
                    soundRaw = R.raw.daylight_piano,
                    isDownloaded = RatePreferences.getInstance(this).readFlag("PREF_DOWNLOAD_BOESENDOFER_GRAND_PIANO"),
                    packName = "PIANO_SOUND_BOESENDOFER_GRAND_PIANO",
                    accessType = AccessType.REWARDED_AD
                ),


                ChangeSoundModel(
                    id = 5,
                    nameSoundInGrid = "Electric Jazz \nFusion",
                    imgVBackground = R.drawable.bg_change_sound_electric_jazz_fusion,
                    soundRaw = R.raw.electric_jazz_fusion,
                    isDownloaded = RatePreferences.getInstance(this).readFlag("PREF_DOWNLOAD_ELECTRIC_JAZZ_FUSION"),
                    packName = "PIANO_SOUND_ELECTRIC_JAZZ_FUSION",
                    accessType = AccessType.REWARDED_AD
                ),

                ChangeSoundModel(
                    id = 6,
                    nameSoundInGrid = "Glam Rock",
                    imgVBackground = R.drawable.bg_change_sound_glam_rock,
                    soundRaw = R.raw.glam_rock,
                    isDownloaded = RatePreferences.getInstance(this).readFlag("PREF_DOWNLOAD_GLAM_ROCK"),
                    packName = "PIANO_SOUND_GLAM_ROCK",
                    accessType = AccessType.REWARDED_AD
                ),

                ChangeSoundModel(
                    id = 7,
                    nameSoundInGrid = "Classical Music",
                    imgVBackground = R.drawable.bg_change_sound_classical_music,
                    soundRaw = R.raw.classical_music,
                    isDownloaded = RatePreferences.getInstance(this).readFlag("PREF_DOWNLOAD_CLASSICAL"),
                    packName = "PIANO_SOUND_CLASSICAL_MUSIC",
                    accessType = AccessType.REWARDED_AD
                ),

                ChangeSoundModel(
                    id = 8,
                    nameSoundInGrid = "Concert Grando",
                    imgVBackground = R.drawable.bg_change_sound_concert_grand,
                    soundRaw = R.raw.concert_grand,
                    isDownloaded = RatePreferences.getInstance(this).readFlag("PREF_DOWNLOAD_CONCERT_GRAND"),
                    packName = "PIANO_SOUND_CONCERT_GRAND",
                    accessType = AccessType.REWARDED_AD
                ),

                ChangeSoundModel(
                    id = 9,
                    nameSoundInGrid = "Early Jazz",
                    imgVBackground = R.drawable.bg_change_sound_early_jazz,
                    soundRaw = R.raw.early_jazz,
                    isDownloaded = RatePreferences.getInstance(this).readFlag("PREF_DOWNLOAD_EARLY_JAZZ"),
                    packName = "PIANO_SOUND_EARLY_JAZZ",
                    accessType = AccessType.REWARDED_AD
                ),

                ChangeSoundModel(
                    id = 10,
                    nameSoundInGrid = "Blues",
                    imgVBackground = R.drawable.bg_change_sound_blues,
                    soundRaw = R.raw.blues,
                    isDownloaded = RatePreferences.getInstance(this).readFlag("PREF_DOWNLOAD_BLUES"),
                    packName = "PIANO_SOUND_BLUES",
                    accessType = AccessType.REWARDED_AD
                ),

                ChangeSoundModel(
                    id = 11,
                    nameSoundInGrid = "Ragtime Tape",
                    imgVBackground = R.drawable.bg_change_sound_ragtime_tape,
                    soundRaw = R.raw.ragtime_tape,
                    isDownloaded = RatePreferences.getInstance(this).readFlag("PREF_DOWNLOAD_RAGTIME_TAPE"),
                    packName = "PIANO_SOUND_RAGTIME_TAPE",
                    accessType = AccessType.REWARDED_AD
                ),

                ChangeSoundModel(
                    id = 12,
                    nameSoundInGrid = "Synthwave",
                    imgVBackground = R.drawable.bg_change_sound_synthwave,
                    soundRaw = R.raw.synthwave,
                    isDownloaded = RatePreferences.getInstance(this).readFlag("PREF_DOWNLOAD_SYNTHWAVE"),
                    packName = "PIANO_SOUND_SYNTHWAVE",
                    accessType = AccessType.REWARDED_AD
                ),
                ChangeSoundModel(
                    id = 13,
                    nameSoundInGrid = "Soft Cinematic",
                    imgVBackground = R.drawable.bg_change_sound_soft_cinematic,
                    soundRaw = R.raw.soft_cinematic,
                    isDownloaded = RatePreferences.getInstance(this).readFlag("PREF_DOWNLOAD_SOFT_CINEMATIC"),
                    packName = "PIANO_SOUND_SOFT_CINEMATIC",
                    accessType = AccessType.REWARDED_AD
                ),
                ChangeSoundModel(
                    id = 14,
                    nameSoundInGrid = "Lo-fi beats",
                    imgVBackground = R.drawable.bg_change_sound_lofi_beats,
                    soundRaw = R.raw.lofi_beats,
                    isDownloaded = RatePreferences.getInstance(this).readFlag("PREF_DOWNLOAD_LOFI_BEATS"),
                    packName = "PIANO_SOUND_LOFI_BEATS",
                    accessType = AccessType.REWARDED_AD
                ),
                ChangeSoundModel(
                    id = 15,
                    nameSoundInGrid = "Shimmering \nArpeggios",
                    imgVBackground = R.drawable.bg_change_sound_shimmering_arpeggios,
                    soundRaw = R.raw.shimmering_arpeggios,
                    isDownloaded = RatePreferences.getInstance(this).readFlag("PREF_DOWNLOAD_SHIMMERING_ARPEGGIOS"),
                    packName = "PIANO_SOUND_SHIMMERING_ARPEGGIOS",
                    accessType = AccessType.REWARDED_AD
                ),
                ChangeSoundModel(
                    id = 16,
                    nameSoundInGrid = "Hammered Piano",
                    imgVBackground = R.drawable.bg_change_sound_hammered_piano,
                    soundRaw = R.raw.hammered_piano,
                    isDownloaded = RatePreferences.getInstance(this).readFlag("PREF_DOWNLOAD_HAMMERED_PIANO"),
                    packName = "PIANO_SOUND_HAMMERED_PIANO",
                    accessType = AccessType.REWARDED_AD
                ),

                ChangeSoundModel(
                    id = 4,
                    nameSoundInGrid = "Classic Electric",
                    imgVBackground = R.drawable.bg_change_sound_classic_electric,
                    soundRaw = R.raw.classic_electric,
                    isDownloaded = RatePreferences.getInstance(this).readFlag("PREF_DOWNLOAD_CLASSIC_ELECTRIC"),
                    packName = "PIANO_SOUND_CLASSIC_ELECTRIC",
                    accessType = AccessType.REWARDED_AD
                ),
            )


            // Premium users get no ad row. Everyone else gets a row with id 1000 inserted at the
            // remote index. The list holds 16 sounds, so add accepts 0 through 16, and this call
            // sits outside the try.
            if (!AdsSDK.isPremium()) {

                val nativeAdPiano = try {

                    // The remote long is narrowed with toInt. The fallback of 3 is used only when
                    // reading the value throws.
                    FirebaseRemoteConfig.getInstance().getLong("piano_sound_native_ad_index").toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                    3 // default fallback
                }
                // Every row at or after the insertion index moves down by one. With index 3,
                // Electric Jazz Fusion moves from position 3 to 4.
                sounds.add(nativeAdPiano, ChangeSoundModel(
                    id = 1000,
                    nameSoundInGrid = "Ads",
                    imgVBackground = 0,
                    soundRaw = 0,
                    isDownloaded = false,
                    packName = "",
                    accessType = AccessType.FREE
                ))
            }

            // Restore the current sound selection
            val soundId = (RatePreferences.getInstance(this).sharedPreferences as SharedPreferences)
                .getInt("PREF_CURRENT_PIANO_SOUND_ID", 1)
            // Context and data are set before the selection, so notifyDataSetChanged draws the
            // full list with the highlight in place.
            adapter.mContext = this
            adapter.mData = sounds
            adapter.apply {
                val indexToSelect = sounds.indexOfFirst { it.id == soundId }
                // Inside apply, this is the adapter, so the adapter's own selectedPosition is set
                // and the activity's field is untouched. indexOfFirst gives -1 when no row has the
                // saved id, which defaults to 1 (Standard).
                this.selectedPosition = indexToSelect
                notifyDataSetChanged()
            }


        }
    }

    /**
     * Routes a tap on a row. For an ad row, non-premium users see an interstitial whose callback
     * runs SwitchAction(this, 6), while premium users save and finish at once. FREE sounds
     * download directly when the user has full access and otherwise open PianoSoundRewardDialog.
     * REWARDED_AD sounds download directly. In both download paths, onDownloaded is assigned after
     * checkNetworkAndDownload has been called.
     */
    fun onSoundSelected(
        packName: String,
        isAds: Boolean,
        sound: ChangeSoundModel
    ) {
        if(isAds && !AdsSDK.isPremium()){
            InterAds.showInter("inter_screen_sounds_button_each_sound"
                , callback = { SwitchAction(this, 6).invoke() })
        }else{
            if (isAds) {
                saveSoundAndFinish()
            } else {
                when (sound.accessType) {
                    AccessType.FREE -> {

                        if(ActivityHelper.hasFullAccess(LessonAccessChecker.getInstance())){
                            selectedPackName = packName
                            checkNetworkAndDownload()
                            adapter.onDownloaded = JalveNorCallback(this, 0)
                        }else{
                            val adSession = AdSessionConfiguration(
                                23,
                                this,
                                packName
                            )
                            PianoSoundRewardDialog(
                                this,
                                adSession,
                                sound
                            ).show()
                        }

                    }

                    AccessType.REWARDED_AD -> {
                        selectedPackName = packName
                        checkNetworkAndDownload()
                        adapter.onDownloaded = JalveNorCallback(this, 1)
                    }

                }
            }
        }

    }


    // --- Kiểm tra internet trước khi tải ---
    fun checkNetworkAndDownload() {
        // Only Wi-Fi or mobile connections count as online; any other active type, or no network
        // at all, takes the no-internet branch. The asset pack manager is created lazily under a
        // lock on AssetPackLock and then reused for the life of the activity.
        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = cm.activeNetworkInfo

        if (info != null && (info.type == ConnectivityManager.TYPE_WIFI || info.type == ConnectivityManager.TYPE_MOBILE)) {

            if (assetPackManager == null) {
                val manager = synchronized(AssetPackLock::class.java) {
                    AssetPackManagerFactory.getInstance(this)
                }
                assetPackManager = manager
            }

            val downloadingIndex = selectedPosition
            adapter.updateAction = "UPDATE_DOWN_LOADING"

            // Chỉ cập nhật UI nếu vị trí hợp lệ
            if (downloadingIndex != -1) {
                // The adapter's current row and the download row both get the loading payload.
                // Example: adapter row 0 and selectedPosition 5 means rows 0 and 5 are redrawn.
                adapter.notifyItemChanged(adapter.selectedPosition, "UPDATE_DOWN_LOADING")
                adapter.notifyItemChanged(downloadingIndex, adapter.updateAction)
            }

            // Called only after the manager exists, because startPackDownload unwraps
            // assetPackManager with !!.
            startPackDownload()

        } else {
            val noInternetIndex = selectedPosition
            adapter.updateAction = "UPDATE_NO_INTERNET"

            // Chỉ cập nhật UI nếu vị trí hợp lệ
            if (noInternetIndex != -1) {
                // The adapter's selection moves to the tapped row, and both the old and new rows
                // are redrawn. Example: moving from row 2 to row 5 refreshes rows 2 and 5 with
                // UPDATE_NO_INTERNET.
                val oldIndex = adapter.selectedPosition
                adapter.selectedPosition = noInternetIndex
                adapter.notifyItemChanged(oldIndex, "UPDATE_NO_INTERNET")
                adapter.notifyItemChanged(adapter.selectedPosition, adapter.updateAction)
            }

            Toast.makeText(this, "Please turn on internet", Toast.LENGTH_SHORT).show()
        }
    }

    // Inflates the layout and fails when a required view is missing
    override fun inflateBinding(): ListScreenBinding {
        // Checks btnBack, recyclerView and toolbar in that order. missingId is advanced before
        // each lookup, so the exception names the first view that is absent. The toolbar is
        // required but not kept in the binding.
        val view = layoutInflater.inflate(R.layout.activity_change_sounds, null, false)
        var missingId = R.id.btnBack
        val btnBack = ViewBinder.findChildView(R.id.btnBack, view) as AppCompatImageView?
        if (btnBack != null) {
            // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException
            // before any child check fails.
            val root = view as ConstraintLayout
            missingId = R.id.recyclerView
            val recyclerView = ViewBinder.findChildView(R.id.recyclerView, view) as RecyclerView?
            if (recyclerView != null) {
                missingId = R.id.toolbar
                if (ViewBinder.findChildView(R.id.toolbar, view) as LinearLayout? != null) {
                    return ListScreenBinding(root, btnBack, recyclerView)
                }
            }
        }
        // getResourceName returns the full "package:type/name" form, so the message names the
        // missing view in a readable way.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}

/*
 * Handles two events from the sounds list screen, with the event chosen by kind at construction.
 * Kind 0 receives a premium flag and the sound list and, for non-premium users, posts an
 * ActionRunnable for the row whose id is 1000 onto the RecyclerView. Any other kind handles a row
 * click: it logs two analytics events, stores the selection on the activity, refreshes rows in the
 * adapter, and then routes by packName either to an interstitial or to activity.onSoundSelected.
 */
package jalvenor

import app.analytics.AnalyticsTracker
import app.runnables.ActionRunnable
import app.ui.binding.ListScreenBinding
import app.prirenix.ui.SwitchAction
import com.lorleza.learnpiano.playmusic.instrument.jalvenor.JalveNorActivity
import com.tech.libAds.AdsSDK
import com.tech.libAds.ad.inter.InterAds
import com.tech.libAds.utils.Tracking
import access.LessonAccessChecker
import app.core.RatePreferences as RateHelper


// ==================== SOUNDS CLICK HANDLER ====================
class SoundsClickHandler(
    private val activity: JalveNorActivity,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {

    /**
     * p1 and p2 arrive untyped, so each branch casts them; the list cast is unchecked because of
     * generic erasure, so a wrong element type fails only when an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val premium = p1 as Boolean
                val list = p2 as ArrayList<ChangeSoundModel>

                // The runnable is posted only when both the passed flag and AdsSDK's own premium
                // state are false; if either is true, nothing happens.
                if (!premium && !AdsSDK.isPremium()) {
                    // Finds the row by its numeric id 1000; indexOfFirst returns -1 when no row
                    // matches, which also covers an empty list.
                    val idx = list.indexOfFirst { it.id == 1000 }
                    if (idx != -1) {
                        val binding = activity.binding as ListScreenBinding
                        // post queues the runnable on the RecyclerView's message queue instead of
                        // running it now, so it runs after work already queued there, such as a
                        // pending layout.
                        binding.recyclerView.post(ActionRunnable(activity, idx, 13))
                    }
                }
            }
            else -> {
                val item = p1 as ChangeSoundModel
                val pos = p2 as Int

                // The "id" parameter carries packName, not the numeric id.
                Tracking.logEvent("screen_sounds_click") {
                    param("id", item.packName)
                }
                // This is the type reported to analytics: access modes with ordinal 0 or 1 report
                // "ad" only for REWARDED_AD rows, ordinal 2 reports every row as "free", and any
                // other ordinal throws.
                val accessType = when (LessonAccessChecker.getAccessMode().ordinal) {
                    0, 1 -> if (item.accessType == AccessType.REWARDED_AD) "ad" else "free"
                    2 -> "free"
                    else -> throw NoWhenBranchMatchedException()
                }
                AnalyticsTracker.log("click_sound_piano") {
                    put("type", accessType)
                    put("sound_name", item.packName)
                }

                // selected is read back from the activity right after pos is stored there.
                activity.selectedPosition = pos
                val adapter = activity.adapter
                val selected = activity.selectedPosition
                // Refresh the adapter's selected row and the clicked row
                adapter.updateAction = "UPDATE_SELECTED"
                // No row is refreshed when selected is -1. Otherwise, the adapter's own
                // selectedPosition row and the clicked row are rebound with the payload, so moving
                // from row 2 to row 5 rebinds both. The adapter's selectedPosition is not changed
                // here.
                if (selected != -1) {
                    adapter.notifyItemChanged(adapter.selectedPosition, "UPDATE_SELECTED")
                    adapter.notifyItemChanged(selected, adapter.updateAction)
                }
                // These are stored before routing, so every branch below, including the
                // interstitial callback, sees the clicked sound as current.
                activity.currentSoundId = item.id
                activity.selectedSoundName = item.packName

                // Each downloadable pack passes a pack-name string, the download flag saved in
                // RatePreferences under its own key, and the row. A packName with no branch ends
                // the click after the logging and selection above.
                when (item.packName) {
                    "PIANO_SOUND_STANDARD" -> InterAds.showInter("inter_screen_sounds_button_each_sound") {
                        SwitchAction(activity, 6).invoke()
                    }
                    "PIANO_SOUND_CONCERT_GRAND" -> activity.onSoundSelected(
                        "on_demand_concert_grand",
                        RateHelper.getInstance(activity).readFlag("PREF_DOWNLOAD_CONCERT_GRAND"),
                        item
                    )
                    "PIANO_SOUND_CLASSICAL_MUSIC" -> activity.onSoundSelected(
                        "on_demand_classical",
                        RateHelper.getInstance(activity).readFlag("PREF_DOWNLOAD_CLASSICAL"),
                        item
                    )
                    "PIANO_SOUND_SOFT_CINEMATIC" -> activity.onSoundSelected(
                        "on_demand_soft_cinematic",
                        RateHelper.getInstance(activity).readFlag("PREF_DOWNLOAD_SOFT_CINEMATIC"),
                        item
                    )
                    "PIANO_SOUND_RAGTIME_TAPE" -> activity.onSoundSelected(
                        "on_demand_ragtime_tape",
                        RateHelper.getInstance(activity).readFlag("PREF_DOWNLOAD_RAGTIME_TAPE"),
                        item
                    )
                    "PIANO_SOUND_EARLY_JAZZ" -> activity.onSoundSelected(
                        "on_demand_early_jazz",
                        RateHelper.getInstance(activity).readFlag("PREF_DOWNLOAD_EARLY_JAZZ"),
                        item
                    )
                    "PIANO_SOUND_GLAM_ROCK" -> activity.onSoundSelected(
                        "on_demand_glam_rock",
                        RateHelper.getInstance(activity).readFlag("PREF_DOWNLOAD_GLAM_ROCK"),
                        item
                    )
                    "PIANO_SOUND_ELECTRIC_JAZZ_FUSION" -> activity.onSoundSelected(
                        "on_demand_electric_jazz_fusion",
                        RateHelper.getInstance(activity).readFlag("PREF_DOWNLOAD_ELECTRIC_JAZZ_FUSION"),
                        item
                    )
                    "PIANO_SOUND_CLASSIC_ELECTRIC" -> activity.onSoundSelected(
                        "on_demand_classic_electric",
                        RateHelper.getInstance(activity).readFlag("PREF_DOWNLOAD_CLASSIC_ELECTRIC"),
                        item
                    )
                    "PIANO_SOUND_BLUES" -> activity.onSoundSelected(
                        "on_demand_blues",
                        RateHelper.getInstance(activity).readFlag("PREF_DOWNLOAD_BLUES"),
                        item
                    )
                    "PIANO_SOUND_HAMMERED_PIANO" -> activity.onSoundSelected(
                        "on_demand_hammered_piano",
                        RateHelper.getInstance(activity).readFlag("PREF_DOWNLOAD_HAMMERED_PIANO"),
                        item
                    )
                    "PIANO_SOUND_SHIMMERING_ARPEGGIOS" -> activity.onSoundSelected(
                        "on_demand_shimmering_arpeggios",
                        RateHelper.getInstance(activity).readFlag("PREF_DOWNLOAD_SHIMMERING_ARPEGGIOS"),
                        item
                    )
                    "PIANO_SOUND_STEINWAY_GRAND_PIANO" -> activity.onSoundSelected(
                        "on_demand_steinway_grand_piano",
                        RateHelper.getInstance(activity).readFlag("PREF_DOWNLOAD_STEINWAY_GRAND_PIANO"),
                        item
                    )
                    "PIANO_SOUND_BOESENDOFER_GRAND_PIANO" -> activity.onSoundSelected(
                        "on_demand_boesndofer_grand_piano",
                        RateHelper.getInstance(activity).readFlag("PREF_DOWNLOAD_BOESENDOFER_GRAND_PIANO"),
                        item
                    )
                    "PIANO_SOUND_LOFI_BEATS" -> activity.onSoundSelected(
                        "on_demand_lofi_beats",
                        RateHelper.getInstance(activity).readFlag("PREF_DOWNLOAD_LOFI_BEATS"),
                        item
                    )
                    "PIANO_SOUND_SYNTHWAVE" -> activity.onSoundSelected(
                        "on_demand_synthwave",
                        RateHelper.getInstance(activity).readFlag("PREF_DOWNLOAD_SYNTHWAVE"),
                        item
                    )
                }
            }
        }
    }
}

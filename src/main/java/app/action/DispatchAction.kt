/*
 * Bundles many unrelated deferred UI jobs into one callable object. The constructor stores a kind
 * code and two untyped values. invoke switches on the code, casts both values to the types that
 * branch expects, and acts on them. The branches cover ad views and ad loading, a dropdown
 * binding, opening an imported MIDI lesson, background song playback, recording preview, holiday
 * theme selection, rate prompts and a notification relaunch. The caller must pair each kind with
 * values of the matching types, because every branch casts without checking.
 */
package app.action

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity

import com.oblabex.pianoview.entity.PianoThemeNew
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.model.Songs
import com.lorleza.learnpiano.playmusic.instrument.pianolessonlist.CustomDropdownView
import com.lorleza.learnpiano.playmusic.instrument.playpiano.PlayPianoActivity
import com.lorleza.learnpiano.playmusic.instrument.playpiano.christmasgift.ChristmasGiftActivity
import com.lorleza.learnpiano.playmusic.instrument.playpiano.newyearevent.NewYearEventActivity
import com.lorleza.learnpiano.playmusic.instrument.playpiano.prirenix.PrireNixActivity
import com.lorleza.learnpiano.playmusic.instrument.playpiano.ramadanevent.RamadanEventActivity
import com.lorleza.learnpiano.playmusic.instrument.preview.PreviewActivity
import com.tech.libAds.InAppUpdateObserver
import com.tech.libAds.ad.bannerNative.BannerAd
import com.tech.libAds.ad.bannerNative.NativeAd
import com.tech.libAds.ad.inter.InterAds
import com.tech.libAds.ad.inter.loadInter
import com.tech.libAds.callback.TAdCallback
import com.tech.libAds.dialog.PrepareLoadingAdsDialog

import app.lesson.MidiImportFragment
import midi.LessonItem
import app.navigation.Navigator
import app.ui.binding.LinearItemBinding
import app.popup.RamadanGiftDialog
import app.popup.NewYearPianoOpenDialog
import app.popup.ChristmasGiftDialog
import app.dispatch3.MediaCompletionListener
import app.dispatch3.MediaErrorListener
import app.piano.handlers.PlayPianoPromoManager
import app.core.ActivityAction
import app.core.RateDialog
import app.analytics.AnalyticsLogger
import app.prefs.PrefsHolder
import app.util.TimeFormatter
import app.viewbinding.ViewBinder
import com.google.android.play.core.install.InstallState
import piano.lesson.PlayMode
import piano.lessondata.Lesson
import piano.lessondata.LessonAccessType

/**
 * Runs one of several deferred UI actions, chosen by [kind], on the two captured values.
 */
class DispatchAction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : Function0<Any?> {
    /**
     * Returns whatever the chosen branch's last expression yields. That is Unit for most branches,
     * the new binding for kind 11, and the update listener's result for kind 0. A value of the
     * wrong type, or null, in first or second makes the branch throw at its cast.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val updateObserver = first as InAppUpdateObserver
                val installState = second as InstallState
                updateObserver.mUpdateListener.onStateUpdate(installState)
            }
            1 -> {
                // Kinds 1 and 3 to 8 all attach second as a child of first. They differ only in
                // the types their casts demand and, for 7 and 8, in making the child fill the
                // parent with MATCH_PARENT on both axes.
                val rootBanner = first as FrameLayout
                val adView1 = second as View
                rootBanner.addView(adView1)
            }
            2 -> {
                val nativeAd = first as NativeAd
                val callback = second as TAdCallback
                // Loads the ad under the name space of the ad's own position, reporting through
                // the given callback.
                nativeAd.loadAd(nativeAd.position.nameSpace, callback)
            }
            3 -> {
                val nativeAdView = first as NativeAdView
                val adView = second as NativeAdView
                nativeAdView.addView(adView)
            }
            4 -> {
                val container = first as ViewGroup
                val nativeAdView = second as NativeAdView
                container.addView(nativeAdView)
            }
            5 -> {
                val container = first as ViewGroup
                val loadingView = second as View
                container.addView(loadingView)
            }
            6 -> {
                val view = first as NativeAdView
                val childView = second as View
                view.addView(childView)
            }
            7 -> {
                val view = first as ViewGroup
                val mediaView = second as MediaView
                view.addView(mediaView, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            }
            8 -> {
                val view = first as View
                // first is only cast to View here, so it must also be a ViewGroup or the add below
                // throws.
                val detailView = second as ImageView
                (view as ViewGroup).addView(detailView, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            }
            9 -> {
                val dialog = first as PrepareLoadingAdsDialog
                val callback = second as () -> Unit
                // Only a dialog still on screen is dismissed, so one that is already closed is
                // left alone; the callback runs in both cases.
                if (dialog.isShowing) dialog.dismiss()
                callback()
            }
            10 -> {
                val adUnitId = first as String
                val callback = second as TAdCallback
                // Of the three lambdas, only the second does any work: it hands its argument to
                // InterAds.onInterLoaded. The result callback is passed through as given.
                loadInter(adUnitId, {}, { InterAds.onInterLoaded(it) }, {}, callback)
            }
            11 -> {
                val context = first as Context
                val dropdownView = second as CustomDropdownView
                val inflater = LayoutInflater.from(context)
                val root = dropdownView
                
                // Inflates against the dropdown so layout params come from it, but with
                // attachToRoot false, which is why the next line adds the view by hand.
                val rootView = inflater.inflate(R.layout.view_custom_dropdown, root, false)
                root.addView(rootView)
                
                val adViewIvArrow = R.id.imgIcon
                // Both children must exist, and a missing one throws with its resource name. The
                // layout's root must also be a LinearLayout for the binding's cast to succeed.
                val ivArrow = ViewBinder.findChildViewById(adViewIvArrow, rootView) as AppCompatImageView?
                if (ivArrow != null) {
                    val adViewTvSelectedName = R.id.tvLabel
                    val tvSelectedName = ViewBinder.findChildViewById(adViewTvSelectedName, rootView) as AppCompatTextView?
                    if (tvSelectedName != null) {
                        // This binding object is the value the branch returns from invoke.
                        LinearItemBinding(
                            rootView as LinearLayout,
                            ivArrow,
                            tvSelectedName
                        )
                    } else {
                        val missingId: String = rootView.resources.getResourceName(adViewTvSelectedName)
                        throw NullPointerException("Missing required view with ID: $missingId")
                    }
                } else {
                    val missingId: String = rootView.resources.getResourceName(adViewIvArrow)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }
            }
            12 -> {
                val lessonItem = first as LessonItem
                val fragment = second as MidiImportFragment
                // Builds a free lesson from the imported item, and a null title becomes an empty
                // string.
                val lesson = Lesson(
                    lessonItem.id.toInt(),
                    lessonItem.title ?: "",
                    LessonAccessType.FREE,
                    "ic_music_white",
                    emptyList(),
                    lessonItem.path
                )
                // fragment.activity is null when the fragment is not attached. The lesson opens in
                // ONE_PLAY mode with the final flag set to true.
                Navigator.openLesson(fragment.activity, lesson, PlayMode.ONE_PLAY, true)
                Unit
            }
            13 -> {
                val activity = first as PlayPianoActivity
                // The record fragment is hidden even when the song turns out to lack a title or
                // data and nothing is played.
                activity.hideRecordFragment()
                val songs = second as Songs
                val title = songs.title
                val data = songs.data
                // Playback needs both title and data; if either is null the branch does nothing
                // more.
                if (title != null && data != null) {
                    val duration = songs.duration
                    // An earlier song that is still playing is released before the new player is
                    // built.
                    if (activity.isMusicPlaying) {
                        activity.releaseMediaPlayer()
                    }
                    val mediaPlayer2 = MediaPlayer()
                    mediaPlayer2.reset()
                    mediaPlayer2.setAudioAttributes(
                        AudioAttributes.Builder()
                            .setContentType(2)
                            .setUsage(1)
                            .build()
                    )
                    mediaPlayer2.setOnCompletionListener(MediaCompletionListener(activity, 1))
                    mediaPlayer2.setOnErrorListener(MediaErrorListener(activity, 1))
                    // prepare is synchronous, so on success start begins playback at once; the
                    // data string serves as the source path or URI.
                    try {
                        mediaPlayer2.setDataSource(data)
                        mediaPlayer2.prepare()
                        mediaPlayer2.start()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        activity.isMusicPlaying = false
                        activity.releaseMediaPlayer()
                        activity.setControllerVisible(false)
                        mediaPlayer2.release()
                        return Unit
                    }
                    // The player is stored on the activity only after it has started, so this
                    // branch never stores a player that failed to prepare.
                    activity.backgroundPlayer = mediaPlayer2
                    // Starts a new thread that runs the value held by lazyRemoteConfig; that value
                    // must be a Runnable or the cast throws.
                    Thread(activity.lazyRemoteConfig.value as java.lang.Runnable).start()
                    activity.isMusicPlaying = true
                    activity.setControllerVisible(true)
                    // Each controller view is updated only if the binding is present, and the
                    // binding is read afresh before each update.
                    val musicControlBinding = activity.musicControlBinding
                    if (musicControlBinding != null) {
                        (musicControlBinding.tvTitle as TextView).text = title
                    }
                    val musicControlBinding2 = activity.musicControlBinding
                    if (musicControlBinding2 != null) {
                        (musicControlBinding2.tvDuration as TextView).text =
                            TimeFormatter.formatDuration(duration)
                    }
                    // The seek bar's maximum is the duration narrowed to Int, so a duration of
                    // 185000 gives a max of 185000.
                    val musicControlBinding3 = activity.musicControlBinding
                    if (musicControlBinding3 != null) {
                        (musicControlBinding3.seekBar as SeekBar).max =
                            duration.toInt()
                    }
                    val musicControlBinding4 = activity.musicControlBinding
                    if (musicControlBinding4 != null) {
                        (musicControlBinding4.btnPlayPause as ImageButton).setImageResource(R.drawable.ic_pause_audio)
                    }
                }
                Unit
            }
            14 -> {
                val activity = first as PlayPianoActivity
                val context = activity
                val intent = Intent(context, PreviewActivity::class.java)
                val recordNameInput = second as EditText
                // The record path joins the app files directory, the typed name and .aac, with the
                // name used exactly as typed. For example, a name of take1 gives
                // filesDir/take1.aac.
                val filesDir = context.filesDir
                intent.putExtra(
                    "BUNDLE_FILE_AUDIO_RECORD",
                    filesDir.toString() + "/" + recordNameInput.text + ".aac"
                )
                // The title extra comes from the activity's current title and the record flag is
                // false; the result comes back under request code 102.
                intent.putExtra("BUNDLE_FILE_TITLE", context.currentTitle)
                intent.putExtra("BUNDLE_IS_PIANO_RECORD", false)
                context.startActivityForResult(intent, 102)
                Unit
            }
            15 -> {
                val dialog = first as NewYearPianoOpenDialog
                // Kinds 15 to 17 each close their holiday dialog first and then call openIapPopup
                // on the promo manager.
                dialog.dismiss()
                (second as PlayPianoPromoManager).openIapPopup()
                Unit
            }
            16 -> {
                val dialog = first as RamadanGiftDialog
                dialog.dismiss()
                (second as PlayPianoPromoManager).openIapPopup()
                Unit
            }
            17 -> {
                val dialog = first as ChristmasGiftDialog
                dialog.dismiss()
                (second as PlayPianoPromoManager).openIapPopup()
                Unit
            }
            18 -> {
                val theme = first as PianoThemeNew
                val id = theme.id
                
                val activity = second as ChristmasGiftActivity
                // The regular style and the other two holiday theme ids are reset to -1 before the
                // Christmas id is stored, so the Christmas id is the only one of the four left
                // set.
                PrefsHolder.setPianoStyleId(activity, -1)
                PrefsHolder.setNewYearThemeId(activity, -1)
                PrefsHolder.setRamadanThemeId(activity, -1)
                PrefsHolder.setChristmasThemeId(activity, id)
                
                val resultIntent = Intent().putExtra("EXTRA_STYLE_CHANGED", true)
                // The extra tells the caller that the style changed, and the prefs are written
                // before the activity finishes.
                activity.setResult(Activity.RESULT_OK, resultIntent)
                // The analytics event carries the theme name. finish comes last, after the result
                // and prefs are already set.
                AnalyticsLogger.logEvent(
                    "Screen_Xmas_Theme_Apply",
                    theme.name
                )
                activity.finish()
                Unit
            }
            19 -> {
                val theme = first as PianoThemeNew
                val id = theme.id
                
                val activity = second as NewYearEventActivity
                // Mirrors the Christmas branch for the New Year id: the other three ids are
                // cleared to -1 first, and the same changed-style extra is returned before
                // finishing.
                PrefsHolder.setPianoStyleId(activity, -1)
                PrefsHolder.setChristmasThemeId(activity, -1)
                PrefsHolder.setRamadanThemeId(activity, -1)
                PrefsHolder.setNewYearThemeId(activity, id)
                
                val resultIntent = Intent().putExtra("EXTRA_STYLE_CHANGED", true)
                activity.setResult(Activity.RESULT_OK, resultIntent)
                AnalyticsLogger.logEvent(
                    "Screen_NY_Theme_Apply",
                    theme.name
                )
                activity.finish()
                Unit
            }
            // Unlike kinds 18, 19 and 21, this branch leaves all prefs, result and finishing work
            // to the activity's own applyStyle.
            20 -> {
                (first as PrireNixActivity).applyStyle(second as PianoThemeNew)
                Unit
            }
            21 -> {
                val theme = first as PianoThemeNew
                val id = theme.id
                
                val activity = second as RamadanEventActivity
                // Same pattern as above for the Ramadan id, with its own analytics event name.
                PrefsHolder.setPianoStyleId(activity, -1)
                PrefsHolder.setChristmasThemeId(activity, -1)
                PrefsHolder.setNewYearThemeId(activity, -1)
                PrefsHolder.setRamadanThemeId(activity, id)
                
                val resultIntent = Intent().putExtra("EXTRA_STYLE_CHANGED", true)
                activity.setResult(Activity.RESULT_OK, resultIntent)
                AnalyticsLogger.logEvent(
                    "Screen_ramadan_Theme_Apply",
                    theme.name
                )
                activity.finish()
                Unit
            }
            22 -> {
                val callback = second as () -> Unit
                val activity = first as Activity
                // The rate dialog is shown on the given activity, with the callback and the
                // activity wrapped together in an ActivityAction with code 0.
                RateDialog(activity, ActivityAction(callback, activity, 0)).show()
                Unit
            }
            23 -> {
                val callback = second as () -> Any?
                val activity = first as Activity
                // Same as the callback branch (the rate prompt's own empty callback).
                RateDialog(activity, ActivityAction(callback, activity, 0)).show()
                Unit
            }
            else -> {
                // Any kind outside 0 to 23, including negative ones, lands here. first serves as
                // the intent's context and is finished, while second starts PlayPianoActivity with
                // EXTRA_NOTIFY set.
                val activity = first as FragmentActivity
                val intent = Intent(activity, PlayPianoActivity::class.java)
                intent.putExtra("EXTRA_NOTIFY", true)
                (second as Activity).startActivity(intent)
                activity.finish()
                Unit
            }
        }
    }
}

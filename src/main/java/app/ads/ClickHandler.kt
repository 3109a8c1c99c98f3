/*
 * Routes clicks from many screens through one listener class: the integer kind picks a branch in
 * onClick, and the two untyped arguments are cast to whatever that branch expects, so a handler
 * built with the wrong argument types fails with a ClassCastException only when it is clicked. The
 * branches cover closing overlays, home and lesson-list taps, sharing recordings, lesson access
 * gating, theme selection behind interstitial ads, store links, the pre-rate dialog's buttons and
 * a debounced play toggle. Several branches hand the work to other dispatch objects such as
 * DispatchAction, ModeChoiceAction and RewardCallback instead of acting inline. The handler itself
 * keeps no state between clicks; the debounce branch stores its last click time in the LongRef it
 * is given.
 */
package app.ads

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import callbacks.RewardCallback
import com.oblabex.pianoview.entity.PianoThemeNew
import com.inmobi.media.N7
import com.inmobi.media.m7_2
import com.ironsource.gg
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.home.styledefault.HomeDefaultController
import com.lorleza.learnpiano.playmusic.instrument.home.styledefault.epoxy.LayoutCategoryLessonView
import com.lorleza.learnpiano.playmusic.instrument.model.ShowFrom
import com.lorleza.learnpiano.playmusic.instrument.model.Songs
import com.lorleza.learnpiano.playmusic.instrument.model.StoreItem
import com.lorleza.learnpiano.playmusic.instrument.model.listThemeNew
import com.lorleza.learnpiano.playmusic.instrument.playpiano.christmasgift.ChristmasGiftActivity
import com.lorleza.learnpiano.playmusic.instrument.playpiano.newyearevent.NewYearEventActivity
import com.lorleza.learnpiano.playmusic.instrument.playpiano.ramadanevent.RamadanEventActivity
import com.lorleza.learnpiano.playmusic.instrument.store.StoreActivity
import com.tech.libAds.AdsSDK
import com.tech.libAds.ad.bannerNative.NativeAd
import com.tech.libAds.ad.inter.InterAds
import app.support.SeekbarValueListenerAdapter
import kotlin.jvm.internal.Ref
import newyear.NewYearThemeAdapter
import notice.Notice
import adapter.ItemAdapter
import piano.lessondata.Lesson
import piano.lessondata.LessonAccessType
import piano.lessondata.LessonDataLoader
import app.recordings.RecordingsFragment
import songlist.SongAdapter
import themes.ThemeIconHolder
import app.popup.RewardDialog

import ads.AdConfig
import androidx.lifecycle.lifecycleScope
import app.action.AdCallbackDispatcher
import app.action.DispatchAction
import app.analytics.AnalyticsLogger
import app.analytics.AnalyticsTracker
import app.christmas.adapter.ChristmasGiftAdapter
import app.core.PreRateDialog
import app.lesson.LessonListFragment
import app.lesson.MidiImportFragment
import app.lesson.ModeChoiceAction
import app.lesson.RestoreUiVisibilityListener
import app.lesson.dismissPopupAfterDelay
import app.lesson.home.LessonTrackingAction
import app.lesson.home.MoreEvent
import app.mic.MicRecord
import app.mic.PlayToggleListener
import app.popup.LessonPremiumDialog
import app.popup.PlayModeDialog
import app.ui3.MultiTypeAdapter
import category.CategoryLesson
import com.tech.libAds.utils.Tracking
import kotlinx.coroutines.launch
import midi.LessonItem
import progress.LessonProgressTracker
import ramadan.RamadanThemeAdapter

/**
 * Click listener whose behaviour is selected by [kind]; the meaning of the
 * two arguments depends on that kind.
 */
class ClickHandler(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : View.OnClickListener {

    /**
     * Builds the kind 15 handler for the feedback mail, storing the dialog as first and the
     * activity as second, which is where that branch reads them.
     */
    constructor(rateFlow: () -> Unit, dialog: PreRateDialog, activity: Activity) : this(15, dialog, activity)

    /**
     * Only kind 8 and the default branch dereference view, and both assert that it is non-null;
     * kinds 5 and 6 pass it on as it is.
     */
    override fun onClick(view: View?) {
        when (kind) {
            // The native overlay's close button: the overlay leaves the decor view.
            0 -> (first as ViewGroup).removeView(second as ViewGroup)
            // Kind 1 passes the layout to the dispatcher; LessonActionTask builds this handler for
            // the unlocked-songs message's close button, with that message's root as second.
            1 -> (first as AdCallbackDispatcher).invoke(second as ConstraintLayout)
            2 -> {
                // A category's "more" button on home.
                val category = second as CategoryLesson
                // The tracking event carries the category's name under the category_name_more key,
                // and it is logged before the controller receives the event.
                AnalyticsTracker.tracking("screen_main_click_more") {
                    param("category_name_more", category.name)
                }
                (first as HomeDefaultController).event(MoreEvent())
            }
            // Kind 3 forwards the lesson to the controller's optional click callback, so nothing
            // happens while that callback is unset.
            3 -> (first as LayoutCategoryLessonView.LessonItemsController).clickItemListener?.invoke(second as Lesson)
            4 -> {
                // Kind 4 reports the picked song to the adapter's listener, if one is set.
                val listener = (first as SongAdapter).listener
                listener?.onSongPicked(second as Songs)
            }
            5 -> N7.a(first as N7, second as m7_2, view)
            6 -> gg.b(first as gg, second as gg.b_2, view)
            7 -> {
                // Kind 7 shares a recording; the file path is parsed as a Uri as it is, so a plain
                // path gives a Uri with no scheme.
                val uri = Uri.parse((first as MicRecord).file.path)
                val intent = Intent(Intent.ACTION_SEND)
                // The read grant lets the receiving app read the shared stream.
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                // The wildcard audio type lets the chooser offer any app that accepts audio.
                intent.type = "audio/*"
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                (second as RecordingsFragment).requireContext().startActivity(Intent.createChooser(intent, "Share Sound File"))
            }
            8 -> {
                // Kind 8 handles a tap on a lesson in the list: it logs two analytics events, then
                // either gates the lesson by its access type or opens the play mode dialog.
                val lesson = first as Lesson
                val name = lesson.name
                val bundle = Bundle()
                bundle.putString("item_name", "SCREEN_LESSON_CLICK_BTN_LESSON_ID")
                bundle.putString("LESSON_NAME", name)
                Tracking.logEvent("SCREEN_LESSON_CLICK_BTN_LESSON_ID", bundle)

                val accessType = lesson.accessType
                // The LOCK label uses the application's progress tracker. The gating below uses
                // the fragment's tracker instead.
                val accessLabel = when (accessType) {
                    LessonAccessType.FREE -> "free"
                    LessonAccessType.PREMIUM -> "premium"
                    LessonAccessType.REWARDED_AD -> "ad"
                    is LessonAccessType.LOCK -> if (LessonProgressTracker(AdsSDK.mApp).isUnlocked(lesson)) "unlock" else "lock"
                    null -> ""
                }
                val category = LessonDataLoader.findCategory(lesson.categoryId ?: "")
                // For example, a LOCK lesson that the application's tracker reports as unlocked is
                // logged with the label unlock, and a lesson with no access type is logged with an
                // empty label.
                Tracking.logEvent("click_lesson", LessonTrackingAction(lesson, accessLabel, category, 1))

                // The view is asserted non-null because the LOCK tooltip anchors itself to it.
                val anchor = view!!
                val fragment = second as LessonListFragment
                val tracker = fragment.getProgressStore()
                // A missing progress store counts as not unlocked, so every non-FREE lesson is
                // then gated.
                val unlocked = tracker != null && tracker.isUnlocked(lesson)
                val lessonAccess = lesson.accessType
                // Premium users and lessons with no access type skip all gating, as do FREE
                // lessons and lessons the fragment's tracker reports as unlocked; all of these go
                // to the play mode dialog.
                if (!AdsSDK.isPremium() && lessonAccess != null) {
                    if (lessonAccess != LessonAccessType.FREE && !unlocked) {
                        if (lessonAccess == LessonAccessType.PREMIUM) {
                            // When the fragment has no activity, the click is dropped without
                            // showing any dialog.
                            val activity = fragment.activity ?: return
                            val dialog = LessonPremiumDialog()
                            dialog.lesson = lesson
                            dialog.listener = SeekbarValueListenerAdapter(fragment, 5)
                            dialog.show(activity.supportFragmentManager, LessonPremiumDialog.TAG)
                            return
                        }
                        if (lessonAccess == LessonAccessType.REWARDED_AD) {
                            val activity = fragment.activity
                            if (activity != null) {
                                // Without an activity the reward dialog is skipped, but the branch
                                // still returns, so the play mode dialog never opens for a gated
                                // rewarded lesson.
                                val onReward = RewardCallback(29, fragment, lesson)
                                RewardDialog(activity, onReward, lesson).show()
                            }
                            return
                        }
                        if (lessonAccess is LessonAccessType.LOCK) {
                            // Tooltip next to the clicked lesson telling how to unlock it
                            val message = fragment.getStatusText(lesson)
                            val activity = fragment.activity ?: return
                            // The system UI flags are saved so they can be written back right
                            // after the popup is shown and again when it is dismissed.
                            val systemUiVisibility = activity.window.decorView.systemUiVisibility
                            val inflater = activity.getSystemService("layout_inflater") as LayoutInflater
                            val popupView = inflater.inflate(R.layout.popup_tooltip_lesson, null)
                            // -2 is WRAP_CONTENT for both sizes; the constructor makes the popup
                            // focusable, and the next line turns that off so the tooltip does not
                            // take focus.
                            val window = PopupWindow(popupView, -2, -2, true)
                            window.isFocusable = false
                            window.isOutsideTouchable = true
                            // 2 is INPUT_METHOD_NOT_NEEDED.
                            window.inputMethodMode = 2
                            popupView.findViewById<TextView>(R.id.tvMessage).text = message
                            val arrowUp: View = popupView.findViewById<ImageView>(R.id.ivArrowUp)
                            val arrowDown: View = popupView.findViewById<ImageView>(R.id.ivArrowDown)
                            // Measuring with unspecified specs (0, 0) gives the popup's natural
                            // size, which is needed to place it before it is shown.
                            popupView.measure(0, 0)
                            val popupHeight = popupView.measuredHeight
                            val popupWidth = popupView.measuredWidth
                            val location = IntArray(2)
                            anchor.getLocationOnScreen(location)
                            val anchorX = location[0]
                            val anchorY = location[1]
                            val metrics = DisplayMetrics()
                            activity.windowManager.defaultDisplay.getMetrics(metrics)
                            anchor.height
                            // Puts the popup's right edge at the anchor's horizontal center; for
                            // example, an anchor at x 100 with width 200 and a popup 150 wide
                            // gives x = 100 + 100 - 150 = 50.
                            val x = anchor.width / 2 + anchorX - popupWidth
                            // With a popup 120 high, the anchor's top must be below y 170 to show
                            // the popup above it, at y = anchorY - 130 with the down arrow;
                            // otherwise the popup hangs from the anchor's vertical center with the
                            // up arrow. A visibility of 0 is View.VISIBLE.
                            if (anchorY > popupHeight + 50) {
                                // Enough room above the anchor
                                arrowDown.visibility = 0
                                window.showAtLocation(anchor, 0, x, anchorY - popupHeight - 10)
                            } else {
                                val y = anchor.height / 2 + anchorY
                                arrowUp.visibility = 0
                                window.showAtLocation(anchor, 0, x, y)
                            }
                            activity.window.decorView.systemUiVisibility = systemUiVisibility
                            // Fades the popup in from fully transparent over 200 ms.
                            popupView.alpha = 0.0f
                            popupView.animate().alpha(1.0f).setDuration(200L).start()
                            // The timed dismissal runs in the activity's lifecycle scope, so it is
                            // cancelled if the activity is destroyed first.
                            activity.lifecycleScope.launch { dismissPopupAfterDelay(window) }
                            popupView.setOnClickListener { window.dismiss() }
                            // A dismissal from the timer, a tap on the popup or an outside touch
                            // hands the activity and the saved flags to the restore listener.
                            window.setOnDismissListener(RestoreUiVisibilityListener(activity, systemUiVisibility))
                        }
                        return
                    }
                }
                // Reached only for lessons that pass the gating; the dialog gets two
                // ModeChoiceAction callbacks that differ in argument order and in their mode
                // number, 0 or 1.
                val context = fragment.context
                if (context != null) {
                    val from = ShowFrom.SCREEN_TAB_PIANO_LESSON
                    PlayModeDialog(
                        context,
                        ModeChoiceAction(fragment, lesson, 0),
                        ModeChoiceAction(lesson, fragment, 1),
                        from,
                        lesson
                    ).show()
                }
            }
            9 -> {
                val screen = first as MidiImportFragment
                // Kind 9 logs the learn click, then shows a non-break interstitial whose callback
                // runs DispatchAction kind 12 with the MIDI item and the fragment.
                AnalyticsLogger.logEvent("SCREEN_IMPORT_MIDI_CLICK_BTN_LEARN")
                InterAds.showInter(
                    "inter_screen_midi_file_button_play",
                    isBreak = false,
                    callback = DispatchAction(12, second as LessonItem, screen)::invoke
                )
            }
            10 -> {
                // Kinds 10 to 12 share one shape: the adapter records the theme id as its
                // selection, the same interstitial placement is shown, and DispatchAction kinds
                // 18, 19 and 21 apply the theme for the Christmas, New Year and Ramadan screens.
                val theme = second as PianoThemeNew
                val id = theme.id
                val adapter = first as ChristmasGiftAdapter
                adapter.selectedPosition = id
                val activity: ChristmasGiftActivity = adapter.context
                InterAds.showInter("inter_screen_gift_button_apply", callback = DispatchAction(18, theme, activity)::invoke)
            }
            11 -> {
                val theme = second as PianoThemeNew
                val id = theme.id
                val adapter = first as NewYearThemeAdapter
                adapter.selectedThemeId = id
                val activity: NewYearEventActivity = adapter.activity
                InterAds.showInter("inter_screen_gift_button_apply", callback = DispatchAction(19, theme, activity)::invoke)
            }
            12 -> {
                val theme = second as PianoThemeNew
                val id = theme.id
                val adapter = first as RamadanThemeAdapter<RamadanEventActivity>
                adapter.selectedThemeId = id
                val activity: RamadanEventActivity = adapter.activity
                InterAds.showInter("inter_screen_gift_button_apply", callback = DispatchAction(21, theme, activity)::invoke)
            }
            13 -> {
                // Kind 13 opens the item's store listing; if no activity can handle that, a notice
                // is shown instead.
                val adapter = first as MultiTypeAdapter
                val item = second as StoreItem
                try {
                    AdConfig.openAppInStore(adapter.items as StoreActivity, item.packageId)
                } catch (e: ActivityNotFoundException) {
                    Notice.of(adapter.items as StoreActivity).show()
                }
            }
            14 -> {
                val item = first as ThemeIconHolder
                // The icon's resource id must be a key of listThemeNew or the !! throws; the
                // listener receives the theme id before the adapter moves its selection.
                val themeId = listThemeNew[item.resId]!!
                val adapter = second as ItemAdapter
                (adapter.listener as DispatchFunction).invoke(themeId)
                adapter.updateSelection(item.resId)
            }
            15 -> {
                // Kind 15 builds a mailto link from three parts: the feedback address, the app's
                // package name as the subject, and an empty body.
                val args = arrayOfNulls<Any>(3)
                args[0] = "feedback@mail.example"
                val context: Context = second as Activity
                args[1] = context.packageName
                args[2] = ""
                val dialog: Dialog = first as PreRateDialog
                try {
                    // The SDK call runs before the mail app is started.
                    AdsSDK.preventShowNextOpenResume()
                    val mailto = String.format("mailto:%s?subject=%s&body=%s", *args)
                    // Any failure, including the case where no app handles mailto, is printed and
                    // swallowed, and the dialog is dismissed either way.
                    context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(mailto)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                dialog.dismiss()
            }
            // Kind 16 runs the stored function first, then dismisses the pre-rate dialog.
            16 -> {
                (first as Function0<*>).invoke()
                (second as PreRateDialog).dismiss()
            }
            else -> {
                // Ignore clicks within 500 ms of the previous one
                val now = SystemClock.elapsedRealtime()
                // The last accepted click time lives in the given LongRef, so handlers built with
                // the same ref share one window; with a last click at 10,000 ms, a click at 10,300
                // is dropped and one at 10,500 runs and becomes the new mark, while dropped clicks
                // never extend the window.
                val lastClick = first as Ref.LongRef
                if (now - lastClick.element >= 500L) {
                    lastClick.element = now
                    (second as PlayToggleListener).invoke(view!!)
                }
            }
        }
    }
}

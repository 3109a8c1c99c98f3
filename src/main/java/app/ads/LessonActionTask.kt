/*
 * Bundles several deferred actions into one Function0 whose integer kind picks the branch that
 * invoke runs, casting the four untyped arguments for that branch. The kinds load a banner, show
 * an app-open ad, choose between one-play and part-by-part navigation for a lesson, and, by
 * default, announce newly unlocked songs once a lesson is completed. The announcement inflates an
 * overlay onto the activity's content view and records it as ViewUtils' current view. One
 * AdCallbackDispatcher removes it, either from the close button through ClickHandler kind 1 or
 * after three seconds.
 */
package app.ads

import app.action.AdCallbackDispatcher
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import binding.LayoutUnlockedSongsMessageBinding
import com.oblabex.pianoview.view.PianoView
import com.google.android.gms.ads.appopen.AppOpenAd
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.pianolession.PianoLessonActivity
import com.tech.libAds.ad.bannerNative.BannerAd
import com.tech.libAds.ad.openAd.OpenResume
import com.tech.libAds.callback.TAdCallback
import app.viewbinding.ViewBinder
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import androidx.lifecycle.lifecycleScope
import app.lesson.home.LessonListFragment
import app.lesson.home.LessonNavigationAction
import com.tech.libAds.ad.openAd.showOpen
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import progress.LessonProgressTracker
import piano.lessondata.Lesson
import piano.lessondata.LessonAccessType
import piano.lessondata.LessonDataLoader
import app.utils.ViewUtils

/**
 * Deferred action whose behaviour is selected by [kind]; the meaning of the
 * four arguments depends on that kind.
 */
class LessonActionTask(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?
) : Function0<Unit> {

    /**
     * The argument order differs from the primary constructor: the ad goes to first, the activity
     * to second, the ad ref to third and the callback to fourth, which is where kind 1 reads it.
     */
    constructor(ad: AppOpenAd, callback: TAdCallback, adRef: Ref.ObjectRef<*>, activity: Activity) :
        this(1, ad, activity, adRef, callback)

    override fun invoke() {
        when (kind) {
            // Kind 0 loads the banner with the string in third and the callback in fourth.
            0 -> return (first as BannerAd).loadAd(third as String, fourth as TAdCallback)
            1 -> return showOpen(first as AppOpenAd, callback = fourth as TAdCallback)
            2 -> {
                // Kind 2 runs the second action for a lesson that allows one-play mode; otherwise
                // it shows a toast and runs the fourth action instead.
                if ((first as Lesson).isOnePlayAvailable()) {
                    (second as LessonNavigationAction).invoke()
                } else {
                    Toast.makeText(
                        (third as LessonListFragment).activity,
                        "This lesson is not available for one play mode, use Part by Part instead", Toast.LENGTH_SHORT
                    ).show()
                    (fourth as LessonNavigationAction).invoke()
                }
                return
            }
            else -> {
                // The default kind counts the lessons that unlock at exactly the current completed
                // count; for example, with 5 completed, LOCK lessons needing 5 are counted and
                // ones needing 3 or 7 are not, and with no cached lessons the count is zero.
                val completedCount = (first as LessonProgressTracker).completedCount()

                // Locked lessons whose unlock requirement equals the current completed count
                val unlockedCount = (LessonDataLoader.cachedLessons ?: emptyList()).count { lesson ->
                    val accessType = lesson.accessType
                    accessType is LessonAccessType.LOCK && completedCount == accessType.completedNumberToUnlock
                }

                val act = third as PianoLessonActivity
                val pianoView: View = fourth as PianoView
                // The congratulation appears only when at least one lesson has just unlocked and
                // the flag is set; otherwise the plain song-completed message is shown.
                if (unlockedCount > 0 && (second as Ref.BooleanRef).element) {
                    val message = pianoView.context
                        .getString(R.string.congrats_you_ve_unlocked_new_songs, unlockedCount)
                    // The previously tracked message is cleared before the new one is built.
                    ViewUtils.dismissCurrent(act)
                    // One dispatcher instance serves both the close button and the timed removal.
                    val dismissAction = AdCallbackDispatcher(15)
                    var root: ConstraintLayout?
                    try {
                        val binding = LayoutUnlockedSongsMessageBinding.inflate(act.layoutInflater)
                        root = binding.rootLayout
                        binding.messageText.text = message
                        binding.closeButton.setOnClickListener(ClickHandler(1, dismissAction, root))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // If inflation fails, root stays null and nothing is added to the screen.
                        root = null
                    }
                    if (root != null) {
                        // A weak reference lets a later call dismiss this message without keeping
                        // it alive.
                        ViewUtils.currentView = WeakReference(root)
                        // Anchored at bottom|center_horizontal of the content view
                        val params = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                        // Margins are 40 dp at the bottom and 16 dp on each side, converted to
                        // whole pixels.
                        params.bottomMargin = ViewBinder.dpToPx(40, act).toInt()
                        params.leftMargin = ViewBinder.dpToPx(16, act).toInt()
                        params.rightMargin = ViewBinder.dpToPx(16, act).toInt()
                        (act.findViewById<View>(android.R.id.content) as ViewGroup).addView(root, params)
                        ViewUtils.animateIn(root)
                        // The message hides itself after a while, as its close button does.
                        act.lifecycleScope.launch {
                            // The timed removal is tied to the activity's lifecycle scope and is
                            // not cancelled when the close button is used.
                            delay(3_000L)
                            dismissAction(root)
                        }
                    }
                } else {
                    // Shown when no lesson unlocks at this count or the flag is not set.
                    val message = pianoView.context.getString(R.string.song_completed)
                    ViewUtils.showMessage(act, message)
                }
                return
            }
        }
    }
}

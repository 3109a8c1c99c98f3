/*
 * One Dialog class serves two unlock popups, chosen by mode: 0 for a locked lesson and 1 for a
 * piano style. Each item constructor stores the listener as event, the locked item as target and a
 * lazy binding factory. The binding is built on first access from onCreate. onAttachedToWindow
 * sizes the window for the mode and makes it non-cancelable. onCreate sets the content, logs an
 * appearance event and wires the buttons to click objects that hold this dialog. loadAndShowReward
 * loads and shows a rewarded ad whose callbacks are also built around this dialog.
 */
package app.popup

import android.app.Dialog
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.analytics.AnalyticsTracker
import app.ads.DispatchFunction
import app.ads.wrappers.DelayedLoadAction
import app.coroutines.support.LazyFactory
import app.ui.ViewActionDispatcher
import app.ui.binding.UnlockLessonBinding
import app.ui.binding.UnlockPianoStyleBinding
import com.oblabex.pianoview.entity.PianoThemeNew
import com.lorleza.learnpiano.playmusic.instrument.playpiano.prirenix.PrireNixActivity
import com.tech.libAds.R
import com.tech.libAds.ad.reward.RewardAds
import com.google.android.gms.ads.rewarded.RewardItem
import piano.lessondata.Lesson
import piano.lessondata.LessonDataLoader
import app.ads.session.AdSessionConfiguration
import app.viewbinding.ViewBinder

class RewardDialog : Dialog {
    val activity: FragmentActivity
    /**
     * Forces the lazy binding. Only the two item constructors set bindings, so a dialog built with
     * the one-argument constructor alone leaves it uninitialized.
     */
    private inline val lazyBinding get() = bindings.value

    @JvmField
    var cancelable: Boolean = false

    lateinit var bindings: Lazy<Any>

    /**
     * Typed Any: an UnlockLessonListener in mode 0 and an AdSessionConfiguration in mode 1.
     */
    var event: Any? = null

    /**
     * The Lesson or PianoThemeNew being unlocked; LessonTrackingParams and StyleTrackingParams
     * cast it back to their own type.
     */
    var target: Any? = null

    /**
     * 0 takes the lesson branches and any other value takes the style branches.
     */
    var mode: Int = 0

    /** Cleared when the rewarded ad fails to show, so another unlock may be tried. */
    var isUnlocking: Boolean = false

    /** Set once the user earned the reward of the ad shown from this dialog. */
    var rewardEarned: Boolean = false

    /**
     * Usable only in mode 0; in mode 1 the lazy value is a style binding and this cast throws.
     */
    val primaryBinding: UnlockLessonBinding
        get() = lazyBinding as UnlockLessonBinding

    val secondaryBinding: UnlockPianoStyleBinding
        get() = lazyBinding as UnlockPianoStyleBinding

    /*
     * Constructors
     */

    constructor(activity: FragmentActivity) : super(activity) {
        this.activity = activity
    }

    constructor(activity: FragmentActivity, event: UnlockLessonListener, lesson: Lesson) : this(
        activity
    ) {
        this.mode = 0
        this.event = event
        this.target = lesson
        this.bindings = LazyFactory.create(UnlockLessonFunction(this, 0))
    }

    constructor(activity: PrireNixActivity, event: AdSessionConfiguration, style: PianoThemeNew) : this(
        activity
    ) {
        this.mode = 1
        this.event = event
        this.target = style
        this.bindings = LazyFactory.create(UnlockPianoStyleFunction(this, 0))
    }

    /**
     * onDone and onDismiss reach the ad only through DelayedLoadAction, which also holds this
     * dialog; the other callbacks are built from the dialog alone.
     */
    fun loadAndShowReward(onDone: () -> Unit, onDismiss: () -> Unit) {
        val activity = activity as AppCompatActivity
        // With a destroyed activity no ad is requested and neither onDone nor onDismiss is passed
        // on.
        if (activity.isDestroyed) return
        RewardAds.loadAndShow(
            activity,
            DialogAdCallback(this, activity),
            {},
            ViewActionDispatcher(this, 2) as () -> Unit,
            DispatchFunction(this, 2) as (RewardItem) -> Unit,
            DelayedLoadAction(this, onDone, onDismiss) as () -> Unit
        )
    }

    /*
     * Lifecycle
     */

    override fun onAttachedToWindow() {
        when (mode) {
            0 -> {
                super.onAttachedToWindow()
                val dialogWindow = window
                dialogWindow?.let {
                    it.setBackgroundDrawable(ColorDrawable(0))
                    it.setGravity(Gravity.CENTER)

                    // The lesson popup is 90% of screen width in portrait and 60% otherwise, so a
                    // 1080 px portrait screen gives 972 px; height wraps the content.
                    val (width, height) = if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        (0.9 * ViewBinder.screenWidth(context)).toInt() to WindowManager.LayoutParams.WRAP_CONTENT
                    } else {
                        (0.6 * ViewBinder.screenWidth(context)).toInt() to WindowManager.LayoutParams.WRAP_CONTENT
                    }
                    window?.setLayout(width, height)
                }
                // Back presses and outside touches do not close the dialog.
                setCancelable(false)
            }

            else -> {
                super.onAttachedToWindow()
                val dialogWindow = window
                dialogWindow?.let {
                    it.setBackgroundDrawable(ColorDrawable(0))
                    it.setGravity(Gravity.CENTER)
                    // The style popup takes 60% of screen width, capped by _480sdp in pixels,
                    // whichever is smaller. For example, a 2400 px screen gives
                    // 1440 px before the cap.
                    val tempWidth = (0.6 * ViewBinder.screenWidth(context)).toInt()
                    val dimen480 = context.resources.getDimension(R.dimen._480sdp)
                    it.setLayout(
                        minOf(tempWidth, dimen480.toInt()),
                        WindowManager.LayoutParams.WRAP_CONTENT
                    )
                }
                setCancelable(false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        when (mode) {
            0 -> {
                super.onCreate(savedInstanceState)
                setContentView(primaryBinding.root)

                val allCategories = LessonDataLoader.cachedLessons
                val lesson = target as Lesson
                // A null categoryId is looked up as an empty string; the result may be null and is
                // passed on, and LessonTrackingParams turns it into a blank category name.
                val category = LessonDataLoader.findCategory(lesson.categoryId.orEmpty())

                AnalyticsTracker.logEvent(
                    "popup_lesson_ad_appear",
                    LessonTrackingParams(this, category, 0)
                )

                // Close uses ClickDispatcher code 1. Watch-ad and unlock-all share
                // RewardedAdClickListener with codes 0 and 1 and receive the looked-up category.
                primaryBinding.btnClose.setOnClickListener(
                    ClickDispatcher(
                        this,
                        1
                    )
                )
                primaryBinding.btnWatchAd.setOnClickListener(
                    RewardedAdClickListener(
                        this,
                        category,
                        0
                    )
                )
                primaryBinding.btnUnlockAll.setOnClickListener(
                    RewardedAdClickListener(
                        this,
                        category,
                        1
                    )
                )
            }

            else -> {
                super.onCreate(savedInstanceState)
                setContentView(secondaryBinding.root)

                AnalyticsTracker.logEvent(
                    "popup_style_piano_ad_appear",
                    StyleTrackingParams(this, 0)
                )

                // All three style buttons use StyleDialogClickListener: code 0 for close, 1 for
                // watch-ad and 2 for unlock-all.
                secondaryBinding.btnClose.setOnClickListener(
                    StyleDialogClickListener(
                        this,
                        0
                    )
                )
                secondaryBinding.btnWatchAd.setOnClickListener(
                    StyleDialogClickListener(
                        this,
                        1
                    )
                )
                secondaryBinding.btnUnlockAll.setOnClickListener(
                    StyleDialogClickListener(
                        this,
                        2
                    )
                )
            }
        }
    }
}

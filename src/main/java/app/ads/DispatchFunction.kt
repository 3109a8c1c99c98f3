/*
 * Runs one of many small behaviours chosen by kind, casting the stored receiver and the argument
 * p1 to the types that branch expects. Some branches fill Firebase Analytics ParametersBuilder
 * parameters. Others react to home-screen events, build Epoxy models for the lesson and MIDI
 * lists, open unlock or reward dialogs, or decode the raw enc_salt resource through EcdcUtils. The
 * caller must pair each kind with a receiver and an argument of matching types, or the cast in
 * that branch throws ClassCastException. Many branches return Unit explicitly, and the rest return
 * whatever their delegated call returns.
 */
package app.ads

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.action.CallbackDispatcher
import app.binders.AdBindCallback
import callbacks.RewardCallback
import app.cache.RewardedAdCallback
import app.callback.MultiCallback
import category.CategoryLesson
import app.resources.styles.DecorViewWrapper
import app.events.LessonAdBindingModel
import app.events.LessonModel
import app.events.LessonSearchNotFoundModel
import app.events.MidiFileModel
import app.handlers.IndexCallback
import app.lesson.CategoryOption
import app.lesson.MidiImportFragment
import app.lesson.home.AdViewItem
import app.lesson.home.HeaderEvent
import app.lesson.home.HomeEvent
import app.lesson.home.InstrumentEvent
import app.lesson.home.LessonItem
import app.lesson.home.LessonListFragment
import app.lesson.home.MoreEvent
import app.lesson.home.PianoPlayEvent
import app.lesson.home.SearchEvent
import app.lesson.home.SettingsEvent
import app.support.SeekbarValueListenerAdapter
import app.selvafen.dialog.SelvaFenCompleteDialog
import app.selvafen.dialog.PolymorphicBase
import app.popup.LessonPremiumDialog
import app.popup.RewardDialog
import app.popup.UnlockLessonDialogFragment
import progress.LessonProgressTracker
import spacing.GapModel
import jalvenor.ChangeSoundModel
import com.airbnb.epoxy.EpoxyController
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.firebase.analytics.ParametersBuilder
import com.ironsource.sdk.controller.v_2
import com.ironsource.zf
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.jalvenor.JalveNorActivity
import com.lorleza.learnpiano.playmusic.instrument.home.HomeActivity
import com.lorleza.learnpiano.playmusic.instrument.home.styledefault.HomeDefaultController
import com.lorleza.learnpiano.playmusic.instrument.language.LanguageActivity
import com.lorleza.learnpiano.playmusic.instrument.selvafen.SelvaFenActivity
import com.lorleza.learnpiano.playmusic.instrument.selvafen.SelvaFenWheel
import com.lorleza.learnpiano.playmusic.instrument.payment.PaymentActivity
import com.lorleza.learnpiano.playmusic.instrument.pianolessonlist.PianoLessonListActivity
import com.lorleza.learnpiano.playmusic.instrument.playpiano.PlayPianoActivity
import com.lorleza.learnpiano.playmusic.instrument.splash.SplashActivity
import com.lorleza.learnpiano.playmusic.instrument.theme.ThemeActivity
import com.tech.libAds.AdsSDK
import com.tech.libAds.ad.bannerNative.BannerAd
import com.tech.libAds.ad.bannerNative.BannerNativeAds
import com.tech.libAds.ad.bannerNative.NativeAd
import ltn.ecdc.utils.EcdcUtils
import piano.lessondata.LessonAccessType
import java.io.InputStream
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection

/**
 * receiver and kind are fixed at construction, so one instance runs the same branch every time it
 * is invoked.
 */
class DispatchFunction(val receiver: Any, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val ecdcUtils = EcdcUtils
        return when (kind) {
            // Kinds 0 and 1 return whatever the ad's log method returns, so the caller gets that
            // value rather than Unit.
            0 -> (receiver as BannerAd).logShowBannerParams(p1 as ParametersBuilder)
            1 -> (receiver as NativeAd).logShowCallback(p1 as ParametersBuilder)
            2 -> {
                val it = p1 as RewardItem
                (receiver as RewardDialog).rewardEarned = true
                Unit
            }
            3 -> {
                (receiver as () -> Any?).invoke()
            }
            4 -> {
                val it = p1 as Int
                (receiver as IndexCallback).onIndex(it)
            }
            5 -> {
                val it = p1 as String
                val themeApplied = HomeActivity.themeApplied
                // p1 becomes the mail body under a fixed subject, and the chooser lets the user
                // pick which app sends it.
                val uri = Uri.parse("mailto:feedback@mail.example").buildUpon()
                    .appendQueryParameter("subject", "Feedback Piano")
                    .appendQueryParameter("body", it)
                    .build()
                // ACTION_SENDTO with a mailto URI offers only apps that handle that scheme.
                val intent = Intent.createChooser(Intent(Intent.ACTION_SENDTO, uri), "")
                (receiver as HomeActivity).startActivity(intent)
                Unit
            }
            // The parameters of home's "more" click for a category.
            6 -> (p1 as ParametersBuilder).param("category_name_more", (receiver as CategoryLesson).name)
            7 -> {
                val it = p1 as HomeEvent
                // Each home event type is routed to one HomeActivity method; when
                // getHomeActivity() returns null, the event does nothing.
                when (it) {
                    is HeaderEvent -> {
                        val fragment = receiver as LessonListFragment
                        fragment.getHomeActivity()?.onPianoClicked()
                    }
                    is PianoPlayEvent -> {
                        val fragment = receiver as LessonListFragment
                        fragment.getHomeActivity()?.onGuitarClicked()
                    }
                    is SearchEvent -> {
                        val fragment = receiver as LessonListFragment
                        fragment.getHomeActivity()?.onDrumsetClicked()
                    }
                    is InstrumentEvent -> {
                        val fragment = receiver as LessonListFragment
                        fragment.getHomeActivity()?.onThemeClicked()
                    }
                    is SettingsEvent -> {
                        val fragment = receiver as LessonListFragment
                        fragment.getHomeActivity()?.onSaxophoneClicked()
                    }
                    is AdViewItem -> {
                        val fragment = receiver as LessonListFragment
                        // wasVisible is set inside the same guard, so later AdViewItem events skip
                        // the banner while the flag stays true; it is set even when no
                        // HomeActivity was found.
                        if (!fragment.wasVisible && AdsSDK.isValidShowAds()) {
                            fragment.getHomeActivity()?.showHomeBanner(it.adView)
                            fragment.wasVisible = true
                        }
                    }
                    is LessonItem -> {
                        val fragment = receiver as LessonListFragment
                        val lesson = it.lesson
                        // A new progress tracker is built on every tap; if the fragment has no
                        // activity, store is null and the lesson counts as not unlocked.
                        val store = fragment.activity?.application?.let { app -> LessonProgressTracker(app) }
                        val completed = store?.isUnlocked(lesson) == true
                        val type = lesson.accessType

                        // Premium users, lessons the tracker reports as unlocked, and lessons with
                        // no access type all open directly; only the remaining lessons go through
                        // the access-type checks.
                        if (AdsSDK.isPremium() || completed || type == null) {
                            fragment.showLessonDialog(lesson, true)
                        } else when (type) {
                            LessonAccessType.FREE ->
                                fragment.showLessonDialog(lesson, true)

                            LessonAccessType.PREMIUM ->
                                fragment.activity?.let { act ->
                                    val dialog = LessonPremiumDialog()
                                    dialog.lesson = lesson
                                    // The premium dialog is shown only while the fragment has an
                                    // activity, since it needs its supportFragmentManager.
                                    dialog.listener = SeekbarValueListenerAdapter(fragment, 13)
                                    dialog.show(act.supportFragmentManager, LessonPremiumDialog.TAG)
                                }

                            // Without an attached HomeActivity, neither the reward dialog nor the
                            // unlock dialog appears, and the tap has no effect.
                            LessonAccessType.REWARDED_AD ->
                                fragment.getHomeActivity()?.let { act ->
                                    val listener = RewardCallback(26,  fragment, lesson)
                                    RewardDialog(act, listener, lesson).show()
                                }

                            is LessonAccessType.LOCK ->
                                fragment.getHomeActivity()?.let { act ->
                                    val dialog = UnlockLessonDialogFragment()
                                    dialog.lesson = lesson
                                    dialog.hostWrapper = DecorViewWrapper(act, 16)
                                    dialog.show(act.supportFragmentManager, UnlockLessonDialogFragment.TAG)
                                }
                        }
                    }
                    is MoreEvent -> {
                        val fragment = receiver as LessonListFragment
                        // A fragment that is no longer attached to an activity skips the launch.
                        fragment.activity?.let { act ->
                            fragment.startActivity(Intent(act, PianoLessonListActivity::class.java))
                        }
                    }
                }
                Unit
            }
            8 -> {
                val it = p1 as String
                val defaultPosition = LanguageActivity.defaultPosition
                (receiver as LanguageActivity).currentLanguage = it
                Unit
            }
            9 -> {
                val it = p1 as PolymorphicBase
                val defaultPosition = SelvaFenActivity.defaultPosition
                val selvaFenActivity = receiver as SelvaFenActivity
                // The dialog is skipped once the activity is finishing, because showing a dialog
                // over a finishing activity can fail.
                if (!selvaFenActivity.isFinishing) {
                    SelvaFenCompleteDialog(
                        selvaFenActivity,
                        selvaFenActivity.spinValue,
                        it,
                        RewardedAdCallback(14,  it, selvaFenActivity)
                    )
                        .show()
                }
                Unit
            }
            10 -> {
                val it = p1 as Int
                val selvaFenWheel = receiver as SelvaFenWheel
                // it is an index into items, so an out-of-range value throws. A null
                // onSpinDoneCallback drops the selection silently.
                val selectedItem = selvaFenWheel.items[it] as PolymorphicBase
                selvaFenWheel.onSpinDoneCallback?.invoke(selectedItem)
                Unit
            }
            11 -> v_2.l(receiver as v_2, p1 as zf)
            12 -> {
                val it = p1 as ParametersBuilder
                val defaultPosition = PaymentActivity.defaultPosition
                val paymentActivity = receiver as PaymentActivity
                // Both values are cast to String, so a null or non-String value in sourceScreen or
                // iapPosition throws instead of being logged.
                it.param("source_screen_show", paymentActivity.sourceScreen.value as String)
                it.param("iap_position_show", paymentActivity.iapPosition.value as String)
            }
            13 -> {
                val it = p1 as EpoxyController
                // A gap model of height 1 with a fixed id is always added first, before either the
                // empty-state model or the lesson rows.
                val gapModel = GapModel()
                gapModel.id("gapViewTop")
                gapModel.height(1)
                it.add(gapModel)
                val fragment = receiver as app.lesson.LessonListFragment
                val lessonsToDisplay = fragment.filteredLessons
                // An empty filtered list shows a single not-found model in place of any lessons.
                if (lessonsToDisplay.isEmpty() ) {
                    val notFoundModel = LessonSearchNotFoundModel()
                    notFoundModel.id("searchNotFound")
                    notFoundModel.presenter = MultiCallback(fragment, 27)
                    it.add(notFoundModel)
                } else {
                    var index = 0
                    for (lesson in lessonsToDisplay) {
                        val status = fragment.getStatusText(lesson)
                        // The store is fetched again for each lesson; when it is null, every
                        // lesson shows as not unlocked.
                        val store = fragment.getProgressStore()
                        val completed = store?.isUnlocked(lesson) == true

                        val lessonModel = LessonModel()
                        // 64-bit mix of the lesson id's hash code, used as the model id
                        val number: Number? = arrayOf<Number?>(lesson.id)[0]
                        val idHash = number?.hashCode()?.toLong() ?: 0L
                        val shifted = idHash xor (idHash shl 21)
                        val mixed = shifted xor (shifted ushr 35)
                        lessonModel.id(mixed xor (mixed shl 4))
                        lessonModel.lessonName = lesson.name
                        lessonModel.description = status
                        lessonModel.unlockStatus = completed
                        lessonModel.tag = lesson.tag
                        // Both listeners capture this lesson and the fragment, so each row reports
                        // its own lesson.
                        lessonModel.lessonOnClickListener = ClickHandler(8,  lesson, fragment)
                        lessonModel.bindListener = CallbackDispatcher(12,  lesson, fragment)
                        it.add(lessonModel)

                        // showAd is evaluated for every lesson, but it only matters on the
                        // iteration where index is 1.
                        val showAd = AdsSDK.isValidShowAds() && BannerNativeAds.isAdEnable("space_list_lesson_in_list")
                        // index++ compares before it increments, so the ad model goes right after
                        // the second lesson, at most once per build; a one-lesson list gets no ad,
                        // which keeps the fixed id "ad-in-list" unique.
                        if (index++ == 1 && showAd) {
                            val adHolderModel = LessonAdBindingModel()
                            adHolderModel.id("ad-in-list")
                            adHolderModel.bindCallback = AdBindCallback(15)
                            it.add(adHolderModel)
                        }
                    }
                }
                Unit
            }
            14 -> {
                val p1 = p1 as ParametersBuilder
                val categoryOption = receiver as CategoryOption
                p1.param("category_name", categoryOption.logName)
            }
            15 -> {
                val it = p1 as Int
                val ctx = receiver as Context
                // The whole raw resource is read into memory and passed with the Int p1 to
                // EcdcUtils.decode, whose result this branch returns; the splash branch further
                // down does the same with that activity as the context.
                val inputStream: InputStream = ctx.resources.openRawResource(R.raw.enc_salt)
                ecdcUtils.decode(ctx, inputStream.readBytes(), it)
            }
            16 -> {
                val it = p1 as EpoxyController
                val fragment = receiver as MidiImportFragment
                // A null midiFiles list yields no rows; each file's own id becomes its model id.
                for (midiFile in fragment.midiFiles ?: emptyList()) {
                    val fileModel = MidiFileModel()
                    fileModel.withId(midiFile.id)
                    fileModel.fileName = midiFile.title
                    fileModel.playOnClickListener = ClickHandler(9,  fragment, midiFile)
                    it.add(fileModel)
                }
                Unit
            }
            17 -> {
                val p1 = p1 as ParametersBuilder
                val isAutoPlaying = PlayPianoActivity.isAutoPlaying
                val activity2 = receiver as PlayPianoActivity
                // The logged time is elapsed milliseconds; for example, a startTime of 1000 and a
                // current time of 61000 log 60000.
                p1.param("total_time", System.currentTimeMillis() - activity2.startTime)
            }
            18 -> {
                // Returning a placeholder when an element is the collection itself stops string
                // building from recursing into that same collection without end.
                if (p1 === receiver as Collection<*>) "(this Collection)" else p1.toString()
            }
            19 -> {
                val activity = receiver as SplashActivity
                ecdcUtils.decode(activity, activity.resources.openRawResource(R.raw.enc_salt).readBytes(), p1 as Int)
            }
            20 -> {
                val it = p1 as Int
                val activity = receiver as ThemeActivity
                // isBackgroundChanged and selectedBackground record the pick along with the visible background
                // change.
                activity.isBackgroundChanged = true
                // The Int is used both as the saved selection and as the drawable resource id for
                // the root layout's background.
                activity.selectedBackground = it
                val binding = activity.binding
                binding.rootLayout
                    .setBackgroundResource(it)
            }
            21 -> {
                val p1 = p1 as ParametersBuilder
                val defaultId = JalveNorActivity.DEFAULT_ID
                val soundModel = receiver as ChangeSoundModel
                // The sound's grid name is logged under SOUNDS_NAME.
                p1.param("SOUNDS_NAME", soundModel.nameSoundInGrid)
            }
            else -> {
                // Any kind outside 0 to 21, negatives included, ends up here: receiver is only
                // type-checked, and the projection's own string form is returned.
                receiver as TypeReference
                (p1 as KTypeProjection).toString()
            }
        }
    }
}

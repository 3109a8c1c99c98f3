/*
 * Maps an integer action code to one small piece of UI work, so a caller can hold a single
 * Function0 value and run it later. invoke switches on actionId, casts target to the one type that
 * branch expects, and returns whatever that branch produces: Unit, null, a layout binding, a
 * preferences object, a view-model factory, the host HomeActivity, or target itself. The pairing
 * of code and target type is the contract, and a mismatched target fails with ClassCastException
 * inside invoke rather than at construction. Binding branches inflate a detached layout and throw
 * NullPointerException naming the first required ID that is absent. The onboarding branches share
 * the IsFirstTimeLaunch flag in AppPrefs, and that flag decides where the language screen sends
 * the user next.
 */
package app.ui

import android.app.Application
import android.app.TaskStackBuilder
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.runnables.CallbackRunnable
import app.fragments.RecordFragment
import app.home.ChristmasHomeFragment
import app.home.NewYearHomeFragment
import app.home.RamadanHomeFragment
import app.lesson.MidiImportFragment
import app.lesson.home.LessonListFragment
import app.lesson.home.LessonNavigationAction
import app.popup.BasicImageDialog
import app.popup.PianoSoundRewardDialog
import app.popup.PlayModeDialog
import app.popup.RewardDialog
import app.popup.ThemeDialog
import app.ui.binding.DiscoverMoreThemesBinding
import app.ui.binding.EpoxyListBinding
import app.ui.binding.DialogChooseLessonModeBinding
import app.ui.binding.ListPanelBinding
import app.ui.binding.PianoLessonListBinding
import app.ui.binding.PianoSoundRewardBinding
import app.ui.binding.PremiumHaveImageBinding
import app.ui.binding.PremiumNoImageBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.makeramen.roundedimageview.RoundedImageView
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.custom.custom_dot_indicator.GradientDotIndicator
import com.lorleza.learnpiano.playmusic.instrument.drumset.DrumSetNewActivity
import com.lorleza.learnpiano.playmusic.instrument.drumset.DrumThemeActivity
import com.lorleza.learnpiano.playmusic.instrument.guitar.GuitarScreenActivity
import com.lorleza.learnpiano.playmusic.instrument.guitar.GuitarThemeActivity
import com.lorleza.learnpiano.playmusic.instrument.home.HomeActivity
import com.lorleza.learnpiano.playmusic.instrument.intro.IntroActivity
import com.lorleza.learnpiano.playmusic.instrument.language.LanguageActivity
import com.lorleza.learnpiano.playmusic.instrument.menu.MenuActivity
import com.lorleza.learnpiano.playmusic.instrument.model.remote.IntroLastAction
import com.lorleza.learnpiano.playmusic.instrument.payment.PaymentChristmasActivity
import com.lorleza.learnpiano.playmusic.instrument.payment.PaymentNewYearActivity
import com.lorleza.learnpiano.playmusic.instrument.pianolessonlist.PianoLessonListActivity
import com.lorleza.learnpiano.playmusic.instrument.playpiano.PlayPianoActivity
import com.lorleza.learnpiano.playmusic.instrument.playpiano.christmasgift.ChristmasGiftActivity
import com.lorleza.learnpiano.playmusic.instrument.playpiano.newyearevent.NewYearEventActivity
import com.lorleza.learnpiano.playmusic.instrument.welcome.WelcomeActivity
import com.tech.libAds.ad.inter.InterAds
import com.tech.libAds.dialog.PrepareLoadingAdsDialog
import app.prefs.AppPrefs
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import app.viewbinding.ViewBinder
import app.mic.MicRecordViewHolder

/**
 * Runs one of several small actions, chosen by [actionId], on [target].
 */
class ViewActionDispatcher(val target: Any, val actionId: Int) : Function0<Any?> {
    /**
     * Runs the branch for actionId on every call and caches nothing. Calling it twice with a
     * binding code inflates two separate view trees, and calling it twice with a finish code calls
     * finish twice. The return type is Any? because the branches have unrelated results, so
     * callers must cast the result to the type their code produces.
     */
    override fun invoke(): Any? {
        // Codes 0 through 28 each have their own branch. Any other value, including a negative
        // one, falls to the else branch, which expects a NewYearEventActivity. For example,
        // actionId 42 with a HomeActivity target throws ClassCastException in that branch.
        return when (actionId) {
            0 -> {
                // The cast is not checked when the dispatcher is built, so a wrong target shows up
                // only here, when invoke runs.
                val progress = target as GradientDotIndicator
                // post queues the CallbackRunnable on the view's message queue instead of running
                // it now, so it runs on the main thread after the current work. The 1 is handed to
                // CallbackRunnable unchanged.
                progress.post(CallbackRunnable(progress, 1))
                // The explicit Unit keeps the branch result separate from post's Boolean, which
                // only reports whether the runnable was queued.
                Unit
            }
            // Passes the loading dialog to InterAds.dismissLoadingDialog, and the branch yields
            // whatever that call returns.
            1 -> InterAds.dismissLoadingDialog(target as PrepareLoadingAdsDialog)
            2 -> {
                val dialog = target as RewardDialog
                // Clears the unlocking flag before the message appears, so the dialog is no longer
                // marked as mid-unlock when the user reads the failure.
                dialog.isUnlocking = false
                // The text comes from the failed_to_unlock string resource through the dialog's
                // context, so it follows that context's locale. The branch yields show()'s Unit.
                Toast.makeText(dialog.context, dialog.context.getString(R.string.failed_to_unlock), Toast.LENGTH_SHORT).show()
            }
            3 -> {
                val dialog = target as PlayModeDialog
                // Inflating with a null parent and attachToRoot false gives a detached tree, and
                // the root's XML layout params are not applied without a parent. Whoever receives
                // the binding must attach the root, or set it as content, before anything appears.
                val rootView = dialog.layoutInflater.inflate(R.layout.dialog_choose_lesson_mode, null, false)
                // Each lookup goes through ViewBinder.findOptionalViewById and uses a nullable
                // cast, so a missing ID reaches the null check below. A view of the wrong class at
                // that ID throws ClassCastException here instead.
                val btnClose = ViewBinder.findOptionalViewById(R.id.btnClose, rootView) as AppCompatImageView?
                if (btnClose == null) {
                    // getResourceName turns the integer ID into its package:type/name form, so the
                    // message names the absent view. The checks run in the written order, so the
                    // first missing ID is the one reported.
                    throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.btnClose)))
                } else {
                    val btnOnePlay = ViewBinder.findOptionalViewById(R.id.btnOnePlay, rootView) as LinearLayout?
                    if (btnOnePlay == null) {
                        throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.btnOnePlay)))
                    } else {
                        // btnPartByPart, like btnOnePlay, must be a LinearLayout; any other
                        // container class at that ID fails the cast.
                        val btnPartByPart = ViewBinder.findOptionalViewById(R.id.btnPartByPart, rootView) as LinearLayout?
                        if (btnPartByPart == null) {
                            throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.btnPartByPart)))
                        } else {
                            // tvMessage is the last required view in this chain. A layout without
                            // it throws here, before any binding exists.
                            val tvMessage = ViewBinder.findOptionalViewById(R.id.tvMessage, rootView) as TextView?
                            if (tvMessage == null) {
                                throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.tvMessage)))
                            } else {
                                // The root cast assumes the top element of
                                // dialog_choose_lesson_mode is a ConstraintLayout. Any other root
                                // type throws ClassCastException here, even after all ID checks
                                // have passed. The new binding is this branch's result.
                                DialogChooseLessonModeBinding((rootView as ConstraintLayout), btnClose, btnOnePlay, btnPartByPart)
                            }
                        }
                    }
                }
            }
            4 -> {
                val dialog = target as ThemeDialog
                // Follows the same detached-inflate pattern as code 3, with the themes layout. The
                // dialog's own layoutInflater supplies the context the views are created with.
                val rootView = dialog.layoutInflater.inflate(R.layout.dialog_discover_more_themes_piano, null, false)
                val btnClose = ViewBinder.findOptionalViewById(R.id.btnClose, rootView) as AppCompatImageView?
                if (btnClose == null) {
                    throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.btnClose)))
                } else {
                    // btnDiscover is required to be a RelativeLayout, not an image view like
                    // btnClose.
                    val btnDiscover = ViewBinder.findOptionalViewById(R.id.btnDiscover, rootView) as RelativeLayout?
                    if (btnDiscover == null) {
                        throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.btnDiscover)))
                    } else {
                        // guidelineVertical is a ConstraintLayout Guideline, a zero-size helper
                        // view, but it is still a required ID here.
                        val guidelineVertical = ViewBinder.findOptionalViewById(R.id.guidelineVertical, rootView) as Guideline?
                        if (guidelineVertical == null) {
                            throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.guidelineVertical)))
                        } else {
                            val iv1 = ViewBinder.findOptionalViewById(R.id.iv1, rootView) as AppCompatImageView?
                            if (iv1 == null) {
                                throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.iv1)))
                            } else {
                                // ivBackground must be a RoundedImageView. A plain ImageView at
                                // that ID would throw ClassCastException rather than the
                                // missing-view NullPointerException.
                                val ivBackground = ViewBinder.findOptionalViewById(R.id.ivBackground, rootView) as RoundedImageView?
                                if (ivBackground == null) {
                                    throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.ivBackground)))
                                } else {
                                    val ivIconStyle = ViewBinder.findOptionalViewById(R.id.ivIconStyle, rootView) as AppCompatImageView?
                                    if (ivIconStyle == null) {
                                        throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.ivIconStyle)))
                                    } else {
                                        // layoutTitle must be a LinearLayout, and its check comes
                                        // after the image views, so with several IDs absent the
                                        // image ones are reported first.
                                        val layoutTitle = ViewBinder.findOptionalViewById(R.id.layoutTitle, rootView) as LinearLayout?
                                        if (layoutTitle == null) {
                                            throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.layoutTitle)))
                                        } else {
                                            val tvDesc = ViewBinder.findOptionalViewById(R.id.tvDesc, rootView) as AppCompatTextView?
                                            if (tvDesc == null) {
                                                throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.tvDesc)))
                                            } else {
                                                // viewFake1 is read as a plain View, so any view
                                                // class at that ID is accepted; only its absence
                                                // fails.
                                                val viewFake1: View? = ViewBinder.findOptionalViewById(R.id.viewFake1, rootView)
                                                if (viewFake1 == null) {
                                                    throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.viewFake1)))
                                                } else {
                                                    // Builds the binding from the root and the close,
                                                    // discover, background, icon and viewFake1 views. It
                                                    // carries the same ConstraintLayout root assumption
                                                    // as code 3.
                                                    DiscoverMoreThemesBinding((rootView as ConstraintLayout), btnClose, btnDiscover, ivBackground, ivIconStyle, viewFake1)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            5 -> {
                val dialog = target as PianoSoundRewardDialog
                // Detached inflation of the piano sound reward layout. In this layout btnClose
                // must be a FrameLayout, unlike codes 3 and 4, so a shared ID name does not mean a
                // shared view type.
                val rootView = dialog.layoutInflater.inflate(R.layout.dialog_piano_sound_reward, null, false)
                val btnClose = ViewBinder.findOptionalViewById(R.id.btnClose, rootView) as FrameLayout?
                if (btnClose == null) {
                    throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.btnClose)))
                } else {
                    // itemPremium and the next lookup, itemWatchAd, are the two option rows, and
                    // both must be ConstraintLayouts.
                    val itemPremium = ViewBinder.findOptionalViewById(R.id.itemPremium, rootView) as ConstraintLayout?
                    if (itemPremium == null) {
                        throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.itemPremium)))
                    } else {
                        val itemWatchAd = ViewBinder.findOptionalViewById(R.id.itemWatchAd, rootView) as ConstraintLayout?
                        if (itemWatchAd == null) {
                            throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.itemWatchAd)))
                        } else {
                            val ivPrefix1 = ViewBinder.findOptionalViewById(R.id.ivPrefix1, rootView) as AppCompatImageView?
                            if (ivPrefix1 == null) {
                                throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.ivPrefix1)))
                            } else {
                                val ivPrefix2 = ViewBinder.findOptionalViewById(R.id.ivPrefix2, rootView) as AppCompatImageView?
                                if (ivPrefix2 == null) {
                                    throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.ivPrefix2)))
                                } else {
                                    // ivSuffix2 must be a LottieAnimationView, so the layout has
                                    // to declare the Lottie view class at that ID.
                                    val ivSuffix2 = ViewBinder.findOptionalViewById(R.id.ivSuffix2, rootView) as LottieAnimationView?
                                    if (ivSuffix2 == null) {
                                        throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.ivSuffix2)))
                                    } else {
                                        // The loading overlay and, in the next lookup, its
                                        // ContentLoadingProgressBar are both required and are
                                        // passed together to the binding.
                                        val layoutLoadingRewardedAd = ViewBinder.findOptionalViewById(R.id.layoutLoadingRewardedAd, rootView) as RelativeLayout?
                                        if (layoutLoadingRewardedAd == null) {
                                            throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.layoutLoadingRewardedAd)))
                                        } else {
                                            val progressBarLoading = ViewBinder.findOptionalViewById(R.id.progressBarLoading, rootView) as ContentLoadingProgressBar?
                                            if (progressBarLoading == null) {
                                                throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.progressBarLoading)))
                                            } else {
                                                val tv01 = ViewBinder.findOptionalViewById(R.id.tv01, rootView) as AppCompatTextView?
                                                if (tv01 == null) {
                                                    throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.tv01)))
                                                } else {
                                                    // The local names are shifted from the IDs they look
                                                    // up: tv021 holds R.id.tv02, tv022 holds R.id.tv021,
                                                    // and tvTitle1 holds R.id.tv022. The error messages
                                                    // report the real ID, so go by the ID, not the
                                                    // variable.
                                                    val tv021 = ViewBinder.findOptionalViewById(R.id.tv02, rootView) as AppCompatTextView?
                                                    if (tv021 == null) {
                                                        throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.tv02)))
                                                    } else {
                                                        val tv022 = ViewBinder.findOptionalViewById(R.id.tv021, rootView) as AppCompatTextView?
                                                        if (tv022 == null) {
                                                            throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.tv021)))
                                                        } else {
                                                            val tvTitle1 = ViewBinder.findOptionalViewById(R.id.tv022, rootView) as AppCompatTextView?
                                                            if (tvTitle1 == null) {
                                                                throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.tv022)))
                                                            } else {
                                                                val tvTitle = ViewBinder.findOptionalViewById(R.id.tvTitle, rootView) as AppCompatTextView?
                                                                if (tvTitle == null) {
                                                                    throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.tvTitle)))
                                                                } else {
                                                                    // The result binds the root, the close button, both
                                                                    // option rows, the loading overlay and its progress
                                                                    // bar.
                                                                    PianoSoundRewardBinding((rootView as ConstraintLayout), btnClose, itemPremium, itemWatchAd, layoutLoadingRewardedAd, progressBarLoading)
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            6 -> {
                val dialog = target as BasicImageDialog
                // Codes 6 and 7 both take a BasicImageDialog but inflate different layouts:
                // dialog_premium_have_image here and dialog_premium_no_image in code 7. The caller
                // picks the code that matches the layout it wants.
                val rootView = dialog.layoutInflater.inflate(R.layout.dialog_premium_have_image, null, false)
                // bgBtnContinue is checked first, so a layout missing it reports that ID even if
                // later IDs are also absent.
                val bgBtnContinue = ViewBinder.findOptionalViewById(R.id.bgBtnContinue, rootView) as LottieAnimationView?
                if (bgBtnContinue == null) {
                    throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.bgBtnContinue)))
                } else {
                    val btnClose = ViewBinder.findOptionalViewById(R.id.btnClose, rootView) as AppCompatImageView?
                    if (btnClose == null) {
                        throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.btnClose)))
                    } else {
                        val btnContinue = ViewBinder.findOptionalViewById(R.id.btnContinue, rootView) as FrameLayout?
                        if (btnContinue == null) {
                            throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.btnContinue)))
                        } else {
                            // The guidelines are checked end first, then start. Both must be
                            // ConstraintLayout Guidelines.
                            val guidelineContentEnd = ViewBinder.findOptionalViewById(R.id.guidelineContentEnd, rootView) as Guideline?
                            if (guidelineContentEnd == null) {
                                throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.guidelineContentEnd)))
                            } else {
                                val guidelineContentStart = ViewBinder.findOptionalViewById(R.id.guidelineContentStart, rootView) as Guideline?
                                if (guidelineContentStart == null) {
                                    throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.guidelineContentStart)))
                                } else {
                                    val iv01 = ViewBinder.findOptionalViewById(R.id.iv01, rootView) as AppCompatImageView?
                                    if (iv01 == null) {
                                        throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.iv01)))
                                    } else {
                                        // As in code 5, the local names differ from the IDs: tv021
                                        // looks up R.id.tv02 and tv11 looks up R.id.tv1.
                                        val tv021 = ViewBinder.findOptionalViewById(R.id.tv02, rootView) as AppCompatTextView?
                                        if (tv021 == null) {
                                            throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.tv02)))
                                        } else {
                                            val tv11 = ViewBinder.findOptionalViewById(R.id.tv1, rootView) as AppCompatTextView?
                                            if (tv11 == null) {
                                                throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.tv1)))
                                            } else {
                                                // viewTv02 must be a FrameLayout and is the last
                                                // required view before the binding is built.
                                                val viewTv02 = ViewBinder.findOptionalViewById(R.id.viewTv02, rootView) as FrameLayout?
                                                if (viewTv02 == null) {
                                                    throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.viewTv02)))
                                                } else {
                                                    // The result binds the root, the close and continue
                                                    // buttons, and viewTv02. It fails on a
                                                    // non-ConstraintLayout root, like the other binding
                                                    // branches.
                                                    PremiumHaveImageBinding((rootView as ConstraintLayout), btnClose, btnContinue, viewTv02)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            7 -> {
                val dialog = target as BasicImageDialog
                // The smaller variant has four required IDs. btnContinue again must be a
                // FrameLayout, and the lookups run in the same order as their counterparts in code
                // 6.
                val rootView = dialog.layoutInflater.inflate(R.layout.dialog_premium_no_image, null, false)
                val btnContinue = ViewBinder.findOptionalViewById(R.id.btnContinue, rootView) as FrameLayout?
                if (btnContinue == null) {
                    throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.btnContinue)))
                } else {
                    val iv01 = ViewBinder.findOptionalViewById(R.id.iv01, rootView) as AppCompatImageView?
                    if (iv01 == null) {
                        throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.iv01)))
                    } else {
                        val tv021 = ViewBinder.findOptionalViewById(R.id.tv02, rootView) as AppCompatTextView?
                        if (tv021 == null) {
                            throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.tv02)))
                        } else {
                            val tv11 = ViewBinder.findOptionalViewById(R.id.tv1, rootView) as AppCompatTextView?
                            if (tv11 == null) {
                                throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.tv1)))
                            } else {
                                // The result binds only the root and btnContinue, after all four
                                // checks have passed.
                                PremiumNoImageBinding((rootView as ConstraintLayout), btnContinue)
                            }
                        }
                    }
                }
            }
            8 -> {
                val activity = target as DrumSetNewActivity
                // Because this uses startActivityForResult with request code 245, the theme
                // screen's result comes back to DrumSetNewActivity.onActivityResult tagged 245. If
                // this number changes, any check for it on the receiving side must change with it.
                activity.startActivityForResult(Intent(activity, DrumThemeActivity::class.java), 245)
                // Yields null, not Unit, so callers comparing results can tell this branch apart
                // from the finish branches.
                null
            }
            9 -> {
                val activity = target as DrumThemeActivity
                // Closes the theme screen. After a code 8 launch, this returns control, and any
                // result the screen set, to DrumSetNewActivity.
                activity.finish()
            }
            // Returns target unchanged, with no cast, so any object is accepted.
            10 -> target
            11 -> {
                val activity = target as GuitarScreenActivity
                // Uses the same launch-for-result pattern as code 8 for the guitar pair, with
                // request code 123. The result arrives at GuitarScreenActivity tagged with that
                // code.
                activity.startActivityForResult(Intent(activity, GuitarThemeActivity::class.java), 123)
                // Yields null, matching code 8.
                null
            }
            12 -> {
                val activity = target as GuitarThemeActivity
                // Closes the guitar theme screen and, after a code 11 launch, returns to
                // GuitarScreenActivity.
                activity.finish()
            }
            // Builds an AndroidViewModelFactory, which creates AndroidViewModel subclasses by
            // passing them this Application. The target must be the Application object itself; an
            // Activity throws ClassCastException.
            13 -> AndroidViewModelFactory(target as Application)
            14 -> {
                // Fragment.activity is null while the fragment is not attached, and the is-check
                // below maps both that case and any non-Home host to null. For example, the
                // fragment inside HomeActivity yields that activity, and a detached fragment
                // yields null.
                val activity = (target as ChristmasHomeFragment).activity
                (if (activity is HomeActivity) activity else null)
            }
            15 -> {
                // Same host lookup for the New Year home fragment. A null result means the
                // fragment is detached or hosted elsewhere.
                val activity = (target as NewYearHomeFragment).activity
                (if (activity is HomeActivity) activity else null)
            }
            16 -> {
                // Same host lookup for the Ramadan home fragment, with the same null cases.
                val activity = (target as RamadanHomeFragment).activity
                (if (activity is HomeActivity) activity else null)
            }
            17 -> {
                // Same host lookup for the lesson list fragment. Callers must handle null as in
                // codes 14 to 16.
                val activity = (target as LessonListFragment).activity
                (if (activity is HomeActivity) activity else null)
            }
            // Runs the stored navigation action and discards its result, so this branch always
            // yields Unit.
            18 -> {
                (target as LessonNavigationAction).invoke()
                Unit
            }
            19 -> {
                val activity = target as IntroActivity
                // Marks onboarding as done before navigating, so code 20 later reads
                // IsFirstTimeLaunch as false and skips IntroActivity. apply() updates the
                // in-memory preferences at once and writes to disk in the background.
                with(AppPrefs.of(activity).editor) {
                    putBoolean("IsFirstTimeLaunch", false)
                    apply()
                }
                // The last intro action decides where to go next. DEFAULT opens HomeActivity on
                // its own, and PIANO builds a stack with HomeActivity under PlayPianoActivity.
                when (IntroActivity.fetchLastAction()) {
                    IntroLastAction.DEFAULT -> {
                        activity.startActivity(Intent(activity, HomeActivity::class.java))
                        // Finishing after startActivity removes IntroActivity, so pressing Back in
                        // HomeActivity does not return to the intro.
                        activity.finish()
                    }
                    IntroLastAction.PIANO -> {
                        // finishAffinity closes this activity and the activities below it in the
                        // task that share its affinity. The new stack then starts without old
                        // screens beneath it.
                        activity.finishAffinity()
                        // TaskStackBuilder starts both intents as one back stack.
                        // PlayPianoActivity appears on top, and Back from it lands on
                        // HomeActivity.
                        TaskStackBuilder.create(activity)
                            .addNextIntent(Intent(activity, HomeActivity::class.java))
                            .addNextIntent(Intent(activity, PlayPianoActivity::class.java))
                            .startActivities()
                    }
                }
            }
            20 -> {
                val activity = target as LanguageActivity
                with(AppPrefs.of(activity).editor) {
                    // Saves the chosen language under PREF_CURRENT_LANGUAGE before the next screen
                    // starts.
                    putString("PREF_CURRENT_LANGUAGE", activity.currentLanguage)
                    apply()
                }
                // MenuActivity sets EXTRA_FROM_MENU to true in code 23. Launches from anywhere
                // else read false.
                val fromMenu = activity.intent.getBooleanExtra("EXTRA_FROM_MENU", false)
                // The destination is IntroActivity while IsFirstTimeLaunch is true or unset.
                // Otherwise it is HomeActivity when opened from the menu and WelcomeActivity when
                // not. For example, a fresh install with no stored flag goes to IntroActivity;
                // once false is stored, a menu launch goes to HomeActivity.
                val targetActivity = if (AppPrefs.of(activity).preferences.getBoolean("IsFirstTimeLaunch", true)) {
                    IntroActivity::class.java
                } else {
                    if (fromMenu)
                        HomeActivity::class.java
                    else
                        WelcomeActivity::class.java
                }
                // CLEAR_TASK together with NEW_TASK empties the current task, so the destination
                // becomes its only activity. EXTRA_FROM_LANGUAGE lets the destination know it was
                // opened from here.
                activity.startActivity(
                    Intent(
                        activity,
                        targetActivity
                    ).also { it.putExtra("EXTRA_FROM_LANGUAGE", true) }.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                // Ends the language screen itself as well.
                activity.finish()
                // The flag is cleared only after the destination choice above has read it. That
                // way, the first pass still routes to IntroActivity and later passes do not.
                with(AppPrefs.of(activity).editor) {
                    putBoolean("IsFirstTimeLaunch", false)
                    apply()
                }
            }
            21 -> {
                val fragment = target as RecordFragment
                // Detached inflation of the record screen layout, with two required views.
                val rootView = fragment.layoutInflater.inflate(R.layout.fragment_key_record, null, false)
                // layoutFileNotFound must be an ImageView, or a subclass of it, in this layout.
                val layoutFileNotFound = ViewBinder.findOptionalViewById(R.id.layoutFileNotFound, rootView) as ImageView?
                if (layoutFileNotFound == null) {
                    throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.layoutFileNotFound)))
                } else {
                    // rcvManagerFile must be a RecyclerView. It is checked after
                    // layoutFileNotFound, so if both are missing, layoutFileNotFound is reported.
                    val rcvManagerFile = ViewBinder.findOptionalViewById(R.id.rcvManagerFile, rootView) as RecyclerView?
                    if (rcvManagerFile == null) {
                        throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.rcvManagerFile)))
                    } else {
                        // The result binds the root, the image and the list, and the root must be
                        // a ConstraintLayout.
                        ListPanelBinding((rootView as ConstraintLayout), layoutFileNotFound, rcvManagerFile)
                    }
                }
            }
            // Resets the holder's play button to the ic_audio_play drawable. The branch yields
            // setImageResource's Unit.
            22 -> (target as MicRecordViewHolder).playButton.setImageResource(R.drawable.ic_audio_play)
            23 -> {
                val context = target as MenuActivity
                // Passes EXTRA_FROM_MENU as true, which code 20 reads to choose HomeActivity over
                // WelcomeActivity once first launch is over. MenuActivity stays in the task until
                // code 20's CLEAR_TASK launch removes it.
                context.startActivity(Intent(context, LanguageActivity::class.java).putExtra("EXTRA_FROM_MENU", true))
            }
            // Returns the AppPrefs obtained from the Christmas payment activity. Code 25 does the
            // same for the New Year payment screen.
            24 -> AppPrefs.of(target as PaymentChristmasActivity)
            25 -> AppPrefs.of(target as PaymentNewYearActivity)
            26 -> {
                val fragment = target as MidiImportFragment
                // A single-view layout: the Epoxy list is its only required ID, and it must be an
                // EpoxyRecyclerView, not a plain RecyclerView.
                val rootView = fragment.layoutInflater.inflate(R.layout.fragment_midi_file, null, false)
                val rvMIDI = ViewBinder.findOptionalViewById(R.id.rvMIDI, rootView) as EpoxyRecyclerView?
                if (rvMIDI == null) {
                    throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.rvMIDI)))
                } else {
                    // The result binds the root and the Epoxy list, with the usual
                    // ConstraintLayout root cast.
                    EpoxyListBinding((rootView as ConstraintLayout), rvMIDI)
                }
            }
            27 -> {
                val activity = target as PianoLessonListActivity
                // Detached inflation of the lesson list screen. This is the longest chain of
                // required IDs in this code, and it is checked in the written order.
                val rootView = activity.layoutInflater.inflate(R.layout.activity_piano_lesson_list, null, false)
                val adLayoutBottom = ViewBinder.findOptionalViewById(R.id.adLayoutBottom, rootView) as FrameLayout?
                if (adLayoutBottom == null) {
                    throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.adLayoutBottom)))
                } else {
                    val btnBack = ViewBinder.findOptionalViewById(R.id.btnBack, rootView) as AppCompatImageView?
                    if (btnBack == null) {
                        throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.btnBack)))
                    } else {
                        // btnLesson and btnMIDI must both be ConstraintLayouts and form a pair.
                        val btnLesson = ViewBinder.findOptionalViewById(R.id.btnLesson, rootView) as ConstraintLayout?
                        if (btnLesson == null) {
                            throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.btnLesson)))
                        } else {
                            val btnMIDI = ViewBinder.findOptionalViewById(R.id.btnMIDI, rootView) as ConstraintLayout?
                            if (btnMIDI == null) {
                                throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.btnMIDI)))
                            } else {
                                // The dividers are read as plain View, so any view class passes.
                                // Their IDs use underscores, as layout_action does.
                                val dividerKeyRecord: View? = ViewBinder.findOptionalViewById(R.id.divider_key_record, rootView)
                                if (dividerKeyRecord == null) {
                                    throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.divider_key_record)))
                                } else {
                                    val dividerLesson: View? = ViewBinder.findOptionalViewById(R.id.divider_lesson, rootView)
                                    if (dividerLesson == null) {
                                        throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.divider_lesson)))
                                    } else {
                                        // flFragmentContainer must be a FrameLayout.
                                        val flFragmentContainer = ViewBinder.findOptionalViewById(R.id.flFragmentContainer, rootView) as FrameLayout?
                                        if (flFragmentContainer == null) {
                                            throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.flFragmentContainer)))
                                        } else {
                                            val ivLesson = ViewBinder.findOptionalViewById(R.id.ivLesson, rootView) as AppCompatImageView?
                                            if (ivLesson == null) {
                                                throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.ivLesson)))
                                            } else {
                                                val ivMIDI = ViewBinder.findOptionalViewById(R.id.ivMIDI, rootView) as AppCompatImageView?
                                                if (ivMIDI == null) {
                                                    throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.ivMIDI)))
                                                } else {
                                                    // layout_action must be a LinearLayout, and its
                                                    // check comes before the two text views.
                                                    val layoutAction = ViewBinder.findOptionalViewById(R.id.layout_action, rootView) as LinearLayout?
                                                    if (layoutAction == null) {
                                                        throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.layout_action)))
                                                    } else {
                                                        val tvLesson = ViewBinder.findOptionalViewById(R.id.tvLesson, rootView) as AppCompatTextView?
                                                        if (tvLesson == null) {
                                                            throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.tvLesson)))
                                                        } else {
                                                            val tvMIDI = ViewBinder.findOptionalViewById(R.id.tvMIDI, rootView) as AppCompatTextView?
                                                            if (tvMIDI == null) {
                                                                throw java.lang.NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.tvMIDI)))
                                                            } else {
                                                                // The result binds the root and eleven of the views
                                                                // found above, in the constructor's order.
                                                                PianoLessonListBinding((rootView as ConstraintLayout), adLayoutBottom, btnBack, btnLesson, btnMIDI, dividerKeyRecord, dividerLesson, flFragmentContainer, ivLesson, ivMIDI, tvLesson, tvMIDI)
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            28 -> {
                // Closes the Christmas gift screen. The branch yields finish's Unit.
                val activity = target as ChristmasGiftActivity
                activity.finish()
            }
            else -> {
                // The catch-all branch: any code outside 0 to 28 ends up here and needs a
                // NewYearEventActivity target.
                val activity = target as NewYearEventActivity
                activity.finish()
            }
        }
    }
}

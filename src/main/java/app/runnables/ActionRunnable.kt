/*
 * Runs one deferred action chosen by kind, applying value to target, so a single Runnable class
 * can be posted for many unrelated callers. run does all the work on whatever thread executes it.
 * The kinds cover side sheet updates, audio focus handling, song progress display, list scrolling
 * and list item removal. The rest forward the cast target and value to static helpers of SDK
 * classes.
 */
package app.runnables

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorleza.learnpiano.playmusic.instrument.R
import com.applovin.impl.adview.a_2
import com.applovin.impl.sdk.f_2
import com.applovin.impl.tb_2
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.google.android.material.sidesheet.SideSheetBehavior
import com.inmobi.media.D1_2
import com.inmobi.media.D5
import com.inmobi.media.s1_2
import com.inmobi.media.u_2
import com.inmobi.media.w5
import com.lorleza.learnpiano.playmusic.instrument.jalvenor.JalveNorActivity
import com.lorleza.learnpiano.playmusic.instrument.playpiano.PlayPianoActivity
import com.lorleza.learnpiano.playmusic.instrument.playpiano.prirenix.PrireNixActivity
import dispatch.IntDispatcher
import logging.DebugLog
import playback.AudioFocusListener
import app.prefs.PrefsHolder

/**
 * kind picks both the cast of target and the action run with value. A kind that does not match the
 * target's type throws ClassCastException, and any kind outside 0..12 is handled as a
 * JalveNorActivity removal.
 */
class ActionRunnable(val target: Any, val value: Int, val kind: Int) :
    Runnable {

    /**
     * Fixes kind at 5, so run passes value and the s1_2 target to u_2.b. Note that value comes
     * first here, while the primary constructor takes target first.
     */
    constructor(value: Int, target: s1_2) : this(target, value, 5)

    override fun run() {
        when (kind) {
            0 -> (target as SideSheetBehavior<*>).apply {
                (o.get() as View?)?.let {
                    t(it, false, value)
                }
            }

            1 -> (target as AudioFocusListener).focusController.apply {
                when (value) {
                    -3, -2 -> {
                        // For -3 the player is touched only when the current item's contentType is
                        // 1, which leads to state 2 exactly as -2 does; any other -3 only records
                        // state 3.
                        if (value == -2 || mediaItemCurrent?.contentType == 1) {
                            player?.let {
                                val playerImpl = it.playerImpl
                                val playWhenReady = playerImpl.playWhenReady
                                // The third argument passes playWhenReady through unchanged, and
                                // the second is derived from it: 2 when playWhenReady is true, 1
                                // when it is false.
                                playerImpl.updatePlayWhenReady(0, if (playWhenReady) 2 else 1, playWhenReady)
                            }
                            setAudioFocusState(2)
                        } else {
                            setAudioFocusState(3)
                        }
                    }

                    -1 -> {
                        player?.let {
                            val playerImpl = it.playerImpl
                            val playWhenReady = playerImpl.playWhenReady
                            playerImpl.updatePlayWhenReady(-1, if (playWhenReady) 2 else 1, playWhenReady)
                        }
                        stopPlayer()
                    }

                    1 -> {
                        // The state is recorded before the player is updated, the reverse of the
                        // -2 path, and the second argument is 1 whatever playWhenReady is.
                        setAudioFocusState(1)
                        player?.let {
                            val playerImpl = it.playerImpl
                            playerImpl.updatePlayWhenReady(1, 1, playerImpl.playWhenReady)
                        }
                    }

                    else -> {
                        DebugLog.reportUnexpected()
                    }
                }
            }


            2 -> (target as IntDispatcher).dispatch(value)
            3 -> D1_2.x(target as D1_2, value)

            4 -> D5.a(target as D5, value)

            5 -> u_2.b(value, target as s1_2)

            6 -> w5.a(target as w5, value)
            7 -> tb_2.c(target as tb_2, value)
            8 -> {
                (target as PlayPianoActivity).apply {
                    // value drives both the time label and the seek bar progress, so the two stay
                    // in step; a null binding or view skips only that one update.
                    binding?.tvCurrent?.text = PrefsHolder.formatTime(value)

                    binding?.sbSong?.progress = value
                }
            }

            9 -> a_2.s(target as a_2, value)
            10 -> {
                (target as PrireNixActivity).findViewById<RecyclerView>(R.id.rvStyles).scrollToPosition(value)
            }

            11 -> f_2.b(target as f_2.a_2, value)
            12 -> MaxAdPlacer.a(target as MaxAdPlacer, value)
            else -> {
                (target as JalveNorActivity).adapter.apply {
                    // Both calls use the same index, so the adapter's change notice matches the
                    // data. An index outside mData throws from removeAt before any notification.
                    mData.removeAt(value)
                    notifyItemRemoved(value)
                }
            }
        }
    }
}

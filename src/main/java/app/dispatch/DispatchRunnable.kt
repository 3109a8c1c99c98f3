/*
 * Runs one of many small deferred actions, chosen by the integer code given at construction, so
 * one Runnable type can be posted for unrelated callers. Each branch of run casts target and
 * argument to the types that code expects and calls into them, so a mismatched pair fails with
 * ClassCastException only when run. The largest branches load piano key sounds into a per-tone
 * SoundPoolHolder (code 1) and later play them by key position (code 0). Code 0 depends on the
 * white and black slot maps having been filled in key order by code 1. Code 13 applies a queued
 * player position update once every outstanding acknowledgement has arrived.
 */
package app.dispatch

import app.callback.ImageLoader
import app.ui.binding.ListWithBadgeBinding
import app.ui.binding.RelativeRecyclerBinding
import app.utils.ViewUtils
import audio.AudioOutput
import app.callback.LoadCallback
import device.DeviceInfo
import fonts.FontCallback
import formats.FormatChangeDetails
import holders.MetadataHolder
import holders.PlayerHolder
import lists.ListHandler
import maps.MapHandler
import player.ArrayTimeline
import player.FlagAction
import player.ListenerEvent
import player.PlayerImpl
import player.PositionUpdate
import player.SourceEntry
import requests.RequestInfo
import results.ResultHandler
import strings.StringHandler
import support.Checks
import support.Releasable
import texts.TextHandler
import values.ValueHolder
import web.WebViewHandler
import com.oblabex.pianoview.entity.Piano
import com.oblabex.pianoview.entity.PianoKey
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.PlayerMessage
import com.google.android.exoplayer2.util.NetworkTypeObserver
import com.google.android.exoplayer2.util.Util
import com.inmobi.ads.InMobiBanner
import com.inmobi.media.A7_2
import com.inmobi.media.E0_2
import com.inmobi.media.H5_2
import com.inmobi.media.M5
import com.inmobi.media.N8_2
import com.inmobi.media.O0_2
import com.inmobi.media.R1_2
import com.inmobi.media.Xb_2
import com.inmobi.media.b8_2
import com.inmobi.media.e8_2
import com.inmobi.media.m8
import com.lorleza.learnpiano.playmusic.instrument.drumset.DrumThemeActivity
import com.lorleza.learnpiano.playmusic.instrument.guitar.GuitarThemeActivity
import com.lorleza.learnpiano.playmusic.instrument.model.DrumTheme
import com.lorleza.learnpiano.playmusic.instrument.model.GuitarTheme
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken
import android.app.ApplicationExitInfo
import android.app.job.JobParameters
import android.content.Context
import android.graphics.Typeface
import android.media.AudioTrack
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.webkit.WebView
import java.io.File
import java.io.FileInputStream
import org.json.JSONObject

/**
 * Holds an action code, the object the action works on, and its one input; nothing happens until
 * run is called, and each run executes only the branch for its code.
 */
class DispatchRunnable public constructor(
  val code: Int,
  val target: Any?,
  val argument: Any?
) : Runnable {
  /**
   * Keeps only the format as argument; details is accepted but not stored, so the result behaves
   * like the primary constructor called with code, target and format.
   */
  constructor(target: Any?, format: Format?, details: FormatChangeDetails?, code: Int) : this(code, target, format)

  override fun run() {
    // Codes 0 to 28 each have their own branch; any other code, negative ones included, falls to
    // the final else branch.
    when (code) {
      1 -> {
        val manager = this.target as PianoSoundManager
        // The handler receives message 1 before any sound is loaded, and message 3 carrying the
        // exception if loading stops early.
        manager.handler.sendEmptyMessage(1)
        val piano = this.argument as Piano
        val whiteKeys = piano.whitePianoKeys
        piano.whitePianoKeys
        // A non-empty setting other than the standard sound means downloaded sound files are used
        val isCustomSound = if (ImageLoader.getPianoSound(manager.context).isEmpty()) {
          false
        } else {
          ImageLoader.getPianoSound(manager.context) != "PIANO_SOUND_STANDARD"
        }

        val handler = manager.handler
        // poolIndex selects which SoundPoolHolder instance receives every sound loaded below, and
        // code 0 reads back from the same instance.
        val toneType = manager.poolIndex

        // count is the next free slot in loadedSounds; white keys are numbered in the order the
        // nested groups are iterated, which is the numbering code 0 rebuilds from group and
        // position.
        var count = 0
        for (keys in whiteKeys) {
          for (key in keys) {
            try {
              if (isCustomSound) {
                val soundFile = File(key.voiceIdAD)
                // A missing file still takes its index with 0 in place of a sound id, so later keys
                // keep their slots.
                if (soundFile.exists()) {
                  val stream = FileInputStream(soundFile)
                  val fd = stream.fd
                  // Loads from the open file descriptor with offset 0 and the whole file length;
                  // the stream is closed as soon as load returns.
                  val loadedId = SoundPoolHolder.getInstance(toneType).soundPool
                    .load(fd, 0L, soundFile.length(), 1)
                  stream.close()
                  SoundPoolHolder.getInstance(toneType).loadedSounds.put(count, loadedId)
                  // Only the first successfully loaded white sound id becomes streamId, because
                  // the test for -1 fails for every later key.
                  if (SoundPoolHolder.getInstance(toneType).streamId == -1) {
                    SoundPoolHolder.getInstance(toneType).streamId = loadedId
                  }
                  ++count
                } else {
                  SoundPoolHolder.getInstance(toneType).loadedSounds.put(count, 0)
                  ++count
                }
              } else if (!DeviceInfo.isHuaweiDevice() && !DeviceInfo.isHuaweiBuild()) {
                val loadedId =
                  SoundPoolHolder.getInstance(toneType).soundPool.load(key.voiceIdStandard, 1)
                SoundPoolHolder.getInstance(toneType).loadedSounds.put(count, loadedId)
                if (SoundPoolHolder.getInstance(toneType).streamId == -1) {
                  SoundPoolHolder.getInstance(toneType).streamId = loadedId
                }
                ++count
              } else {
                val soundFile = File(manager.context.cacheDir, key.voiceIdStandardForHuawei)
                if (soundFile.exists()) {
                  val stream = FileInputStream(soundFile)
                  val fd = stream.fd
                  val loadedId = SoundPoolHolder.getInstance(toneType).soundPool
                    .load(fd, 0L, soundFile.length(), 1)
                  stream.close()
                  SoundPoolHolder.getInstance(toneType).loadedSounds.put(count, loadedId)
                  if (SoundPoolHolder.getInstance(toneType).streamId == -1) {
                    SoundPoolHolder.getInstance(toneType).streamId = loadedId
                  }
                  ++count
                }
              }
            } catch (e: Exception) {
              SoundPoolHolder.getInstance(toneType).loading = false
              handler.sendMessage(Message.obtain(handler, 3, e))
              return
            }
          }
        }

        val blackKeys = piano.blackPianoKeys
        // blackIndex numbers black keys the same way count numbers white keys, but into
        // pendingSounds.
        var blackIndex = 0

        for (keys in blackKeys) {
          for (key in keys) {
            try {
              if (isCustomSound) {
                val soundFile = File(key.voiceIdAD)
                if (soundFile.exists()) {
                  val stream = FileInputStream(soundFile)
                  val fd = stream.fd
                  val loadedId = SoundPoolHolder.getInstance(toneType).soundPool
                    .load(fd, 0L, soundFile.length(), 1)
                  stream.close()
                  SoundPoolHolder.getInstance(toneType).pendingSounds.put(blackIndex, loadedId)
                  blackIndex++
                  if (loadedId > SoundPoolHolder.getInstance(toneType).loadId) {
                    SoundPoolHolder.getInstance(toneType).loadId = loadedId
                  }
                } else {
                  SoundPoolHolder.getInstance(toneType).pendingSounds.put(blackIndex, 0)
                  blackIndex++
                }
              } else if (!DeviceInfo.isHuaweiDevice() && !DeviceInfo.isHuaweiBuild()) {
                val loadedId =
                  SoundPoolHolder.getInstance(toneType).soundPool.load(key.voiceIdStandard, 1)
                SoundPoolHolder.getInstance(toneType).pendingSounds.put(blackIndex, loadedId)
                ++blackIndex
                if (loadedId > SoundPoolHolder.getInstance(toneType).loadId) {
                  SoundPoolHolder.getInstance(toneType).loadId = loadedId
                }
              } else {
                val soundFile = File(manager.context.cacheDir, key.voiceIdStandardForHuawei)
                if (soundFile.exists()) {
                  val stream = FileInputStream(soundFile)
                  val fd = stream.fd
                  val loadedId = SoundPoolHolder.getInstance(toneType).soundPool
                    .load(fd, 0L, soundFile.length(), 1)
                  stream.close()
                  SoundPoolHolder.getInstance(toneType).pendingSounds.put(blackIndex, loadedId)
                  ++blackIndex
                  if (loadedId > SoundPoolHolder.getInstance(toneType).loadId) {
                    SoundPoolHolder.getInstance(toneType).loadId = loadedId
                  }
                }
              }
            } catch (e: Exception) {
              SoundPoolHolder.getInstance(toneType).loading = false
              handler.sendMessage(Message.obtain(handler, 3, e))
              return
            }
          }
        }
      }
      0 -> {
        val manager = this.target as PianoSoundManager
        val key = this.argument as PianoKey
        val poolIndex = manager.poolIndex
        when (key.type) {
          Piano.PianoKeyType.BLACK -> {
            // the first group holds one black key, every further group five
            val group = key.group
            var index = key.positionOfGroup
            // Example: group 0, position 0 gives index 0; group 2, position 3 gives 3 + (2 - 1) *
            // 5 + 1 = 9.
            if (group != 0) {
              index += (group - 1) * 5 + 1
            }

            // The range test skips keys whose slot lies past the filled count, so they play
            // nothing instead of throwing; the !! relies on slots 0 to size - 1 all being present.
            if (SoundPoolHolder.getInstance(poolIndex).pendingSounds.size() > index && index >= 0) {
              manager.playSound(SoundPoolHolder.getInstance(poolIndex).pendingSounds[index]!!)
            }
          }
          Piano.PianoKeyType.WHITE -> {
            // the first group holds two white keys, every further group seven
            val group = key.group
            var index = key.positionOfGroup
            // Example: group 1, position 4 gives 4 + 0 * 7 + 2 = 6, the seventh white sound
            // loaded.
            if (group != 0) {
              index += (group - 1) * 7 + 2
            }

            if (SoundPoolHolder.getInstance(poolIndex).loadedSounds.size() > index && index >= 0) {
              manager.playSound(SoundPoolHolder.getInstance(poolIndex).loadedSounds[index]!!)
            }
          }
          else -> {}
        }
      }
      2 -> ResultHandler.Helper.handle(this.target as ResultHandler, this.argument as RequestInfo)
      3 -> StringHandler.handle(this.target as StringHandler, this.argument as String)
      4 -> {
        val activity: DrumThemeActivity = this.target as DrumThemeActivity
        val theme: DrumTheme = this.argument as DrumTheme
        // The same index found for the theme drives both the scroll and the adapter selection, so
        // the visible row and the highlight agree.
        val index = activity.findSelectedThemePosition(theme)
        val binding: ListWithBadgeBinding = activity.binding as ListWithBadgeBinding
        binding.listView.scrollToPosition(index)
        activity.adapter.setSelectedPosition(index)
      }
      5 -> {
        val jobService: JobInfoSchedulerService = this.target as JobInfoSchedulerService
        val params: JobParameters = this.argument as JobParameters
        // Passing false tells the scheduler the job finished and does not need rescheduling.
        jobService.jobFinished(params, false)
      }
      6 -> {
        val monitor: NetworkTypeObserver = this.target as NetworkTypeObserver
        // The network type is read when this runs, not when the runnable was built, so the
        // listener gets the value current at delivery.
        val networkType = monitor.networkType
        val listener: NetworkTypeObserver.Listener = this.argument as NetworkTypeObserver.Listener
        listener.onNetworkTypeChanged(networkType)
      }
      7 -> MapHandler.handle(this.target as MapHandler, this.argument as HashMap<*, *>)
      8 -> {
        val player: PlayerImpl = Util.castNonNull((this.target as PlayerHolder).player).impl
        val holder: MetadataHolder = this.argument as MetadataHolder
        // The metadata is stored on the player before event 25 is sent, so listeners reading the
        // player during the event already see it.
        player.pendingMetadata = holder
        val event = ListenerEvent(holder)
        player.eventDispatcher.sendEvent(25, event)
      }
      9 -> {
        val playerImpl: PlayerImpl = Util.castNonNull((this.target as PlayerHolder).player).impl
        // The video format is stored before the callback dispatches, so handlers of the dispatched
        // event can read the new format from the player.
        playerImpl.videoFormat = this.argument as Format
        val callback = playerImpl.loadCallback as LoadCallback
        val eventTime = callback.eventTime()
        val flagAction = FlagAction(24)
        callback.dispatch(eventTime, 1017, flagAction)
      }
      10 -> {
        val activity: GuitarThemeActivity = this.target as GuitarThemeActivity
        val theme: GuitarTheme = this.argument as GuitarTheme
        val index = activity.findSelectedThemePosition(theme)
        val binding: RelativeRecyclerBinding = activity.binding as RelativeRecyclerBinding
        binding.recyclerView.scrollToPosition(index)
        activity.adapter.setSelectedPosition(index)
      }
      11 -> ListHandler.handle(this.target as ListHandler, this.argument as ValueHolder)
      12 -> {
        // Removal happens only when the parent is a ViewGroup; a view without one skips removal
        // but still clears pendingView and runs the callback.
        val view = this.target as View
        val parent: ViewParent? = view.parent
        val group: ViewGroup? = if (parent is ViewGroup) parent else null
        group?.removeView(view)

        ViewUtils.pendingView = null
        (this.argument as () -> Unit).invoke()
      }
      13 -> {
        val playerImpl = this.target as PlayerImpl
        val pendingOperation = this.argument as PositionUpdate
        // Every update subtracts its ackCount, and seek details are recorded on every update, but
        // the state is applied only when the count reaches zero. Example: with 2 pending and two
        // updates of ackCount 1, the first leaves 1 and only saves seek data, the second reaches 0
        // and applies.
        playerImpl.pendingSeekCount -= pendingOperation.ackCount
        val pendingSeekAcks = playerImpl.pendingSeekCount
        if (pendingOperation.hasSeek) {
          playerImpl.pendingSeekWindow = pendingOperation.seekWindow
          playerImpl.hasPendingSeek = true
        }

        if (pendingOperation.hasSeekPeriod) {
          playerImpl.pendingSeekPeriod = pendingOperation.seekPeriod
        }

        if (pendingSeekAcks == 0) {
          val trigger = pendingOperation.state.timeline
          // Going from a non-empty timeline to an empty one resets the masked window index to -1
          // and the masked position to 0.
          if (!playerImpl.playbackState.timeline.isEmpty() && trigger.isEmpty()) {
            playerImpl.maskedWindowIndex = -1
            playerImpl.maskedPositionMs = 0L
          }

          if (!trigger.isEmpty()) {
            val timelines = (trigger as ArrayTimeline).childTimelines.asList()
            // Child timelines map onto source entries one to one by index; a count mismatch fails
            // this check before any entry is changed.
            Checks.checkArgument(timelines.size == playerImpl.sourceEntries.size)

            for (i in timelines.indices) {
              (playerImpl.sourceEntries[i] as SourceEntry).timeline = timelines[i]
            }
          }

          var positionDiscontinuity = false
          val positionDiscontinuityTimeMs: Long
          // A discontinuity is reported only while a seek is pending and the new period id or
          // start position differs from the current playback state.
          if (playerImpl.hasPendingSeek) {
            positionDiscontinuity =
              pendingOperation.state.periodId != playerImpl.playbackState.periodId ||
                pendingOperation.state.startPositionUs != playerImpl.playbackState.positionUs

            positionDiscontinuityTimeMs = if (!positionDiscontinuity) {
              -9223372036854775807L
            } else if (!trigger.isEmpty() && !pendingOperation.state.periodId.isAd()) {
              val state = pendingOperation.state
              val periodId = state.periodId
              val eventPositionUs: Long = state.startPositionUs
              val period = playerImpl.period
              trigger.getPeriod(periodId.periodUid, period)
              eventPositionUs + period.positionOffsetUs
            } else {
              pendingOperation.state.startPositionUs
            }
          } else {
            positionDiscontinuityTimeMs = -9223372036854775807L
          }

          // The flag is cleared before seekTo, so the next batch of updates starts with no pending
          // seek.
          playerImpl.hasPendingSeek = false
          playerImpl.seekTo(
            pendingOperation.state,
            1,
            playerImpl.pendingSeekPeriod,
            false,
            positionDiscontinuity,
            playerImpl.pendingSeekWindow,
            positionDiscontinuityTimeMs,
            -1,
            false
          )
        }
      }
      14 -> {
        val message: PlayerMessage = this.argument as PlayerMessage
        this.target as PlayerMessage.Sender

        try {
          synchronized(message) {}
          // A canceled message returns here without being handled and without being marked
          // processed.
          if (message.isCanceled) return
          try {
            message.target.handleMessage(message.type, message.payload)
          } finally {
            // The message is marked processed even when handleMessage throws.
            message.markAsProcessed(true)
          }
        } catch (e: ExoPlaybackException) {
          Checks.logError("Unexpected error delivering message on external thread.", e)
          throw RuntimeException(e)
        }
      }
      15 -> TextHandler.handle(this.target as TextHandler, this.argument as String)
      16 -> CommonInitAwaitingGetHeaderBiddingToken.a(
        this.target as CommonInitAwaitingGetHeaderBiddingToken,
        this.argument as String
      )
      17 -> (this.target as FontCallback).applyTypeface(this.argument as Typeface)
      18 -> {
        val playerImpl: PlayerImpl = Util.castNonNull((this.target as PlayerHolder).player).impl
        // The audio format is stored before the callback dispatches, following the same order as
        // the video case.
        playerImpl.audioFormat = this.argument as Format
        val callback = playerImpl.loadCallback as LoadCallback
        val eventTime = callback.eventTime()
        val flagAction = FlagAction(10)
        callback.dispatch(eventTime, 1009, flagAction)
      }
      19 -> {
        val audioTrack = this.target as AudioTrack
        val releasable = this.argument as Releasable

        // try and finally make sure the releasable is released and the pending count is
        // decremented even if flush or release throws.
        try {
          audioTrack.flush()
          audioTrack.release()
        } finally {
          releasable.release()
          // the shared release executor is shut down once the last pending release is done
          synchronized(AudioOutput.lock) {
            // Decrementing under AudioOutput.lock keeps the count and the executor change
            // consistent with any other code holding that lock; after shutdown the executor field
            // is set to null.
            if (--AudioOutput.pendingReleaseCount == 0) {
              AudioOutput.executor!!.shutdown()
              AudioOutput.executor = null
            }
          }
        }
      }
      // From here on each code only casts the pair and forwards it to a static call; the else
      // branch expects an ApplicationExitInfo argument.
      20 -> InMobiBanner.a(this.target as InMobiBanner, this.argument as () -> Unit)
      21 -> WebViewHandler.handle(this.target as WebViewHandler, this.argument as WebView)
      22 -> A7_2.a(this.target, this.argument as A7_2)
      23 -> E0_2.a(this.target as Context, this.argument as E0_2)
      24 -> E0_2.a(this.target as E0_2, this.argument as JSONObject)
      25 -> E0_2.a(this.target as E0_2, this.argument as Xb_2)
      26 -> H5_2.a(this.target as H5_2, this.argument as m8)
      27 -> M5.a(this.target as M5, this.argument as R1_2)
      28 -> N8_2.a(this.target as b8_2, this.argument as e8_2)
      else -> O0_2.a(this.target as O0_2, this.argument as ApplicationExitInfo)
    }
  }
}

/*
 * Implements eight callback interfaces in one class, and the dispatch value fixed at construction
 * picks the behaviour inside construct, fromBundle and invoke. construct hands out a new empty
 * collection, fromBundle rebuilds media objects such as ratings, clipping and live configurations,
 * request and media metadata and whole media items from their Bundle fields, and invoke fires a
 * player-listener event. The other overrides ignore dispatch. Each switch has its own else branch,
 * so a value meant for one method lands in the else branch of the others.
 */
package app.bundles

import listeners.ClickListener

import dialog.ConfirmDialog

import media.Rating
import media.HeartRating
import media.ClippingBuilder
import media.ClippingConfiguration
import media.TextItemBindingBase
import media.LiveConfiguration
import media.RequestMetadata
import media.MediaItem
import media.MetadataBuilder
import media.MediaMetadata
import media.PercentageRating
import media.PlayerListener

import android.net.Uri
import android.os.Bundle

import androidx.activity.result.ActivityResult

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Format
import com.lorleza.learnpiano.playmusic.instrument.home.HomeActivity
import com.tech.libPurchase.PurchaseSDK

import activityresult.ActivityResultCallback
import app.callback.LoadCallback
import binding.DialogRamadanBinding
import util.Assertions
import util.LoadTask

import java.util.ArrayDeque
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap

// One shared implementation of several callbacks; dispatch selects what each call does.
class FlexibleDispatcher(
    @JvmField val dispatch: Int
) : functions.Mapper, ClickListener, factory.InstanceFactory, media.BundleableCreator, billing.PurchaseUpdateListener, ActivityResultCallback<Any>, tasks.FailureListener, util.ListenerEvent {

    override fun onActivityResult(result: Any) {
        // The cast throws ClassCastException for anything other than an ActivityResult.
        result as ActivityResult
        val themeApplied = HomeActivity.themeApplied
    }

    /**
     * Wraps the incoming task in a new LoadCallback; the unchecked cast accepts any LoadTask, and
     * an argument that is not a task fails at the cast.
     */
    override fun apply(t: Any?): Any {
        return LoadCallback(t as LoadTask<Any?>)
    }

    override fun onFailure(e: Exception) {
    }

    /**
     * Each call returns a new, empty collection; 2 through 9 pick specific map, list or set types,
     * and every other value, including 0, 1 and the fromBundle codes, yields an ArrayDeque.
     */
    override fun construct(): Any {
        return when (this.dispatch) {
            2 -> {
                factory.OrderedTreeMap(true)
            }

            3 -> {
                LinkedHashMap<Any?, Any?>()
            }

            // TreeMap orders by natural ordering, so keys put into it must be mutually Comparable.
            4 -> {
                TreeMap<Any?, Any?>()
            }

            // ConcurrentHashMap rejects null keys and values, unlike the LinkedHashMap of case 3.
            5 -> {
                ConcurrentHashMap<Any?, Any?>()
            }

            6 -> {
                ConcurrentSkipListMap<Any?, Any?>()
            }

            7 -> {
                // ArrayList, LinkedHashSet and the fallback ArrayDeque keep insertion order, as
                // LinkedHashMap does for keys.
                ArrayList<Any?>()
            }

            8 -> {
                LinkedHashSet<Any?>()
            }

            // TreeSet likewise needs mutually Comparable elements.
            9 -> {
                TreeSet<Any?>()
            }

            else -> ArrayDeque<Any?>()
        }
    }

    /**
     * Decodes a Bundleable according to dispatch; absent keys mostly fall back to per-field
     * defaults, and nested objects are decoded through their own CREATOR.
     */
    override fun fromBundle(bundle: Bundle): media.Bundleable {
        when (this.dispatch) {
            11 -> {
                // Missing integer fields become -1 and a missing HDR byte array becomes null.
                return video.ColorInfo(
                    bundle.getInt(video.ColorInfo.FIELD_COLOR_SPACE, -1),
                    bundle.getInt(video.ColorInfo.FIELD_COLOR_RANGE, -1),
                    bundle.getInt(video.ColorInfo.FIELD_COLOR_TRANSFER, -1),
                    bundle.getByteArray(video.ColorInfo.FIELD_HDR_STATIC_INFO)
                )
            }

            16 -> {
                // Cases 16 and 21 delegate to static decoders on the player classes.
                return com.google.android.exoplayer2.ExoPlaybackException.a(bundle)
            }

            21 -> {
                return Format.a(bundle)
            }

            22 -> {
                // Rating type 0 is required; a bundle without the type key reads -1 and fails that
                // check.
                val ratingType = bundle.getInt(Rating.FIELD_RATING_TYPE, -1)
                var isHeart = false
                Assertions.checkArgument(ratingType == 0)
                var rated = bundle.getBoolean(HeartRating.FIELD_RATED, false)
                if (bundle.getBoolean(HeartRating.FIELD_IS_HEART, false)) {
                    isHeart = true
                }
                // Only a rated bundle keeps the heart flag; an unrated one becomes the default
                // HeartRating regardless of FIELD_IS_HEART, so rated=true with the heart key
                // absent yields HeartRating(false).
                if (rated) {
                    return HeartRating(isHeart)
                }
                return HeartRating()
            }

            23 -> {
                val mediaId: String = bundle.getString(MediaItem.FIELD_MEDIA_ID, "")
                val liveConfigurationBundle: Bundle? = bundle.getBundle(MediaItem.FIELD_LIVE_CONFIGURATION)
                // Each nested bundle is optional: absent ones map to the UNSET or EMPTY constants,
                // present ones are rebuilt through that type's CREATOR and cast back.
                val liveConfiguration: LiveConfiguration =
                    if (liveConfigurationBundle == null) LiveConfiguration.UNSET else LiveConfiguration.CREATOR.fromBundle(liveConfigurationBundle) as LiveConfiguration
                val metadataBundle: Bundle? = bundle.getBundle(MediaItem.FIELD_MEDIA_METADATA)
                val mediaMetadata: MediaMetadata =
                    if (metadataBundle == null) MediaMetadata.EMPTY else MediaMetadata.CREATOR.fromBundle(metadataBundle) as MediaMetadata
                val clippingBundle: Bundle? = bundle.getBundle(MediaItem.FIELD_CLIPPING_PROPERTIES)
                val clippingProperties: TextItemBindingBase =
                    if (clippingBundle == null) TextItemBindingBase.UNSET else ClippingConfiguration.CREATOR.fromBundle(clippingBundle) as TextItemBindingBase
                val requestMetadataBundle: Bundle? = bundle.getBundle(MediaItem.FIELD_REQUEST_METADATA)
                // The third constructor argument is null here, so decoded items carry no value in
                // that position.
                return MediaItem(
                    mediaId,
                    clippingProperties,
                    null,
                    liveConfiguration,
                    mediaMetadata,
                    if (requestMetadataBundle == null) RequestMetadata.EMPTY else RequestMetadata.CREATOR.fromBundle(requestMetadataBundle) as RequestMetadata
                )
            }

            24 -> {
                // Defaults come from ClippingConfiguration.UNSET, so a bundle lacking a key keeps
                // the unset value for that field.
                val builder = ClippingBuilder()
                val defaults = ClippingConfiguration.UNSET
                val startPositionMs = bundle.getLong(ClippingConfiguration.FIELD_START_POSITION_MS, defaults.startPositionMs)
                // The start position, whether read or defaulted, must be zero or more.
                Assertions.checkArgument(startPositionMs >= 0L)
                builder.startPositionMs = startPositionMs
                val endPositionMs = bundle.getLong(ClippingConfiguration.FIELD_END_POSITION_MS, defaults.endPositionMs)
                // Long.MIN_VALUE means the clip runs to the end
                Assertions.checkArgument(endPositionMs == Long.MIN_VALUE || endPositionMs >= 0L)
                builder.endPositionMs = endPositionMs
                builder.relativeToLiveWindow = bundle.getBoolean(ClippingConfiguration.FIELD_RELATIVE_TO_LIVE_WINDOW, defaults.relativeToLiveWindow)
                builder.relativeToDefaultPosition = bundle.getBoolean(ClippingConfiguration.FIELD_RELATIVE_TO_DEFAULT_POSITION, defaults.relativeToDefaultPosition)
                builder.startsAtKeyFrame = bundle.getBoolean(ClippingConfiguration.FIELD_STARTS_AT_KEY_FRAME, defaults.startsAtKeyFrame)
                // The builder is handed whole to TextItemBindingBase, the same type case 23
                // expects for clipping.
                return TextItemBindingBase(builder)
            }

            25 -> {
                // Missing entries fall back to the unset time and speed values
                return LiveConfiguration(
                    bundle.getLong(LiveConfiguration.FIELD_TARGET_OFFSET_MS, -9223372036854775807L),
                    bundle.getLong(LiveConfiguration.FIELD_MIN_OFFSET_MS, -9223372036854775807L),
                    bundle.getLong(LiveConfiguration.FIELD_MAX_OFFSET_MS, -9223372036854775807L),
                    bundle.getFloat(LiveConfiguration.FIELD_MIN_PLAYBACK_SPEED, -3.4028235E38f),
                    bundle.getFloat(LiveConfiguration.FIELD_MAX_PLAYBACK_SPEED, -3.4028235E38f)
                )
            }

            26 -> {
                // DialogRamadanBinding(23) serves as the builder; each of its three fields becomes
                // null when its key is absent.
                val builder = DialogRamadanBinding(23).apply {
                    mediaUri = bundle.getParcelable<Uri>(RequestMetadata.FIELD_MEDIA_URI)
                    searchQuery = bundle.getString(RequestMetadata.FIELD_SEARCH_QUERY)
                    extras = bundle.getBundle(RequestMetadata.FIELD_EXTRAS)
                }
                return RequestMetadata(builder)
            }

            27 -> {
                // Text fields are copied straight through and stay null when absent.
                val builder = MetadataBuilder()
                builder.title = bundle.getCharSequence(MediaMetadata.FIELD_TITLE)
                builder.artist = bundle.getCharSequence(MediaMetadata.FIELD_ARTIST)
                builder.albumTitle = bundle.getCharSequence(MediaMetadata.FIELD_ALBUM_TITLE)
                builder.albumArtist = bundle.getCharSequence(MediaMetadata.FIELD_ALBUM_ARTIST)
                builder.displayTitle = bundle.getCharSequence(MediaMetadata.FIELD_DISPLAY_TITLE)
                builder.subtitle = bundle.getCharSequence(MediaMetadata.FIELD_SUBTITLE)
                builder.description = bundle.getCharSequence(MediaMetadata.FIELD_DESCRIPTION)
                val byteArray = bundle.getByteArray(MediaMetadata.FIELD_ARTWORK_DATA)
                val artworkDataTypeKey = MediaMetadata.FIELD_ARTWORK_DATA_TYPE
                // containsKey separates a missing key from a stored 0, since getInt returns 0 for
                // both; the same check guards each numeric and boolean field below, leaving the
                // builder's own value untouched when a key is absent.
                val artworkDataType: Int? = if (bundle.containsKey(artworkDataTypeKey)) bundle.getInt(artworkDataTypeKey) else null
                // The artwork bytes are cloned so the metadata does not share the array held by
                // the bundle.
                builder.artworkData = byteArray?.clone()
                builder.artworkDataType = artworkDataType
                builder.artworkUri = bundle.getParcelable(MediaMetadata.FIELD_ARTWORK_URI)
                builder.writer = bundle.getCharSequence(MediaMetadata.FIELD_WRITER)
                builder.composer = bundle.getCharSequence(MediaMetadata.FIELD_COMPOSER)
                builder.conductor = bundle.getCharSequence(MediaMetadata.FIELD_CONDUCTOR)
                builder.genre = bundle.getCharSequence(MediaMetadata.FIELD_GENRE)
                builder.compilation = bundle.getCharSequence(MediaMetadata.FIELD_COMPILATION)
                builder.station = bundle.getCharSequence(MediaMetadata.FIELD_STATION)
                builder.extras = bundle.getBundle(MediaMetadata.FIELD_EXTRAS)
                val userRatingKey = MediaMetadata.FIELD_USER_RATING
                // A rating is decoded only when its key is present and maps to a non-null bundle;
                // otherwise the builder's rating stays as it was.
                if (bundle.containsKey(userRatingKey)) {
                    val userRatingBundle = bundle.getBundle(userRatingKey)
                    if (userRatingBundle != null) {
                        builder.userRating = Rating.CREATOR.fromBundle(userRatingBundle) as Rating
                    }
                }
                val overallRatingKey = MediaMetadata.FIELD_OVERALL_RATING
                if (bundle.containsKey(overallRatingKey)) {
                    val overallRatingBundle = bundle.getBundle(overallRatingKey)
                    if (overallRatingBundle != null) {
                        builder.overallRating = Rating.CREATOR.fromBundle(overallRatingBundle) as Rating
                    }
                }
                val trackNumberKey = MediaMetadata.FIELD_TRACK_NUMBER
                if (bundle.containsKey(trackNumberKey)) {
                    builder.trackNumber = bundle.getInt(trackNumberKey)
                }
                val totalTrackCountKey = MediaMetadata.FIELD_TOTAL_TRACK_COUNT
                if (bundle.containsKey(totalTrackCountKey)) {
                    builder.totalTrackCount = bundle.getInt(totalTrackCountKey)
                }
                val folderTypeKey = MediaMetadata.FIELD_FOLDER_TYPE
                if (bundle.containsKey(folderTypeKey)) {
                    builder.folderType = bundle.getInt(folderTypeKey)
                }
                val isBrowsableKey = MediaMetadata.FIELD_IS_BROWSABLE
                if (bundle.containsKey(isBrowsableKey)) {
                    builder.isBrowsable = bundle.getBoolean(isBrowsableKey)
                }
                val isPlayableKey = MediaMetadata.FIELD_IS_PLAYABLE
                if (bundle.containsKey(isPlayableKey)) {
                    builder.isPlayable = bundle.getBoolean(isPlayableKey)
                }
                val recordingYearKey = MediaMetadata.FIELD_RECORDING_YEAR
                if (bundle.containsKey(recordingYearKey)) {
                    builder.recordingYear = bundle.getInt(recordingYearKey)
                }
                val recordingMonthKey = MediaMetadata.FIELD_RECORDING_MONTH
                if (bundle.containsKey(recordingMonthKey)) {
                    builder.recordingMonth = bundle.getInt(recordingMonthKey)
                }
                val recordingDayKey = MediaMetadata.FIELD_RECORDING_DAY
                if (bundle.containsKey(recordingDayKey)) {
                    builder.recordingDay = bundle.getInt(recordingDayKey)
                }
                val releaseYearKey = MediaMetadata.FIELD_RELEASE_YEAR
                if (bundle.containsKey(releaseYearKey)) {
                    builder.releaseYear = bundle.getInt(releaseYearKey)
                }
                val releaseMonthKey = MediaMetadata.FIELD_RELEASE_MONTH
                if (bundle.containsKey(releaseMonthKey)) {
                    builder.releaseMonth = bundle.getInt(releaseMonthKey)
                }
                val releaseDayKey = MediaMetadata.FIELD_RELEASE_DAY
                if (bundle.containsKey(releaseDayKey)) {
                    builder.releaseDay = bundle.getInt(releaseDayKey)
                }
                val discNumberKey = MediaMetadata.FIELD_DISC_NUMBER
                if (bundle.containsKey(discNumberKey)) {
                    builder.discNumber = bundle.getInt(discNumberKey)
                }
                val totalDiscCountKey = MediaMetadata.FIELD_TOTAL_DISC_COUNT
                if (bundle.containsKey(totalDiscCountKey)) {
                    builder.totalDiscCount = bundle.getInt(totalDiscCountKey)
                }
                val mediaTypeKey = MediaMetadata.FIELD_MEDIA_TYPE
                if (bundle.containsKey(mediaTypeKey)) {
                    builder.mediaType = bundle.getInt(mediaTypeKey)
                }
                return MediaMetadata(builder)
            }

            28 -> {
                // Rating type 1 is required; the read default -1.0f also marks an unrated
                // percentage, so a missing or -1.0f percent gives PercentageRating() while 42.5f
                // gives PercentageRating(42.5f).
                val ratingType = bundle.getInt(Rating.FIELD_RATING_TYPE, -1)
                Assertions.checkArgument(ratingType == 1)
                val float = bundle.getFloat(PercentageRating.FIELD_PERCENT, -1.0f)
                if (float == -1.0f) {
                    return PercentageRating()
                }
                return PercentageRating(float)
            }

            else -> {
                // Every other dispatch value, including ones meant for construct or invoke, is
                // passed to b_2.
                return com.google.android.exoplayer2.b_2(bundle)
            }
        }
    }

    /**
     * The target is cast to PlayerListener before dispatch is checked, so even a no-op dispatch
     * value throws on any other target, null included.
     */
    override fun invoke(target: Any?) {
        val listener: PlayerListener = target as PlayerListener
        when (this.dispatch) {
            18 -> {
                listener.onSeekProcessed()
            }

            // Reports a release timeout to the listener as an unexpected playback error carrying
            // the message and code shown.
            19 -> {
                listener.onPlayerError(
                    com.google.android.exoplayer2.ExoPlaybackException.createForUnexpected(
                        ConfirmDialog(
                            "Player release timed out."
                        ), 1003
                    )
                )
            }

            else -> {}
        }
    }

    /**
     * Forwards both arguments unchanged to PurchaseSDK whatever dispatch holds.
     */
    override fun onPurchasesUpdated(result: billing.PurchaseResult, list: List<*>) {
        PurchaseSDK.onPurchasesUpdated(
            result,
            list
        )
    }
}

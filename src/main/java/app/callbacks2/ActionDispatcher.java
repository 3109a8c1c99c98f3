/*
 * Serves many unrelated callback interfaces from one class, with the final kind field choosing the
 * branch. apply, fromBundle and then(Task) switch on kind, while the other methods ignore it and
 * make one fixed static call each. fromBundle rebuilds media objects from a Bundle: optional keys
 * get sentinel or default values, and missing arrays or lists become empty ones. parseChunkList
 * decodes nested bundles through Chunk.CREATOR. Each switch ends in a default branch, so a kind
 * not listed there takes that branch's call instead of failing.
 */
package app.callbacks2;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;

import com.applovin.impl.o2_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.tl;
import com.applovin.impl.tr;
import com.applovin.impl.vb_2;
import com.applovin.impl.we;
import com.applovin.impl.xq;
import com.applovin.impl.ye;
import com.google.android.exoplayer2.Format;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.SharedInstances;

import java.util.ArrayList;

import bundling.BundleParser;
import bundling.ParsedBundle;
import chunks.Chunk;
import chunks.ChunkList;
import collect.ArraySealedList;
import collect.ListMarker;
import collect.SealedList;
import collect.SealedLists;
import cues.BitmapCue;
import tracks.TrackGroup;
import tracks.TrackGroupArray;
import tracks.TrackHolder;
import util.ListUtils;

public final class ActionDispatcher
		implements o2_2.a_2,
				we.a_2,
				callbacks.Callback,
				listeners.Listener,
				vb_2.b_2,
				INativeTokenGeneratorListener,
				state.StateListener,
				com.google.android.gms.tasks.Continuation,
				BundleParser,
				com.google.android.gms.tasks.OnCompleteListener,
				IInvocationCallbackInvoker,
				com.google.android.gms.tasks.SuccessContinuation {

	// Selects which callback the shared interface methods run.
	public final int kind;

	public ActionDispatcher(int kind) {
		this.kind = kind;
	}

	/**
	 * Ignores kind, so every instance builds the o2_2 through xq.b.
	 */
	@Override
	public o2_2 a(Bundle bundle) {
		return xq.b(bundle);
	}

	/**
	 * A non-null value of another type fails the cast with ClassCastException before tr.d is
	 * reached.
	 */
	@Override
	public void a(Object value) {
		tr.d((com.applovin.impl.adview.b_2) value);
	}

	/**
	 * Returns false for every input and every kind.
	 */
	@Override
	public boolean evaluate(int first, int second, int third, int fourth, int fifth) {
		return false;
	}

	/**
	 * Kind 3 hands a Crashlytics report to the transport sender, and kinds 6 to 16 each map a tl
	 * through a different static method. Kind 19 turns a messaging event extension into bytes. Any
	 * other kind, for example 0 or 20, takes the default and casts to PerfMetric, so passing
	 * another type there throws ClassCastException.
	 */
	@Override
	public Object apply(Object value) {
		switch (kind) {
			case 3:
				return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) value);
			case 6:
				return com.applovin.impl.sdk.ad.b_2.C((tl) value);
			case 7:
				return com.applovin.impl.sdk.ad.b_2.y((tl) value);
			case 8:
				return com.applovin.impl.sdk.ad.b_2.O((tl) value);
			case 9:
				return com.applovin.impl.sdk.ad.b_2.I((tl) value);
			case 10:
				return com.applovin.impl.sdk.ad.b_2.G((tl) value);
			case 11:
				return com.applovin.impl.sdk.ad.b_2.x((tl) value);
			case 12:
				return com.applovin.impl.sdk.ad.b_2.N((tl) value);
			case 13:
				return com.applovin.impl.sdk.ad.b_2.P((tl) value);
			case 14:
				return com.applovin.impl.sdk.ad.b_2.R((tl) value);
			case 15:
				return com.applovin.impl.sdk.ad.b_2.B((tl) value);
			case 16:
				return AppLovinNativeAdImpl.x((tl) value);
			case 19:
				return ((MessagingClientEventExtension) value).toByteArray();
			default:
				return ((PerfMetric) value).toByteArray();
		}
	}

	/**
	 * Returns nothing. It throws if value is null, is not a TrackHolder, or holds a null value
	 * field, because getClass is called on that field.
	 */
	public void touchField(Object value) {
		((TrackHolder) value).value.getClass();
	}

	/**
	 * Kinds 21 to 24 pick the track group, track group array, chunk list and chunk parsers. Every
	 * other kind, such as 3, parses a cue.
	 */
	@Override
	public ParsedBundle fromBundle(Bundle bundle) {
		switch (kind) {
			case 21:
				return parseTrackGroup(bundle);
			case 22:
				return parseTrackGroupArray(bundle);
			case 23:
				return parseChunkList(bundle);
			case 24:
				return parseChunk(bundle);
			default:
				return parseCueBundle(bundle);
		}
	}

	@Override
	public void invokeCallback(Invocation invocation) {
		SharedInstances.a(invocation);
	}

	@Override
	public void onComplete(Task task) {
		task.isSuccessful();
	}

	@Override
	public void onReady(String string) {
		InMemoryTokenStorage.a(string);
	}

	@Override
	public Task then(Object container) {
		// The argument must be a ConfigContainer for the cast to succeed, and the returned Task
		// comes straight from FirebaseRemoteConfig.c.
		return FirebaseRemoteConfig.c((ConfigContainer) container);
	}

	@Override
	public Object a_6(Object value) {
		// The argument must be a Long for the cast to succeed.
		return ye.b((Long) value);
	}

	@Override
	public Object then(Task task) {
		// Kind 17 uses FcmBroadcastProcessor.d, and every other kind uses c.
		switch (kind) {
			case 17:
				return FcmBroadcastProcessor.d(task);
			default:
				return FcmBroadcastProcessor.c(task);
		}
	}

	/**
	 * When its key is absent, each optional field keeps a sentinel: -3.4028235E38f for floats and
	 * Integer.MIN_VALUE for ints. Window color, force override and padding have their own defaults
	 * instead.
	 */
	private ParsedBundle parseCueBundle(Bundle bundle) {
		CharSequence text = bundle.getCharSequence(BitmapCue.TEXT);
		if (text == null) {
			text = null;
		}
		Object alignment = bundle.getSerializable(BitmapCue.TEXT_ALIGNMENT);
		if (alignment == null) {
			alignment = null;
		}
		Object multiAlignment = bundle.getSerializable(BitmapCue.MULTI_ROW_ALIGNMENT);
		// The cast runs only for a non-null value, so a missing key yields null.
		Layout.Alignment multiAlignmentActual = (multiAlignment != null) ? (Layout.Alignment) multiAlignment : null;
		Object bitmap = bundle.getParcelable(BitmapCue.BITMAP);
		if (bitmap == null) {
			bitmap = null;
		}
		float line = -3.4028235E38f;
		int lineType = Integer.MIN_VALUE;
		// Line and line type are read only as a pair. If LINE is present but LINE_TYPE is missing,
		// line stays -3.4028235E38f and lineType stays Integer.MIN_VALUE.
		if (bundle.containsKey(BitmapCue.LINE) && bundle.containsKey(BitmapCue.LINE_TYPE)) {
			line = bundle.getFloat(BitmapCue.LINE);
			lineType = bundle.getInt(BitmapCue.LINE_TYPE);
		}
		int lineAnchor = Integer.MIN_VALUE;
		if (bundle.containsKey(BitmapCue.LINE_ANCHOR)) {
			lineAnchor = bundle.getInt(BitmapCue.LINE_ANCHOR);
		}
		float position = -3.4028235E38f;
		if (bundle.containsKey(BitmapCue.POSITION)) {
			position = bundle.getFloat(BitmapCue.POSITION);
		}
		int positionAnchor = Integer.MIN_VALUE;
		if (bundle.containsKey(BitmapCue.POSITION_ANCHOR)) {
			positionAnchor = bundle.getInt(BitmapCue.POSITION_ANCHOR);
		}
		float textSize = -3.4028235E38f;
		int textSizeType = Integer.MIN_VALUE;
		// Same pairing rule as for line: both text size keys must be present, or both fields keep
		// their sentinels.
		if (bundle.containsKey(BitmapCue.TEXT_SIZE) && bundle.containsKey(BitmapCue.TEXT_SIZE_TYPE)) {
			textSize = bundle.getFloat(BitmapCue.TEXT_SIZE);
			textSizeType = bundle.getInt(BitmapCue.TEXT_SIZE_TYPE);
		}
		float size = -3.4028235E38f;
		if (bundle.containsKey(BitmapCue.SIZE)) {
			size = bundle.getFloat(BitmapCue.SIZE);
		}
		float shearDegrees = -3.4028235E38f;
		// shearDegrees is filled from the BITMAP_HEIGHT key.
		if (bundle.containsKey(BitmapCue.BITMAP_HEIGHT)) {
			shearDegrees = bundle.getFloat(BitmapCue.BITMAP_HEIGHT);
		}
		// windowColor defaults to -16777216 when absent. windowColorSet records whether the key
		// was present, for the flag passed to the constructor.
		int windowColor = -16777216;
		boolean windowColorSet = bundle.containsKey(BitmapCue.WINDOW_COLOR);
		if (windowColorSet) {
			windowColor = bundle.getInt(BitmapCue.WINDOW_COLOR);
		}
		boolean forceOverride = bundle.getBoolean(BitmapCue.FORCE_OVERRIDE, false);
		int fillColor = Integer.MIN_VALUE;
		if (bundle.containsKey(BitmapCue.FILL_COLOR)) {
			fillColor = bundle.getInt(BitmapCue.FILL_COLOR);
		}
		// Padding defaults to 0.0f rather than a sentinel.
		float padding = 0.0f;
		if (bundle.containsKey(BitmapCue.PADDING)) {
			padding = bundle.getFloat(BitmapCue.PADDING);
		}
		// The window color only counts when it is present and the override flag is set.
		return new BitmapCue(
				(CharSequence) text,
				(Layout.Alignment) alignment,
				(Layout.Alignment) multiAlignmentActual,
				(Bitmap) bitmap,
				line,
				lineType,
				lineAnchor,
				position,
				positionAnchor,
				textSizeType,
				textSize,
				size,
				shearDegrees,
				windowColorSet && forceOverride,
				windowColor,
				fillColor,
				padding);
	}

	/**
	 * Scalars use Bundle's own defaults, 0 or false, when absent. A missing URI list, size array
	 * or duration array becomes an empty array, so Chunk never receives a null array from here.
	 */
	private ParsedBundle parseChunk(Bundle bundle) {
		long[] durationsUs = new long[0];
		long startTimeUs = bundle.getLong(Chunk.FIELD_START_US);
		int type = bundle.getInt(Chunk.FIELD_LEVEL);
		int flags = bundle.getInt(Chunk.FIELD_TYPE);
		ArrayList<Uri> urisList = bundle.getParcelableArrayList(Chunk.FIELD_URIS);
		Uri[] uris = urisList == null ? new Uri[0] : urisList.toArray(new Uri[0]);
		int[] defaultSamplesPerFrame = bundle.getIntArray(Chunk.FIELD_SIZES);
		if (defaultSamplesPerFrame == null) {
			defaultSamplesPerFrame = new int[0];
		}
		long[] durations = bundle.getLongArray(Chunk.FIELD_DURATIONS);
		if (durations != null) {
			durationsUs = durations;
		}
		long defaultSampleRateHz = bundle.getLong(Chunk.FIELD_DURATION);
		boolean durationsInTimescale = bundle.getBoolean(Chunk.FIELD_FLAG);
		return new Chunk(
				startTimeUs,
				type,
				flags,
				defaultSamplesPerFrame,
				uris,
				durationsUs,
				defaultSampleRateHz,
				durationsInTimescale);
	}

	/**
	 * Each nested Bundle is decoded with Chunk.CREATOR.fromBundle in order, so chunks[i] comes
	 * from bundles[i]. A missing list gives zero chunks.
	 */
	private ParsedBundle parseChunkList(Bundle bundle) {
		Chunk[] chunks;
		ArrayList<Bundle> bundles = bundle.getParcelableArrayList(ChunkList.FIELD_CHUNKS);
		if (bundles == null) {
			chunks = new Chunk[0];
		} else {
			chunks = new Chunk[bundles.size()];
			for (int i = 0; i < bundles.size(); i++) {
				Bundle chunkBundle = (Bundle) bundles.get(i);
				chunks[i] = (Chunk) Chunk.CREATOR.fromBundle(chunkBundle);
			}
		}
		long startTimeUs = bundle.getLong(ChunkList.FIELD_START_US, 0);
		// A missing duration falls back to -9223372036854775807L, while the start time and
		// FIELD_INDEX fall back to 0.
		long durationUs = bundle.getLong(ChunkList.FIELD_DURATION_US, -9223372036854775807L);
		int segmentDurationUs = bundle.getInt(ChunkList.FIELD_INDEX, 0);
		return new ChunkList(
				chunks,
				startTimeUs,
				durationUs,
				segmentDurationUs);
	}

	/**
	 * A missing format list becomes ArraySealedList.EMPTY, which gives an empty Format array.
	 * Otherwise the list and Format.CREATOR are passed to ListUtils.copyOf.
	 */
	private ParsedBundle parseTrackGroup(Bundle bundle) {
		ArrayList types = bundle.getParcelableArrayList(TrackGroup.FIELD_FORMATS);
		SealedList formatList;
		if (types == null) {
			ListMarker marker = SealedLists.MARKER;
			formatList = ArraySealedList.EMPTY;
		} else {
			formatList = ListUtils.copyOf(Format.CREATOR, types);
		}
		String id = bundle.getString(TrackGroup.FIELD_ID, "");
		Format[] formats = (Format[]) formatList.toArray(new Format[0]);
		return new TrackGroup(
				id,
				formats);
	}

	/**
	 * With no groups list, the no-argument constructor is used. Otherwise the list goes through
	 * ListUtils.copyOf with TrackGroup.CREATOR and into a TrackGroup array.
	 */
	private ParsedBundle parseTrackGroupArray(Bundle bundle) {
		ArrayList types = bundle.getParcelableArrayList(TrackGroupArray.FIELD_GROUPS);
		return types == null
				? new TrackGroupArray()
				: new TrackGroupArray(
				(TrackGroup[]) ListUtils.copyOf(TrackGroup.CREATOR, types).toArray(new TrackGroup[0]));
	}
}

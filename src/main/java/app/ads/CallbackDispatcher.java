/*
 * Routes callbacks from several libraries through one class: the mode fixed at construction picks
 * which handler each callback method forwards to, passing the three stored objects plus the
 * callback's own argument. The Firebase-style Continuation path (apply) also implements an SQLite
 * event store. Mode 5 reads events and rebuilds chunked payloads, mode 6 writes one event and
 * splits large payloads, and the default mode builds client metrics from dropped-event counts.
 * execute() ties these together: it runs a mode 6 dispatcher inside the sink's transaction, then
 * asks the scheduler to schedule work for the batch. What each field holds depends on the mode,
 * and every cast happens only when the callback fires.
 */
package app.ads;

import app.ads3.ClientMetricsBuilder;
import app.bundles.BuiltEvent;
import app.bundles.EncodedPayload;
import app.bundles.EventBatch;
import app.bundles.EventBuilder;
import app.priority.PriorityMapping;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import com.applovin.impl.b0_2;
import com.applovin.impl.c0_2;
import com.applovin.impl.dc_2;
import com.applovin.impl.ec_2;
import com.applovin.impl.fi;
import com.applovin.impl.ge;
import com.applovin.impl.hc_2;
import com.applovin.impl.lb_2;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.po;
import com.applovin.impl.r0_2;
import com.applovin.impl.s0_2;
import com.applovin.impl.to;
import com.applovin.impl.z_2;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;
import com.tech.libAds.ad.bannerNative.BannerAd$handleLoadBanner$2$1;
import com.tech.libAds.ad.openAd.OpenAdsUtilsKt$loadOpen$4;
import com.tech.libAds.ad.reward.RewardAds$loadReward$3;
import com.tech.libAds.callback.TAdCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import encoding.PayloadEncoding;
import eventstore.EventReceiver;
import eventstore.EventSink;
import eventstore.PersistedEvent;
import eventstore.StoreConfig;
import logging.Logging;
import logmetrics.ClientMetrics;
import logmetrics.DropReason;
import logmetrics.DroppedCount;
import logmetrics.StorageMetrics;
import logmetrics.StoreSizeMetric;
import logmetrics.TransportEventGroup;
import logmetrics.UploadWindow;
import scheduling.EventScheduler;
import synchronization.ConfigCallback;

/**
 * Each interface method reads mode only for the cases it handles and sends every other mode to its
 * default branch. A dispatcher built for one interface therefore still runs some other interface's
 * default handler if it is registered there, while execute() and onSuccess() ignore mode entirely.
 */
public final class CallbackDispatcher implements OnPaidEventListener, ConfigCallback, EventReceiver, Continuation,
        ec_2.a_2, hc_2.a_2, fi.a_2, OnSuccessListener {
    /**
     * Values used: 0–3 in onPaidEvent, 5 and 6 in apply, 8 and 14 in then, 9 in the two-argument
     * a, and 11 and 12 in the one-argument a; other values reach the defaults.
     */
    public final int mode;
    /**
     * Meaning varies by mode: the event sink in apply, a String ad unit in most paid-event modes,
     * the scheduler in execute().
     */
    public final Object owner;
    /**
     * Despite its name, this holds whatever the selected handler needs second, for example the
     * result list in mode 5 or the BuiltEvent in mode 6.
     */
    public final Object cursor;
    /**
     * Third handler argument, for example the EventBatch in modes 5 and 6 or the
     * ClientMetricsBuilder in the metrics mode.
     */
    public final Object object;

    /**
     * Mode is the third parameter, not the first. For example, execute() passes (eventSink,
     * builtEvent, 6, eventBatch), giving owner = sink, cursor = event and object = batch, which is
     * exactly what case 6 casts them to.
     */
    public CallbackDispatcher(Object obj, Object obj2, int i5, Object obj3) {
        this.mode = i5;
        this.owner = obj;
        this.cursor = obj2;
        this.object = obj3;
    }

    @Override
    public final void a(Object obj) {
        switch (mode) {
            case 11: {
                final s0_2 result = (s0_2) obj;
                r0_2.D((s0_2.a_2) this.owner, (po) this.cursor, (to) this.object, result);
                return;
            }
            case 12: {
                final String str = (String) obj;
                MediationServiceImpl.h((MediationServiceImpl) this.owner, (ge) this.cursor,
                        (com.applovin.impl.mediation.ads.a_2.a_3) this.object, str);
                return;
            }
            default: {
                // Any mode other than 11 and 12 lands here, so the argument is treated as a
                // String.
                final fi adapter = (fi) this.object;
                final String str2 = (String) obj;
                MediationServiceImpl.a((MediationServiceImpl) this.owner, (com.applovin.impl.mediation.g_2) this.cursor,
                        adapter, str2);
                return;
            }
        }
    }

    @Override
    public final void a(lb_2 lb_2Var, dc_2 dc_2Var) {
        switch (mode) {
            case 9:
                b0_2.a((b0_2) this.owner, (com.applovin.impl.sdk.j_2) this.cursor, (z_2) this.object, lb_2Var, dc_2Var);
                return;
            default:
                c0_2.d((c0_2) this.owner, (List) this.cursor, (com.applovin.impl.sdk.j_2) this.object, lb_2Var, dc_2Var);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // The fields are copied into locals once, and each case then casts only the ones it uses.
        Object objectValue = this.object;
        Object cursorValue = this.cursor;
        Object ownerValue = this.owner;
        switch (mode) {
            case 5: {
                // Reads stored events, rebuilding split payloads from their chunks.
                final Cursor cursor = (Cursor) obj;
                final EventSink eventSink = (EventSink) ownerValue;
                // Consumes every remaining row. Column layout: 0 id, 1 transport name, 2
                // timestamp, 3 uptime, 4 encoding name, 5 inline payload, 6 code, 7 inline flag, 8
                // product id, 9 pseudonymous id, 10 and 11 experiment id blobs.
                while (cursor.moveToNext()) {
                    final long id = cursor.getLong(0);
                    // A nonzero flag means the whole payload sits in column 5; zero means it was
                    // split into event_payloads rows by mode 6.
                    final boolean inline = cursor.getInt(7) != 0;
                    final EventBuilder builder = new EventBuilder();
                    // The metadata map starts empty here, and this loop adds nothing to it.
                    builder.metadata = new HashMap<>();
                    final String transportName = cursor.getString(1);
                    // A null name aborts the whole read with an exception, leaving any events
                    // already added in the result list.
                    if (transportName == null) {
                        throw new NullPointerException("Null transportName");
                    }
                    builder.transportName = transportName;
                    builder.timestampMs = cursor.getLong(2);
                    builder.uptimeMs = cursor.getLong(3);
                    if (inline) {
                        final String encodingName = cursor.getString(4);
                        // A row with no encoding name falls back to EventSink.DEFAULT_ENCODING.
                        final PayloadEncoding encoding = encodingName == null ? EventSink.DEFAULT_ENCODING : new PayloadEncoding(encodingName);
                        final byte[] blob = cursor.getBlob(5);
                        builder.payload = new EncodedPayload(encoding, blob);
                    } else {
                        final String encodingName = cursor.getString(4);
                        final PayloadEncoding encoding = encodingName == null ? EventSink.DEFAULT_ENCODING : new PayloadEncoding(encodingName);
                        // Ordering by sequence_num restores the order in which mode 6 wrote the
                        // chunks (1, 2, 3, …).
                        final Cursor payloadCursor = eventSink.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                                new String[]{String.valueOf(id)}, null, null, "sequence_num");
                        byte[] bytes;
                        try {
                            final ArrayList<byte[]> chunks = new ArrayList<>();
                            // Done in two passes: sum the lengths, then copy at running offsets.
                            // Example: chunks of 4, 4 and 2 bytes give total 10 and offsets 0, 4
                            // and 8.
                            int total = 0;
                            while (payloadCursor.moveToNext()) {
                                final byte[] blob = payloadCursor.getBlob(0);
                                chunks.add(blob);
                                total += blob.length;
                            }
                            // If no chunk rows exist, total stays 0 and the payload becomes an
                            // empty array.
                            bytes = new byte[total];
                            int offset = 0;
                            for (int i = 0; i < chunks.size(); i++) {
                                final byte[] chunk = chunks.get(i);
                                System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                                offset += chunk.length;
                            }
                        }
                        finally {
                            // Closing in finally releases the chunk cursor even if reading a blob
                            // throws.
                            payloadCursor.close();
                        }
                        builder.payload = new EncodedPayload(encoding, bytes);
                    }
                    // Optional columns are copied only when non-NULL, so the builder keeps its own
                    // defaults for absent values.
                    if (!cursor.isNull(6)) {
                        builder.code = cursor.getInt(6);
                    }
                    if (!cursor.isNull(8)) {
                        builder.productId = cursor.getInt(8);
                    }
                    if (!cursor.isNull(9)) {
                        builder.pseudonymousId = cursor.getString(9);
                    }
                    if (!cursor.isNull(10)) {
                        builder.experimentIdsClear = cursor.getBlob(10);
                    }
                    if (!cursor.isNull(11)) {
                        builder.experimentIdsEncrypted = cursor.getBlob(11);
                    }
                    final BuiltEvent builtEvent = builder.build();
                    final EventBatch eventBatch = (EventBatch) objectValue;
                    // Every event read in this call is paired with the same EventBatch taken from
                    // the object field.
                    final PersistedEvent persistedEvent = new PersistedEvent(id, eventBatch, builtEvent);
                    ((ArrayList) cursorValue).add(persistedEvent);
                }
                // Results are returned only through the list in the cursor field.
                return null;
            }
            case 6: {
                // Stores one event, splitting payloads larger than the row limit into chunks.
                final SQLiteDatabase db = (SQLiteDatabase) obj;
                final EventSink eventSink = (EventSink) ownerValue;
                // Store size is page_size × page_count. Example: 4096 × 2500 = 10,240,000 bytes.
                // It is measured through eventSink.getDatabase(), not the db argument.
                final long pageCount = eventSink.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                final long size = eventSink.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                final StoreConfig config = eventSink.config;
                final long maxSize = config.maxStorageSize;
                final BuiltEvent builtEvent = (BuiltEvent) cursorValue;
                final String transportName = builtEvent.transportName;
                // The comparison is >=, so reaching the limit exactly also drops the event: it is
                // recorded as one CACHE_FULL drop and -1 is returned with nothing inserted.
                if (size >= maxSize) {
                    eventSink.recordLogEventDropped(1L, DropReason.CACHE_FULL, transportName);
                    return -1L;
                }
                final EventBatch eventBatch = (EventBatch) objectValue;
                Long contextId = EventSink.getTransportContextId(db, eventBatch);
                // A transport context row is created only when none exists for this batch, with
                // next_request_ms starting at 0.
                if (contextId == null) {
                    final ContentValues contentValues = new ContentValues();
                    contentValues.put("backend_name", eventBatch.backendName);
                    contentValues.put("priority", PriorityMapping.priorityToValue(eventBatch.priority));
                    contentValues.put("next_request_ms", 0);
                    final byte[] extras = eventBatch.extras;
                    if (extras != null) {
                        // Extras are stored as text using Base64 flag 0 (DEFAULT); the column
                        // stays unset when extras are null.
                        contentValues.put("extras", Base64.encodeToString(extras, 0));
                    }
                    // The new row id becomes the context_id of the event.
                    contextId = db.insert("transport_contexts", null, contentValues);
                }
                final EncodedPayload payload = builtEvent.payload;
                final byte[] payloadBytes = payload.bytes;
                final int maxBlobSize = config.maxBlobSize;
                // Inline when the length is at most maxBlobSize. Example: with a limit of 100, a
                // 100-byte payload stays inline and a 250-byte payload is split.
                final boolean inline = payloadBytes.length <= maxBlobSize;
                final ContentValues contentValues2 = new ContentValues();
                contentValues2.put("context_id", contextId);
                contentValues2.put("transport_name", transportName);
                contentValues2.put("timestamp_ms", builtEvent.timestampMs);
                contentValues2.put("uptime_ms", builtEvent.uptimeMs);
                contentValues2.put("payload_encoding", payload.encoding.name);
                contentValues2.put("code", builtEvent.code);
                contentValues2.put("num_attempts", 0);
                contentValues2.put("inline", inline);
                // Split events keep an empty blob here, and their bytes go only to event_payloads.
                contentValues2.put("payload", inline ? payloadBytes : new byte[0]);
                contentValues2.put("product_id", builtEvent.productId);
                contentValues2.put("pseudonymous_id", builtEvent.pseudonymousId);
                contentValues2.put("experiment_ids_clear_blob", builtEvent.experimentIdsClear);
                contentValues2.put("experiment_ids_encrypted_blob", builtEvent.experimentIdsEncrypted);
                // This id keys both the chunk rows and the metadata rows inserted below.
                final long eventId = db.insert("events", null, contentValues2);
                if (!inline) {
                    // Example: 250 bytes with a limit of 100 gives ceil(2.5) = 3 chunks covering
                    // [0,100), [100,200) and [200,250), numbered 1 to 3.
                    final int chunkCount = (int) Math.ceil((double) payloadBytes.length / maxBlobSize);
                    for (int i = 1; i <= chunkCount; i++) {
                        // Math.min clamps the last chunk to the payload end, so it can be shorter
                        // than maxBlobSize.
                        final byte[] copyOfRange = Arrays.copyOfRange(payloadBytes, (i - 1) * maxBlobSize, Math.min(i * maxBlobSize, payloadBytes.length));
                        final ContentValues contentValues3 = new ContentValues();
                        contentValues3.put("event_id", eventId);
                        contentValues3.put("sequence_num", i);
                        contentValues3.put("bytes", copyOfRange);
                        db.insert("event_payloads", null, contentValues3);
                    }
                }
                // Writes one event_metadata row per metadata entry.
                for (Iterator iterator = Collections.unmodifiableMap(builtEvent.metadata).entrySet().iterator(); iterator.hasNext();) {
                    final Map.Entry entry = (Map.Entry) iterator.next();
                    final ContentValues contentValues4 = new ContentValues();
                    contentValues4.put("event_id", eventId);
                    contentValues4.put("name", (String) entry.getKey());
                    contentValues4.put("value", (String) entry.getValue());
                    db.insert("event_metadata", null, contentValues4);
                }
                // Returns the new event row id, or -1 from the cache-full path above.
                return eventId;
            }
            default: {
                // Collects dropped-event counts per transport and builds the client metrics.
                final Cursor cursor = (Cursor) obj;
                final EventSink eventSink = (EventSink) ownerValue;
                final HashMap droppedByTransport = (HashMap) cursorValue;
                // Each row holds a transport name, a numeric drop reason and a count.
                while (cursor.moveToNext()) {
                    final String transportName = cursor.getString(0);
                    final int reasonCode = cursor.getInt(1);
                    // Codes 1–6 map to specific reasons; 0 stays REASON_UNKNOWN, and any other
                    // code is logged and also treated as REASON_UNKNOWN.
                    DropReason dropReason = DropReason.REASON_UNKNOWN;
                    if (reasonCode != 0) {
                        if (reasonCode == 1) {
                            dropReason = DropReason.MESSAGE_TOO_OLD;
                        }
                        else if (reasonCode == 2) {
                            dropReason = DropReason.CACHE_FULL;
                        }
                        else if (reasonCode == 3) {
                            dropReason = DropReason.PAYLOAD_TOO_BIG;
                        }
                        else if (reasonCode == 4) {
                            dropReason = DropReason.MAX_RETRIES_REACHED;
                        }
                        else if (reasonCode == 5) {
                            dropReason = DropReason.INVALID_PAYLOD;
                        }
                        else if (reasonCode == 6) {
                            dropReason = DropReason.SERVER_ERROR;
                        }
                        else {
                            Logging.warn("SQLiteEventStore", "%d is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", reasonCode);
                        }
                    }
                    final long count = cursor.getLong(2);
                    // Counts are grouped per transport in row order; two rows with the same
                    // transport and reason become two separate DroppedCount entries.
                    if (!droppedByTransport.containsKey(transportName)) {
                        droppedByTransport.put(transportName, new ArrayList<>());
                    }
                    ((List) droppedByTransport.get(transportName)).add(new DroppedCount(count, dropReason));
                }
                // The object field is the builder, and one group per transport is appended to its
                // groups list.
                final ClientMetricsBuilder metricsBuilder = (ClientMetricsBuilder) objectValue;
                for (Iterator iterator = droppedByTransport.entrySet().iterator(); iterator.hasNext();) {
                    final Map.Entry entry = (Map.Entry) iterator.next();
                    final int defaultCount = TransportEventGroup.DEFAULT_COUNT;
                    new ArrayList<>();
                    final TransportEventGroup transportEventGroup = new TransportEventGroup((String) entry.getKey(), Collections.unmodifiableList((List) entry.getValue()));
                    ((ArrayList) metricsBuilder.groups).add(transportEventGroup);
                }
                // The current clock time becomes the end of the upload window.
                final long now = eventSink.clock.getTime();
                final SQLiteDatabase db = eventSink.getDatabase();
                // Reads the last upload time inside a transaction, so the window runs from
                // last_metrics_upload_ms to now.
                db.beginTransaction();
                UploadWindow uploadWindow;
                try {
                    final Cursor stateCursor = db.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
                    try {
                        // Only the first row of global_log_event_state is read.
                        stateCursor.moveToNext();
                        final long lastUploadMs = stateCursor.getLong(0);
                        uploadWindow = new UploadWindow(lastUploadMs, now);
                    }
                    finally {
                        stateCursor.close();
                    }
                    // The transaction is marked successful only after the read completes;
                    // endTransaction always runs in finally.
                    db.setTransactionSuccessful();
                }
                finally {
                    db.endTransaction();
                }
                metricsBuilder.window = uploadWindow;
                // Size is measured as in case 6, but the maximum comes from StoreConfig.DEFAULT
                // rather than from the sink's own config.
                final long pageCount = eventSink.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                final long size = eventSink.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                final long maxSize = StoreConfig.DEFAULT.maxStorageSize;
                metricsBuilder.storageMetrics = new StorageMetrics(new StoreSizeMetric(size, maxSize));
                metricsBuilder.namespace = (String) eventSink.namespaceProvider.get();
                // The builder's fields are assembled into ClientMetrics, with the groups wrapped
                // as an unmodifiable list.
                return new ClientMetrics((UploadWindow) metricsBuilder.window, Collections.unmodifiableList((ArrayList) metricsBuilder.groups),
                        (StorageMetrics) metricsBuilder.storageMetrics, (String) metricsBuilder.namespace);
            }
        }
    }

    @Override
    public final Object execute() {
        final EventScheduler scheduler = (EventScheduler) this.owner;
        final EventSink eventSink = (EventSink) scheduler.eventStore;
        final EventBatch eventBatch = (EventBatch) this.cursor;
        final BuiltEvent builtEvent = (BuiltEvent) this.object;
        if (Log.isLoggable(Logging.tagFor("SQLiteEventStore"), 3)) {
            new StringBuilder("Storing event with priority=").append(eventBatch.priority);
        }
        // The write runs through a mode 6 dispatcher given to inTransaction; case 6 expects its
        // argument to be the SQLiteDatabase.
        eventSink.inTransaction(new CallbackDispatcher(eventSink, builtEvent, 6, eventBatch));
        // Scheduling happens only after inTransaction returns, so it follows the store attempt,
        // including a cache-full drop.
        scheduler.workScheduler.schedule(eventBatch, 1, false);
        return null;
    }

    @Override
    public final void onPaidEvent(AdValue value) {
        switch (mode) {
            case 0: {
                final TAdCallback tAdCallback = (TAdCallback) this.object;
                BannerAd$handleLoadBanner$2$1.handlePaidEvent((String) this.owner, (AdView) this.cursor, tAdCallback, value);
                return;
            }
            case 1: {
                final NativeAd nativeAd = (NativeAd) this.cursor;
                com.tech.libAds.ad.bannerNative.NativeAd.notifyPaidValue((com.tech.libAds.ad.bannerNative.NativeAd) this.owner, nativeAd,
                        (TAdCallback) this.object, value);
                return;
            }
            case 2: {
                final AppOpenAd appOpenAd = (AppOpenAd) this.cursor;
                final TAdCallback tAdCallback = (TAdCallback) this.object;
                OpenAdsUtilsKt$loadOpen$4.reportPaidValue((String) this.owner, appOpenAd, tAdCallback, value);
                return;
            }
            default: {
                final RewardedAd rewardedAd = (RewardedAd) this.cursor;
                final TAdCallback tAdCallback = (TAdCallback) this.object;
                RewardAds$loadReward$3.notifyPaidValue((String) this.owner, rewardedAd, tAdCallback, value);
                return;
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        final ConfigContainer configContainer = (ConfigContainer) obj;
        RolloutsStateSubscriptionsHandler.a((RolloutsStateSubscriptionsHandler) this.owner, (Task) this.cursor,
                (RolloutsStateSubscriber) this.object, configContainer);
    }

    @Override
    public final Object then(Task task) {
        switch (mode) {
            case 8: {
                final AtomicBoolean atomicBoolean = (AtomicBoolean) this.cursor;
                final CancellationTokenSource cancellationTokenSource = (CancellationTokenSource) this.object;
                return CrashlyticsTasks.a((TaskCompletionSource) this.owner, atomicBoolean, cancellationTokenSource, task);
            }
            case 14:
                return FirebaseRemoteConfig.h((FirebaseRemoteConfig) this.owner, (Task) this.cursor, (Task) this.object, task);
            default:
                return ConfigRealtimeHttpClient.b((ConfigRealtimeHttpClient) this.owner, (Task) this.cursor, (Task) this.object, task);
        }
    }
}

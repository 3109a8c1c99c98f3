/*
 * Serves several unrelated callback roles from one class, using a long and two untyped objects
 * whose meaning depends on the constructor used and the interface method called. As a consent
 * listener it hands the long, an Activity and a Function0 to CMP. As a Task Continuation it
 * delegates a remote-config fetch step. apply() treats the long as a count to add to the
 * dropped-event table, and execute() treats it as a delay for scheduling an event.
 */
package app.action;

import app.upload.ScheduledTask;

import app.store.EventMessage;
import app.store.EventReceiver;
import app.store.EventSink;

import app.guard.ConfigCallback;

import app.events.DropReason;

import app.transport.EventContext;

import app.util.SqlBuilder;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.applovin.impl.hc_2;
import com.applovin.impl.r0_2;
import com.applovin.impl.s0_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.tech.libAds.CMP;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class DroppedEventRecorder implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConfigCallback, EventReceiver, hc_2.a_2,
        Continuation {
    /**
     * Depending on the role, this is a value passed through to CMP or the config fetch handler, a
     * number of dropped events to add, or an offset added to the current clock time.
     */
    public final long amount;
    public final Object context;
    public final Object payload;

    @Override // com.applovin.impl.hc_2.a_2
    public void a(Object obj) {
        s0_2 result = (s0_2) obj;
        r0_2.f((s0_2.a_2) this.context, this.payload, this.amount, result);
    }

    /**
     * Consent role: context is the Activity and payload is the Function0 that
     * onConsentInfoUpdateSuccess hands to CMP.
     */
    public DroppedEventRecorder(long j, Activity activity, Function0 function0) {
        this.amount = j;
        this.context = activity;
        this.payload = function0;
    }

    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener
    public void onConsentInfoUpdateSuccess() {
        Function0 function0 = (Function0) this.payload;
        CMP.handleInfoUpdateSuccess(this.amount, (Activity) this.context, function0);
    }

    /**
     * Fetch-continuation role: then() passes the handler, the long and this map together with the
     * finished Task.
     */
    public DroppedEventRecorder(ConfigFetchHandler configFetchHandler, long j, HashMap hashMap) {
        this.context = configFetchHandler;
        this.amount = j;
        this.payload = hashMap;
    }

    /**
     * Generic role used by apply(), execute() and a(). The caller must supply the types those
     * methods cast to, such as a String source and a DropReason for apply().
     */
    public DroppedEventRecorder(long j, Object obj, Object obj2) {
        this.context = obj;
        this.payload = obj2;
        this.amount = j;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        return ConfigFetchHandler.e((ConfigFetchHandler) this.context, this.amount, (HashMap) this.payload, task);
    }

    /**
     * Upserts the dropped-event counter for a given log source and reason. A SELECT first checks
     * whether the row exists, then the code either adds to the stored count or inserts a new row.
     */
    @Override
    public Object apply(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        int i = ((DropReason) this.payload).code;
        String valueOf = String.valueOf(i);
        Object obj2 = this.context;
        Cursor rawQuery = database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", new String[]{(String) obj2, valueOf});
        boolean z;
        try {
            // The cursor is closed in finally so it is released even if getCount() throws.
            z = rawQuery.getCount() > 0;
        } finally {
            rawQuery.close();
        }
        long j = this.amount;
        // For example, if a row for this source with reason 3 already holds a count of 7 and
        // amount is 5, the count becomes 12. If no row exists, a new row is inserted with a count
        // of 5.
        if (z) {
            // The amount is concatenated into the SQL text because it is a long computed here.
            // Source and reason stay bound parameters.
            database.execSQL(SqlBuilder.concat("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ", j, " WHERE log_source = ? AND reason = ?"), new String[]{(String) obj2, Integer.toString(i)});
            return null;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("log_source", (String) obj2);
        contentValues.put("reason", Integer.valueOf(i));
        contentValues.put("events_dropped_count", Long.valueOf(j));
        database.insert("log_event_dropped", null, contentValues);
        return null;
    }

    @Override
    public Object execute() {
        ScheduledTask scheduledTask = (ScheduledTask) this.context;
        // The due time is the scheduled task's current clock time plus amount. For example, a
        // clock reading of 1000 and an amount of 250 give 1250, which is stored with the event
        // context through runWithDatabase.
        long j = scheduledTask.clock.currentTime() + this.amount;
        EventSink eventSink = (EventSink) scheduledTask.store;
        EventContext eventContext = (EventContext) this.payload;
        eventSink.runWithDatabase(new EventMessage(j, eventContext));
        return null;
    }
}

package app.callback

import android.database.Cursor
import app.ads3.p6

/**
 * Reads the rows of an event store query into a result; [kind] tells which query. Kind 7: the
 * dropped-event rows (log source, reason, count) of [store] are summed into [counts], by log source
 * and then by reason, and [builder] makes the client metrics from them.
 */
class RecordListener(val store: Any?, val counts: Any?, val kind: Int, val builder: Any?) : H4.g_2 {
    override fun apply(cursor: Any?): Any? {
        cursor as Cursor
        @Suppress("UNCHECKED_CAST")
        val byLogSource = counts as HashMap<String, Map<String, Int>>
        while (cursor.moveToNext()) {
            val logSource = cursor.getString(0)
            // An unknown reason number counts as REASON_UNKNOWN.
            val reason = D4.c_2.values().getOrElse(cursor.getInt(1)) { D4.c_2.REASON_UNKNOWN }.name
            val dropped = cursor.getLong(2).toInt()
            val byReason = byLogSource[logSource] ?: emptyMap()
            byLogSource[logSource] = byReason + (reason to (byReason[reason] ?: 0) + dropped)
        }
        val metricsBuilder = builder as p6
        metricsBuilder.c = byLogSource.entries.map { it.key to it.value }
        return metricsBuilder.a()
    }
}

// Stand-in for the Firebase datatransport runtime's SQLite event store (shrunk name; not served).
// It keeps no database of its own: a() opens an in-memory one, so the transport's queries run on
// empty tables, and nothing is ever uploaded.
package H4;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Iterator;

import D4.c_2;
import I4.b_2;

public class h_2 {
    /** The store's clock: s() is the time in milliseconds. */
    public interface Clock {
        long s();
    }

    /** The store's settings: d is how long, in milliseconds, an event is kept. */
    public static class Config {
        public long d;
    }

    public Clock c = System::currentTimeMillis;
    public Config f = new Config();
    private SQLiteDatabase db;

    /** The store's database. */
    public SQLiteDatabase a() {
        if (db == null) {
            db = SQLiteDatabase.create(null);
        }
        return db;
    }

    /** Runs the work and returns its result. */
    public Object c(b_2 work) {
        return work.execute();
    }

    /** Records that count events of the transport were dropped for the reason; kept nowhere. */
    public void i(int count, c_2 reason, String transportName) {
    }

    /** Hands the cursor to the function and closes it afterwards. */
    public static Object p(Cursor cursor, g_2 function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** The ids as an SQL list, "(1, 2, 3)". */
    public static String n(Iterable<?> ids) {
        StringBuilder sb = new StringBuilder("(");
        Iterator<?> it = ids.iterator();
        while (it.hasNext()) {
            sb.append(it.next());
            if (it.hasNext()) {
                sb.append(',');
            }
        }
        return sb.append(')').toString();
    }
}
